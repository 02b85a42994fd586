/*
 * Response whose data is one flat record of ten string fields, from t_status and t_status_time to
 * order_num. Every field, even buy_num and pay_price, is a string, so numeric use needs parsing.
 * An absent key yields null.
 */
package com.example.tata_shop.bean;

public class IndentContentBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string here, unlike the int tt_status in CheckIndentBean, so values from the two
         * responses must be converted before they are compared.
         */
        private String t_status;
        private String t_status_time;
        private String user_phone;
        private String user_card;
        private String user_name;
        private String pay_price;
        private String order_name;
        private String buy_num;
        private String add_time;
        /**
         * order_num and order_name are separate strings, and no format is checked here.
         */
        private String order_num;

        public String getT_status() {
            return t_status;
        }

        public String getT_status_time() {
            return t_status_time;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_card() {
            return user_card;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getBuy_num() {
            return buy_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_num() {
            return order_num;
        }
    }
}
