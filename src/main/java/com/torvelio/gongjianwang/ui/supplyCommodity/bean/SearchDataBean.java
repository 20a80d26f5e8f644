package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

import java.util.List;

/**
 * The member's search history for one type, newest keyword first.
 */
public class SearchDataBean {
    /**
     * The keywords as plain strings, with the newest at index 0.
     */
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
