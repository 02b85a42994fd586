/*
 * Response whose data holds a list of entries, each with six strings: tt_number, user_name,
 * user_phone, reco_tt_num_time, tuijianren and pay_type.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class RecommendPersonBean {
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
            private String tt_number;
            private String user_name;
            private String user_phone;
            /**
             * The time arrives as a string. The bean does no date parsing or formatting, so its
             * format is whatever the JSON sends.
             */
            private String reco_tt_num_time;
            private String tuijianren;
            /**
             * pay_type is a string, so code comparing it must match the exact text sent.
             */
            private String pay_type;

            public String getTt_number() {
                return tt_number;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_phone() {
                return user_phone;
            }

            public String getReco_tt_num_time() {
                return reco_tt_num_time;
            }

            public String getTuijianren() {
                return tuijianren;
            }

            public String getPay_type() {
                return pay_type;
            }
        }
    }
}
