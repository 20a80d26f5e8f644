package com.torvelio.gongjianwang.ui.common.bean;

/**
 * Reply to putting a taken-down post back on sale: status "0" means it is live again, "1" means
 * pay_price gold coins are due first.
 */
public class OnTheShelfBean {
    /**
     * Compared as the strings "0" and "1", not as numbers.
     */
    private String status;
    private String pay_price;

    public String getStatus() {
        return status;
    }

    public String getPay_price() {
        return pay_price;
    }
}
