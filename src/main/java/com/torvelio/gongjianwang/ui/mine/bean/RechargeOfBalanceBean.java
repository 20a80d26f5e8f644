/*
 * Read-only list of preset balance recharge amounts; each AmountBean's name holds one amount as
 * text.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 余额充值的预设金额
 */
public class RechargeOfBalanceBean {
    /**
     * Stays null unless filled, so callers need a null check before iterating.
     */
    private List<AmountBean> amount;

    public List<AmountBean> getAmount() {
        return amount;
    }

    public static class AmountBean {
        /**
         * name : 金额（元），不带单位
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
