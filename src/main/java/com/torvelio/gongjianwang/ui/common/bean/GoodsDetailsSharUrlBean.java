package com.torvelio.gongjianwang.ui.common.bean;

/**
 * The page address to share (a post's share page, or the app's invitation page).
 */
public class GoodsDetailsSharUrlBean {
    /**
     * Null if the reply has no url key. Gson matches it by field name.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
