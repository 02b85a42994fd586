/*
 * A MyDialog-style dialog using the progress layout. Its message text is set once at construction,
 * and stop() simply dismisses it.
 */
package com.example.tata_shop.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.example.tata_shop.R;

/**
 * 加载中对话框.
 */
public class BaseProgressDialog extends Dialog {

    public BaseProgressDialog(Activity activity, String msg) {
        super(activity, R.style.MyDialog);
        setContentView(R.layout.dialog_progress);
        ((TextView) findViewById(R.id.tv_message)).setText(msg);
    }

    public void stop() {
        dismiss();
    }
}
