/*
 * Read-only deposit refund progress: the request time, amount, case text and refund channel code,
 * all as strings.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * 退押金进度
 */
public class RefundProcessBean {
    private String create_time;
    private String money;
    private String case_content;
    /**
     * back_type : 1 退款到余额，2 退款到微信，3 退款到支付宝
     */
    private String back_type;

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public String getCase_content() {
        return case_content;
    }

    /**
     * A String, so compare with equals against "1", "2" or "3".
     */
    public String getBack_type() {
        return back_type;
    }
}
