/*
 * Response whose data holds a list of entries, each with an int id, a title string and the ints
 * total_people_num, surplus_count and del_status.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class OrderSettingListBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            /**
             * The three counts are ints, so an absent key reads as 0. Nothing here checks that
             * surplus_count stays within total_people_num.
             */
            private int total_people_num;
            private int surplus_count;
            private int del_status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal_people_num() {
                return total_people_num;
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
