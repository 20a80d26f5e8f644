/*
 * Models a deposit response with three parts: an int status, a nested BackCashBean holding five
 * refund detail Strings, and one String read from the JSON key "catch". Gson binds every field by
 * its name, except for the one rename explained below.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MyDepositBean {

    /**
     * A primitive int, so when the key is absent the value stays 0 rather than null.
     */
    private int status;
    private BackCashBean backCash;
    /**
     * Because catch is a Java keyword, it cannot name a field. The field is therefore catchX, and
     * the annotation maps it back to the key "catch"; without the annotation, Gson would look for
     * "catchX" instead.
     */
    @SerializedName("catch")
    private String catchX;

    public String getCatchX() {
        return catchX;
    }

    public void setCatchX(String catchX) {
        this.catchX = catchX;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BackCashBean getBackCash() {
        return backCash;
    }

    public void setBackCash(BackCashBean backCash) {
        this.backCash = backCash;
    }

    /**
     * Static nested, so an instance can be created without an enclosing MyDepositBean. Money and
     * create_time arrive as Strings and are not parsed here.
     */
    public static class BackCashBean {
        private String case_content;
        private String money;
        private String back_type;
        private String create_time;
        private String order_sn;

        public String getCase_content() {
            return case_content;
        }

        public void setCase_content(String case_content) {
            this.case_content = case_content;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getBack_type() {
            return back_type;
        }

        public void setBack_type(String back_type) {
            this.back_type = back_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }
    }
}
