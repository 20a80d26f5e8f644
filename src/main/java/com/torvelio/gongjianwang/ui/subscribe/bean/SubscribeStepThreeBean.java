package com.torvelio.gongjianwang.ui.subscribe.bean;

/**
 * One second-level category of the third subscription step and whether it is chosen.
 */
public class SubscribeStepThreeBean {
    private String id;
    private String title;
    private boolean select;

    public SubscribeStepThreeBean(String id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * This is the only mutable field. The third step records a pick by flipping it on the existing
     * row instead of building a new one.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
