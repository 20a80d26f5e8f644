package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

/**
 * EventBus message posted when a home tab becomes visible; type 1 is the supply home.
 */
public class EventHomeBean {
    /**
     * This is 0 until setType runs. Only 1 is given a meaning above.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
