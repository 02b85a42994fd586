/*
 * Confirmation dialog built by its nested Builder. The builder takes every setting up front.
 * create() inflates the common layout in the MyDialog style, fills in the message and both button
 * labels, and wires each button to its listener. create() does not show the dialog, and the
 * buttons do not dismiss it themselves, so each listener decides whether to close it.
 */
package com.example.tata_shop.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.tata_shop.R;

/**
 * 确认对话框：一段文字和确定、取消两个按钮.
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context, int theme) {
        super(context, theme);
    }

    /**
     * OnClickListener here is DialogInterface.OnClickListener, inherited through Dialog, which is
     * why plain DialogInterface listeners can be passed in.
     */
    public static class Builder {
        private final Context context;
        private final boolean cancelable;
        private final boolean canceledOnTouchOutside;
        private final String message;
        private final String okText;
        private final OnClickListener okListener;
        private final String cancelText;
        private final OnClickListener cancelListener;

        public Builder(Context context, boolean cancelable, boolean canceledOnTouchOutside, String message,
                       String okText, OnClickListener okListener, String cancelText, OnClickListener cancelListener) {
            this.context = context;
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            this.message = message;
            this.okText = okText;
            this.okListener = okListener;
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
        }

        public DialogUtils create() {
            // Each call builds a new dialog, so calling create() twice gives two independent
            // dialogs.
            final DialogUtils dialog = new DialogUtils(context, R.style.MyDialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
            ((TextView) layout.findViewById(R.id.tv_message)).setText(message);
            TextView tvOk = layout.findViewById(R.id.tv_define);
            TextView tvCancel = layout.findViewById(R.id.tv_cancel);
            tvOk.setText(okText);
            tvCancel.setText(cancelText);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and BUTTON_POSITIVE, as with standard alert
                    // dialogs. It is called directly, so it must be non-null.
                    okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel label follows the same pattern, passing BUTTON_NEGATIVE.
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
