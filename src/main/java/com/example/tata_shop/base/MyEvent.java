/*
 * Event carrying a message string and optional search content; getData returns null when the
 * one-argument constructor built it.
 */
package com.example.tata_shop.base;

public class MyEvent {
    private String mMsg;
    private String Search_content;

    public MyEvent(String msg)
    {
        this.mMsg = msg;
    }

    public MyEvent(String msg,String content)
    {
        this.mMsg = msg;
        this.Search_content = content;
    }

    public String getMsg() {
        return mMsg;
    }

    public String getData() {
        return Search_content;
    }



}
