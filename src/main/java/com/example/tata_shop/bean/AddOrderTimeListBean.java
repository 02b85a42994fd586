/*
 * Response whose data holds time_title, an int total_people_num and a subscr_list of entries, each
 * with id, s_id, start_time, end_time and counters. Nothing is computed here. Every getter returns
 * what Gson read, or 0 or null when a key is absent.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class AddOrderTimeListBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String time_title;
        private int total_people_num;
        /**
         * Null if the JSON omits subscr_list, so code that iterates it must check first.
         */
        private List<SubscrListBean> subscr_list;

        public String getTime_title() {
            return time_title;
        }

        public int getTotal_people_num() {
            return total_people_num;
        }

        public List<SubscrListBean> getSubscr_list() {
            return subscr_list;
        }

        public static class SubscrListBean {
            private int id;
            private int s_id;
            private String start_time;
            private String end_time;
            /**
             * people_num is a string while the neighbouring counts are ints, so comparing it with
             * surplus_count needs a parse first.
             */
            private String people_num;
            private int surplus_count;
            private int del_status;

            public int getId() {
                return id;
            }

            public int getS_id() {
                return s_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPeople_num() {
                return people_num;
            }

            public int getSurplus_count() {
                return surplus_count;
            }

            public int getDel_status() {
                return del_status;
            }
        }
    }
}
