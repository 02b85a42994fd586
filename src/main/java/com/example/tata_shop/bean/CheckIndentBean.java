/*
 * Response with status, msg and a data object describing one record: an int tt_status plus the
 * strings type, user_phone, user_time, user_name and tt_number.
 */
package com.example.tata_shop.bean;

public class CheckIndentBean {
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
         * An int here, but IndentResultActivity.forward takes tt_status as a String and treats
         * only "1" as success. A value of 1 must therefore become "1", for example through
         * String.valueOf.
         */
        private int tt_status;
        private String type;
        private String user_phone;
        private String user_time;
        private String user_name;
        private String tt_number;

        public int getTt_status() {
            return tt_status;
        }

        public String getType() {
            return type;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_time() {
            return user_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTt_number() {
            return tt_number;
        }
    }
}
