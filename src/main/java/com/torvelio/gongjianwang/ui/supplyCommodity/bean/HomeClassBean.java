package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

/**
 * One tile of a home category grid. The icon is an image URL for a category from the server, or a
 * local drawable id for the fixed "全部分类" tile.
 */
public class HomeClassBean {
    private String id;
    private String title;
    /**
     * The field is an Object so it can hold either a URL String or a boxed drawable int. Readers
     * must handle both.
     */
    private Object icon;

    public HomeClassBean(String id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    /**
     * The int is stored boxed as an Integer.
     */
    public HomeClassBean(String id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Object getIcon() {
        return icon;
    }
}
