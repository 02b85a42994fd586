/*
 * Base for fragments whose subclasses build their whole view in setInitView, which onCreateView
 * returns unchanged without using the inflater or container. It also keeps the attaching Context
 * for subclasses and owns at most one BaseProgressDialog at a time, shown through the
 * showProgressDialog overloads and closed by stopProgressDialog.
 */
package com.example.tata_shop.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.tata_shop.view.BaseProgressDialog;

/**Fragment的基类. */

public abstract class BaseFragment extends Fragment{

    protected Context mContext;

    private BaseProgressDialog mProgressDialog = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only here, so mContext is null until the fragment is attached.
        this.mContext = context;
    }
    /**
     * 初始化View.
     */
    protected abstract View  setInitView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return setInitView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 显示进度条.
     */
    public void showProgressDialog(Activity activity, BaseProgressDialog.OnCancelListener listener, boolean cancelable, String msg) {
        // A second show call while the dialog is still showing is ignored, keeping the first
        // message and listener; a dialog that exists but is no longer showing is replaced.
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing())
            return;

        this.mProgressDialog = new BaseProgressDialog(activity, msg);
        if (listener != null)
            this.mProgressDialog.setOnCancelListener(listener);

        this.mProgressDialog.setCancelable(cancelable);
        this.mProgressDialog.show();

    }

    /**
     * 显示进度条.
     */
    public void showProgressDialog(Activity activity, boolean cancelable, String msg) {
        showProgressDialog(activity, null, cancelable, msg);
    }

    /**
     * 显示进度条.
     */
    public void showProgressDialog(Activity activity, boolean cancelable) {
        showProgressDialog(activity, cancelable, "");
    }

    /**
     * 停止进度条.
     */
    public void stopProgressDialog() {
        if( mProgressDialog != null && mProgressDialog.isShowing() ) {
            mProgressDialog.stop();
        }
        // Cleared even when the dialog was not showing, so the next show call always builds a
        // fresh dialog.
        mProgressDialog = null;
    }

}
