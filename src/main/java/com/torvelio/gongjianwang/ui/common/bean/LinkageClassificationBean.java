/*
 * Holds the category tree as Gson reads it: a list of top-level entries, each with its own list of
 * child entries. Each level has an id and a display name. There are no setters or logic.
 */
package com.torvelio.gongjianwang.ui.common.bean;

import java.util.List;

/**
 * The two-level category tree of the release form. Ids are integer strings; _child is never null.
 */
public class LinkageClassificationBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A top-level category; _child keeps the JSON key's leading underscore.
     */
    public static class ListBean {
        private String id;
        private String name;
        private List<ChildBean> _child;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ChildBean> get_child() {
            return _child;
        }
    }

    public static class ChildBean {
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
