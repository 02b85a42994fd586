/*
 * Mutable pair of strings, title and time, set and read through plain accessors; both stay null
 * until set.
 */
package com.example.tata_shop.bean;

/**
 * 界面参数：标题（或筛选类型）和时间.
 */
public class CommonBean {
    private String title;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
