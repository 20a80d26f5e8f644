/*
 * Carries five personal-centre counts (buy, collect, foot, supply and seek_goods), each kept as a
 * String with a plain getter and setter; MineContract passes one to the View through
 * mineNumberTotalSuc. Because the values are text, a caller that does arithmetic must parse them
 * and handle null or non-numeric values.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class MineNumberTotalBean {
    private String buy;
    private String collect;
    private String foot;
    private String supply;
    private String seek_goods;

    public String getBuy() {
        return buy;
    }

    public void setBuy(String buy) {
        this.buy = buy;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getFoot() {
        return foot;
    }

    public void setFoot(String foot) {
        this.foot = foot;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getSeek_goods() {
        return seek_goods;
    }

    public void setSeek_goods(String seek_goods) {
        this.seek_goods = seek_goods;
    }

}
