/*
 * Response whose data wraps a list object with a top-level carry_money string and carry_list
 * entries, each holding its own add_time and carry_money.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class CashListBean {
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
             * Separate from the carry_money inside each CarryListBean; nothing here relates the
             * two values.
             */
            private String carry_money;
            private List<CarryListBean> carry_list;

            public String getCarry_money() {
                return carry_money;
            }

            /**
             * Null when the key is missing, and an empty list for an empty JSON array.
             */
            public List<CarryListBean> getCarry_list() {
                return carry_list;
            }

            public static class CarryListBean {
                private String add_time;
                private String carry_money;

                public String getAdd_time() {
                    return add_time;
                }

                public String getCarry_money() {
                    return carry_money;
                }
            }
        }
    }
}
