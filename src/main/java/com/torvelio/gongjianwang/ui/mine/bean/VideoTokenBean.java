package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * The upload token for a video.
 */
public class VideoTokenBean {
    private String data;

    /**
     * The token string itself, passed to the upload unchanged.
     */
    public String getData() {
        return data;
    }
}
