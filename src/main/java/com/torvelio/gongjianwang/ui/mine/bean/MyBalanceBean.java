/*
 * Read-only wallet snapshot: the balance and bound card count as strings, plus a nested deposit
 * status object that carries its own status code and audit id.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * 我的钱包：余额、银行卡数量和押金状态
 */
public class MyBalanceBean {
    /**
     * Kept as text, so any arithmetic needs parsing first.
     */
    private String balance;
    /**
     * bank : 已绑定的银行卡数量
     */
    private String bank;
    /**
     * Nested object that is null when not filled, so check it before reading status.
     */
    private CashMoneyStatusBean cash_money_status;

    public String getBalance() {
        return balance;
    }

    public String getBank() {
        return bank;
    }

    public CashMoneyStatusBean getCash_money_status() {
        return cash_money_status;
    }

    public static class CashMoneyStatusBean {
        /**
         * status : 0 未缴纳，1 已缴纳，2 退押金审核中
         */
        private String status;
        private String audit_id;

        public String getStatus() {
            return status;
        }

        public String getAudit_id() {
            return audit_id;
        }
    }
}
