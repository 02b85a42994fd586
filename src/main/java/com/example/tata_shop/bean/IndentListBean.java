/*
 * Response whose data holds a list of records, each with an int id and ten string fields for
 * status, times, order identifiers and price figures. The bean only stores values and derives no
 * totals, so any relation between buy_price, buy_num, total_price, dis_price and pay_price is left
 * to callers.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class IndentListBean {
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
         * Null when the JSON has no list key, so callers should check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is the only int in ListBean; a missing id reads as 0, which cannot be told apart
             * from a real id of 0.
             */
            private int id;
            private String t_status;
            private String add_time;
            private String t_status_time;
            private String order_num;
            private String order_name;
            /**
             * Prices and quantity are strings, so a value such as "12.50" must be parsed, for
             * example with new BigDecimal, before any arithmetic.
             */
            private String buy_price;
            private String buy_num;
            private String pay_price;
            private String total_price;
            private String dis_price;

            public int getId() {
                return id;
            }

            public String getT_status() {
                return t_status;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getT_status_time() {
                return t_status_time;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getOrder_name() {
                return order_name;
            }

            public String getBuy_price() {
                return buy_price;
            }

            public String getBuy_num() {
                return buy_num;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getDis_price() {
                return dis_price;
            }
        }
    }
}
