/*
 * Holds a single String, video_status, with a plain getter and setter; the value is neither
 * checked nor converted.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class VideoTypeBean {
    private String video_status;

    public String getVideo_status() {
        return video_status;
    }

    public void setVideo_status(String video_status) {
        this.video_status = video_status;
    }
}
