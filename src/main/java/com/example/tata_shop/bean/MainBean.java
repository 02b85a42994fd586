/*
 * Response whose data carries an icon_list of entries with id, name and icon_image, plus three int
 * counters: month_count_all, today_count and today_about_count.
 */
package com.example.tata_shop.bean;

import java.util.List;

public class MainBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<IconListBean> icon_list;
        /**
         * The counters are ints, so a missing key reads as 0 rather than null and cannot be told
         * apart from a real zero.
         */
        private int month_count_all;
        private int today_count;
        private int today_about_count;

        public List<IconListBean> getIcon_list() {
            return icon_list;
        }

        public int getMonth_count_all() {
            return month_count_all;
        }

        public int getToday_count() {
            return today_count;
        }

        public int getToday_about_count() {
            return today_about_count;
        }

        public static class IconListBean {
            /**
             * id is a string in this entry, unlike the int ids in several other beans.
             */
            private String id;
            private String name;
            private String icon_image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon_image() {
                return icon_image;
            }
        }
    }
}
