/*
 * Base for screens that runs the setup hooks in a fixed order and shares one progress dialog,
 * which is reused while it is showing and discarded once stopped.
 */
package com.example.tata_shop.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.tata_shop.view.BaseProgressDialog;

/**Activity的基类：设置布局后依次调用 initView、initListener、initData. */

public abstract class BaseActivity extends AppCompatActivity {

    private BaseProgressDialog mProgressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so hooks that bind views can find them by id.
        setContentView(initContentView());
        initView();
        initListener();
        // initData runs last, after views and listeners are set up.
        initData();
    }

    protected abstract int initContentView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * 显示进度条.
     */
    public void showProgressDialog(boolean cancelable) {
        // A dialog already on screen is kept, so repeated calls never stack a second one. A dialog
        // that exists but is not showing is replaced.
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing())
            return;

        this.mProgressDialog = new BaseProgressDialog(this, "");
        this.mProgressDialog.setCancelable(cancelable);
        this.mProgressDialog.show();
    }

    /**
     * 停止进度条.
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.stop();
        }
        // Reset even when nothing was showing, so the next show always builds a fresh dialog with
        // the requested cancelable flag.
        mProgressDialog = null;
    }
}
