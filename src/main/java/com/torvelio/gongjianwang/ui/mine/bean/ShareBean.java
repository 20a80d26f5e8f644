/*
 * Holds two Strings, share and share_point, which InvitingFriendsContract's share call delivers to
 * the View's shareSuc; both stay unparsed text.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class ShareBean {

    private String share;
    private String share_point;

    public String getShare_point() {
        return share_point;
    }

    public void setShare_point(String share_point) {
        this.share_point = share_point;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

}
