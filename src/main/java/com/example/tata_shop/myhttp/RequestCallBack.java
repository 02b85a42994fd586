/*
 * Callback pair for MyHttpUtils: the parsed bean on success, or a message and HTTP code on
 * failure.
 */
package com.example.tata_shop.myhttp;

public interface RequestCallBack<T> {
    void requestSuccess(T bean);

    void requestError(String msg, int code);
}
