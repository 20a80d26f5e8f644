package com.torvelio.gongjianwang.ui.common.bean;

/**
 * A post's contact as the viewer may see it: has_link tells whether the viewer already bought it
 * (then data holds it); otherwise need_points is its price in gold coins and username the viewer's
 * account (mobile) shown on the payment sheet.
 */
public class PublisherInformationBean {
    /**
     * A missing key leaves the primitive false, which reads as not yet bought.
     */
    private boolean has_link;
    /**
     * Read only when has_link is true. Otherwise it may be null.
     */
    private DataBean data;
    private String need_points;
    private String username;

    public boolean isHas_link() {
        return has_link;
    }

    public DataBean getData() {
        return data;
    }

    public String getNeed_points() {
        return need_points;
    }

    public String getUsername() {
        return username;
    }

    public static class DataBean {
        private String address;
        private String link_phone;

        public String getAddress() {
            return address;
        }

        public String getLink_phone() {
            return link_phone;
        }
    }
}
