/*
 * Response whose data carries three int totals, today_count, month_count and total_count, plus a
 * list of entries with tt_number, an int tuijian_count, user_name and user_phone.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class RecommendListBean {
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
         * The totals are stored as sent, not derived from the list entries.
         */
        private int today_count;
        private int month_count;
        private int total_count;
        private List<ListBean> list;

        public int getToday_count() {
            return today_count;
        }

        public int getMonth_count() {
            return month_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String tt_number;
            /**
             * An int per entry; a missing key becomes 0.
             */
            private int tuijian_count;
            private String user_name;
            private String user_phone;

            public String getTt_number() {
                return tt_number;
            }

            public int getTuijian_count() {
                return tuijian_count;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_phone() {
                return user_phone;
            }
        }
    }
}
