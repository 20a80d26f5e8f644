package com.torvelio.gongjianwang.ui.supplyCommodity.bean;

/**
 * One entry of the new/used filter ("全新" or "二手") and whether it is the checked one.
 */
public class NewOldBean {
    /**
     * The text shown, either "全新" or "二手".
     */
    private String newold;
    private boolean checked;

    public NewOldBean(String newold, boolean checked) {
        this.newold = newold;
        this.checked = checked;
    }

    public String getNewold() {
        return newold;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * This flips only this entry. Keeping a single checked entry is up to the list holding them.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
