package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * The member's real-name submission; idcard_just and idcard_back are the URLs of the two ID photos.
 */
public class AuthenticationBean {
    /**
     * The class has only getters, so its fields cannot be changed through it once it is built.
     */
    private String real_name;
    private String mobile;
    private String idcard;
    private String idcard_just;
    private String idcard_back;

    public String getReal_name() {
        return real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcard_just() {
        return idcard_just;
    }

    public String getIdcard_back() {
        return idcard_back;
    }
}
