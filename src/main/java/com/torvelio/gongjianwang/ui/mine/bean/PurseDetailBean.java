/*
 * Read-only page of balance or coin history rows, each with a payment name, a time and a signed
 * amount string.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 余额明细 / 金币明细（分页）
 */
public class PurseDetailBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String payment_name;
        private String add_time;
        /**
         * av_amount : 收入不带符号，支出以"-"开头
         */
        private String av_amount;

        public String getPayment_name() {
            return payment_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        /**
         * The sign is part of the text, so startsWith("-") tells an expense from income; for
         * example "-5.00" is spending 5.00.
         */
        public String getAv_amount() {
            return av_amount;
        }
    }
}
