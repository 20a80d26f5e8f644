package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

/**
 * One entry of the mine page's grid: its title and a local drawable id.
 */
public class MineClassBean {
    private String title;
    /**
     * This is a drawable resource id, never a URL, unlike HomeClassBean's icon.
     */
    private int icon;

    public MineClassBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
