/*
 * Read-only holder: audit_id has a getter and no setter.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

/**
 * 退押金申请的结果：审核记录的 id
 */
public class BackCashBean {
    private String audit_id;

    public String getAudit_id() {
        return audit_id;
    }
}
