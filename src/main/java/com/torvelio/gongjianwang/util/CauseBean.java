package com.torvelio.gongjianwang.util;

/**
 * One item of PickViewUtils' pickers: the id handed back on selection and the name shown.
 */
public class CauseBean {
    /**
     * id is what the picker callbacks receive; name is only displayed.
     */
    private int id;
    private String name;

    public CauseBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
