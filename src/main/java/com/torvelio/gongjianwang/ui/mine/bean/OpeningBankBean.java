/*
 * Read-only list of banks a card can be opened at, each pairing an id with a display name.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 可选的开户银行列表
 */
public class OpeningBankBean {
    /**
     * Stays null unless filled, so callers need a null check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
