/*
 * Holds two price values, day_cost and need_pay, as strings behind plain getters and setters with
 * no validation.
 */
package com.torvelio.gongjianwang.ui.common.bean;

public class PriceBean {
    private String day_cost;
    private String need_pay;

    public String getDay_cost() {
        return day_cost;
    }

    public void setDay_cost(String day_cost) {
        this.day_cost = day_cost;
    }

    public String getNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(String need_pay) {
        this.need_pay = need_pay;
    }
}
