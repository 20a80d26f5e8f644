package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * Every city of the city picker, in letter order: name, ad code and the pinyin initial it is
 * grouped under.
 */
public class CityBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One city. It has only getters: the row is filled from the response and never changed here.
     */
    public static class ListBean {
        private String name;
        private String ad_code;
        private String letter;

        public String getName() {
            return name;
        }

        public String getAd_code() {
            return ad_code;
        }

        public String getLetter() {
            return letter;
        }
    }
}
