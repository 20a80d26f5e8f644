/*
 * Read-only holder for the recharge choices list. Neither class has setters, so callers only read
 * values that were filled in from outside.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 金币充值选项列表
 */
public class GoldCoinRechargeMoneyBean {
    /**
     * Stays null unless filled, so callers need a null check before iterating.
     */
    private List<ResBean> res;

    public List<ResBean> getRes() {
        return res;
    }

    public static class ResBean {
        /**
         * names : 金币数量
         */
        private String names;
        /**
         * name : 价格（元）
         */
        private String name;

        public String getNames() {
            return names;
        }

        public String getName() {
            return name;
        }
    }
}
