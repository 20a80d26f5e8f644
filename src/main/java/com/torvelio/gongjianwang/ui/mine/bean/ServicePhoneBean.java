/*
 * Bundles two Strings, phone and download_url, which MineContract's getServicePhone returns
 * together, so one request gives the View both values.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class ServicePhoneBean {

    private String phone;
    private String download_url;

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
