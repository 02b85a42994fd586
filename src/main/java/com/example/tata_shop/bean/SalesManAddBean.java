/*
 * Response with only status and msg, the same shape as CommonSuccessBean.
 */
package com.example.tata_shop.bean;

public class SalesManAddBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
