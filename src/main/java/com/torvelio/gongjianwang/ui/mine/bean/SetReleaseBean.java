package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * What the release screen needs on opening: the member's default contact address, if any.
 */
public class SetReleaseBean {
    private boolean has_address;
    private AddressBean address;

    public boolean isHas_address() {
        return has_address;
    }

    /**
     * Check isHas_address first; when it is false, this value may be null.
     */
    public AddressBean getAddress() {
        return address;
    }

    public static class AddressBean {
        private String id;
        /**
         * The address as display text.
         */
        private String address;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }
    }
}
