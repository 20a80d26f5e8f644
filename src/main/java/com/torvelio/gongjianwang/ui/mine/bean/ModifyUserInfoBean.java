package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * Answer to a profile edit: the profile status after it ("1" = complete).
 */
public class ModifyUserInfoBean {
    /**
     * The status is a string, so compare it with equals("1"), not as a number.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
