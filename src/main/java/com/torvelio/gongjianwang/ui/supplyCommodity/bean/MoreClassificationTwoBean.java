package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * The second-level categories of one first-level category, grouped by pinyin initial: title is
 * the letter and data the categories under it.
 */
public class MoreClassificationTwoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One letter group. title holds the letter, not a category name.
     */
    public static class ListBean {
        private String title;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A second-level category with the same id and name pair as ClassBean.ClassChBean.
         */
        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
