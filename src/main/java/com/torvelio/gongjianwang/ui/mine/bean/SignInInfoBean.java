/*
 * Read-only sign-in screen data: the coin count, whether today's sign-in is still open, and the
 * list of past sign-in records.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 签到信息：当前金币、今天是否可以签到、签到记录
 */
public class SignInInfoBean {
    private String points;
    /**
     * result : true 今天还未签到
     */
    private boolean result;
    private List<ListBean> list;

    public String getPoints() {
        return points;
    }

    public boolean isResult() {
        return result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * sl_addtime : 签到时间（时间戳，秒）
         */
        private String sl_addtime;

        /**
         * Seconds as text, so parse it and multiply by 1000 before using it as milliseconds.
         */
        public String getSl_addtime() {
            return sl_addtime;
        }
    }
}
