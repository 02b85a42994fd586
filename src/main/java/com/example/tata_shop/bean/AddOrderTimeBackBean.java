/*
 * Response with status, msg and a data object carrying one int s_id; getData returns null when the
 * JSON has no data.
 */
package com.example.tata_shop.bean;

public class AddOrderTimeBackBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int s_id;

        public int getS_id() {
            return s_id;
        }
    }
}
