/*
 * Read-only holder for the member's gold coin count, kept as a string.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * 我的金币
 */
public class MyGoldBean {
    private String points;

    public String getPoints() {
        return points;
    }
}
