/*
 * Holds one letter and the (id, name) categories filed under it. Both are set once by the
 * constructors and only read afterwards.
 */
package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * One letter group of second-level categories for the right-hand list: the letter and its
 * categories.
 */
public class ClassBean {
    private String tag;
    private List<ClassChBean> strings;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * getStrings.
     */
    public ClassBean(String tag, List<ClassChBean> strings) {
        this.tag = tag;
        this.strings = strings;
    }

    public String getTag() {
        return tag;
    }

    public List<ClassChBean> getStrings() {
        return strings;
    }

    public static class ClassChBean {
        private String id;
        private String name;

        public ClassChBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
