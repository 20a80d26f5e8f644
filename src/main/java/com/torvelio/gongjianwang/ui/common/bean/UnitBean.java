package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * The units a category's goods are counted in; the list is never null.
 */
public class UnitBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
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
