/*
 * Response with two levels of lists. data.list holds groups, each with a yue_time string and a
 * yue_list of entries holding yuyue_time, user_name, user_card, user_phone and add_time. Either
 * list is null when its key is absent.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class OrderListBean {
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
            /**
             * Groups keep the JSON order; nothing here sorts or merges them by yue_time.
             */
            private String yue_time;
            private List<YueListBean> yue_list;

            public String getYue_time() {
                return yue_time;
            }

            public List<YueListBean> getYue_list() {
                return yue_list;
            }

            /**
             * A different class from AccountManageListBean.DataBean.ListBean.OrderListBean,
             * despite the similar nesting.
             */
            public static class YueListBean {
                private String yuyue_time;
                private String user_name;
                private String user_card;
                private String user_phone;
                private String add_time;

                public String getYuyue_time() {
                    return yuyue_time;
                }

                public String getUser_name() {
                    return user_name;
                }

                public String getUser_card() {
                    return user_card;
                }

                public String getUser_phone() {
                    return user_phone;
                }

                public String getAdd_time() {
                    return add_time;
                }
            }
        }
    }
}
