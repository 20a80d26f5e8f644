/*
 * Carries two boolean flags, is_pay and has_pay_password, two money amounts and a postMsg_id, each
 * behind a plain getter and setter with no checks.
 */
package com.torvelio.gongjianwang.ui.common.bean;

public class ReleaseSupplyDemandBean {
    private boolean is_pay;
    private boolean has_pay_password;
    /**
     * Both money amounts are held as strings, so no numeric format or range is enforced here, and
     * null is stored and returned as given.
     */
    private String be_pay_money;
    private String has_money;
    private String postMsg_id;

    public boolean isIs_pay() {
        return is_pay;
    }

    public void setIs_pay(boolean is_pay) {
        this.is_pay = is_pay;
    }

    public boolean isHas_pay_password() {
        return has_pay_password;
    }

    public void setHas_pay_password(boolean has_pay_password) {
        this.has_pay_password = has_pay_password;
    }

    public String getBe_pay_money() {
        return be_pay_money;
    }

    public void setBe_pay_money(String be_pay_money) {
        this.be_pay_money = be_pay_money;
    }

    public String getHas_money() {
        return has_money;
    }

    public void setHas_money(String has_money) {
        this.has_money = has_money;
    }

    public String getPostMsg_id() {
        return postMsg_id;
    }

    public void setPostMsg_id(String postMsg_id) {
        this.postMsg_id = postMsg_id;
    }
}
