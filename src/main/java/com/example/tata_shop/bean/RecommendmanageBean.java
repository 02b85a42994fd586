/*
 * Response whose data holds a list of entries with the ints id and acc_status plus the strings
 * tt_number, user_name, user_phone and add_time.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class RecommendmanageBean {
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
            private String tt_number;
            private String user_name;
            private String user_phone;
            private String add_time;
            /**
             * acc_status is an int, so an absent key reads as 0 and looks the same as a sent 0.
             */
            private int acc_status;

            public int getId() {
                return id;
            }

            public String getTt_number() {
                return tt_number;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getAcc_status() {
                return acc_status;
            }
        }
    }
}
