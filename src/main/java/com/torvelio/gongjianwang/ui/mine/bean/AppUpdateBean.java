/*
 * Holds the version-check result as four Strings (update version, size, site name and download
 * link), each with a plain getter and setter; AboutUsContract hands one to the View through
 * appUpdateSuc. Size stays text, so a caller that needs a number must parse it.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class AppUpdateBean {
    private String version_update;
    private String size;
    private String site_name;
    private String download_link;

    public String getVersion_update() {
        return version_update;
    }

    public void setVersion_update(String version_update) {
        this.version_update = version_update;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
