/*
 * Holds an account list response: a status, and a data object whose list object carries
 * already_account_price, stay_account_price and order_list entries. The fields have no setters;
 * Gson fills them by name from the JSON keys. A missing key leaves 0 for ints and null for strings
 * and lists.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class AccountManageListBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Both totals are kept as strings, so they must be parsed before any arithmetic.
             */
            private String already_account_price;
            private String stay_account_price;
            /**
             * Null when the JSON omits order_list; an empty JSON array gives an empty list.
             */
            private List<OrderListBean> order_list;

            public String getAlready_account_price() {
                return already_account_price;
            }

            public String getStay_account_price() {
                return stay_account_price;
            }

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public static class OrderListBean {
                private String order_name;
                private String total_price;
                private String add_time;
                private String t_status;

                public String getOrder_name() {
                    return order_name;
                }

                public String getTotal_price() {
                    return total_price;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getT_status() {
                    return t_status;
                }
            }
        }
    }
}
