/*
 * Maps a list of deposit refund reasons, each an id paired with its text.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 退押金原因列表
 */
public class DepositReasonBean {
    /**
     * The JSON key "case" is a Java keyword, so the field is named caseX and the annotation maps
     * it. The inner text field does the same.
     */
    @SerializedName("case")
    private List<CaseBean> caseX;

    public List<CaseBean> getCaseX() {
        return caseX;
    }

    public static class CaseBean {
        private String id;
        /**
         * case : 原因
         */
        @SerializedName("case")
        private String caseX;

        public String getId() {
            return id;
        }

        public String getCaseX() {
            return caseX;
        }
    }
}
