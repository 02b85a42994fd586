/*
 * Holds an Activity reference until release() drops it.
 */
package com.example.tata_shop.utils;

import android.app.Activity;

/**
 * 持有界面引用，界面暂停时 release 释放.
 */
public class ProcessResultUtil {
    private Activity activity;

    public ProcessResultUtil(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
