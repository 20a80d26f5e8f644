/*
 * Single-field holder; the field keeps the name sing, and its accessors follow it as getSing and
 * setSing.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * 签到规则的实体
 */
public class MySignInRuleBean {
    /**
     * sing : 签到规则
     */
    private String sing;

    public String getSing() {
        return sing;
    }

    public void setSing(String sing) {
        this.sing = sing;
    }

}
