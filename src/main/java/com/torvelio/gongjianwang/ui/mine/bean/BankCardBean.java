/*
 * Holds the bound cards as a list of entries, each with an id, a bank name and a card number, all
 * read-only text.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 已绑定的银行卡列表
 */
public class BankCardBean {
    /**
     * Read only through getBanklist. It stays null unless the reply fills it, so callers must
     * check it.
     */
    private List<BanklistBean> banklist;

    public List<BanklistBean> getBanklist() {
        return banklist;
    }

    public static class BanklistBean {
        private String id;
        /**
         * bank_deposit : 开户银行
         */
        private String bank_deposit;
        /**
         * bank_no : 卡号
         */
        private String bank_no;

        public String getId() {
            return id;
        }

        public String getBank_deposit() {
            return bank_deposit;
        }

        public String getBank_no() {
            return bank_no;
        }
    }
}
