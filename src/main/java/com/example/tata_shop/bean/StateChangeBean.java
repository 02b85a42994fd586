/*
 * Response whose data holds one subscribe_status string, which is null if either data or that key
 * is absent.
 */
package com.example.tata_shop.bean;

public class StateChangeBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String subscribe_status;

        public String getSubscribe_status() {
            return subscribe_status;
        }
    }
}
