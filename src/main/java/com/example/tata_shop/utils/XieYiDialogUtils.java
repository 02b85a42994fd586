/*
 * Variant of DialogUtils.Builder that changes only the message. A null or empty message is
 * replaced by the xieyi_text string resource before the base builder stores it. create() and all
 * other settings come from DialogUtils unchanged.
 */
package com.example.tata_shop.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.example.tata_shop.R;

/**
 * 首次进入的协议确认对话框；没有给出文字时显示协议说明.
 */
public class XieYiDialogUtils {

    public static class Builder extends DialogUtils.Builder {
        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String okText, DialogInterface.OnClickListener okListener,
                       String cancelText, DialogInterface.OnClickListener cancelListener) {
            super(context, cancelable, canceledOnTouchOutside,
                    TextUtils.isEmpty(message) ? context.getString(R.string.xieyi_text) : message,
                    okText, okListener, cancelText, cancelListener);
        }
    }
}
