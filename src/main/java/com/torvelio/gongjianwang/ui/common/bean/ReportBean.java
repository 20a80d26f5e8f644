package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * The reasons a post can be reported for.
 */
public class ReportBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String desc;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }
    }
}
