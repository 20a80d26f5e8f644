package com.torvelio.gongjianwang.ui.common.bean;

/**
 * A text page of the server; content is the page's URL, which the screens load in a web view.
 */
public class UserProtocolBean {
    private String content;

    public String getContent() {
        return content;
    }
}
