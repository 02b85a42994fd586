/*
 * Response with status, msg and a data object of four strings: shop_id, scenic_id, tata_number and
 * ew_type.
 */
package com.example.tata_shop.bean;

public class LoginBean {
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
        /**
         * Identifiers arrive as strings even when they look numeric, so equality checks must use
         * equals rather than ==.
         */
        private String shop_id;
        private String scenic_id;
        private String tata_number;
        private String ew_type;

        public String getShop_id() {
            return shop_id;
        }

        public String getScenic_id() {
            return scenic_id;
        }

        public String getTata_number() {
            return tata_number;
        }

        public String getEw_type() {
            return ew_type;
        }
    }
}
