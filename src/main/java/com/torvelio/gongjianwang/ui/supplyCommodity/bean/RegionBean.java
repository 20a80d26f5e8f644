/*
 * A two-level region tree: each province row holds its name and its cities in _child, and each
 * city holds its name and its ad code.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * Provinces with their cities; a city carries its ad code.
 */
public class RegionBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<ChildBean> _child;

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<ChildBean> get_child() {
            return _child;
        }

        public static class ChildBean {
            private String name;
            private String ad_code;

            public String getName() {
                return name;
            }

            public String getAd_code() {
                return ad_code;
            }
        }
    }
}
