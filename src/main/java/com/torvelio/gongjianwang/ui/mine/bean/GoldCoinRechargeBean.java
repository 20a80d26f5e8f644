/*
 * Immutable pair of strings for one gold coin recharge choice. The constructor fixes both values,
 * and after that they can only be read.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * 金币充值的一个选项：金币数量和价格（元）
 */
public class GoldCoinRechargeBean {
    private String number;
    private String price;

    public GoldCoinRechargeBean(String number, String price) {
        this.number = number;
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }
}
