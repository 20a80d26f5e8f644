/*
 * Read-only member page data. res holds the single user profile with its grade and expiry, and rs
 * lists the membership packages, each with a month count, a current price and an original price in
 * coins. All values are strings and need parsing before comparison or arithmetic.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

import java.util.List;

/**
 * 我的会员：用户信息和可开通的会员套餐
 */
public class MyMembersBean {
    private ResBean res;
    private List<RsBean> rs;

    public ResBean getRes() {
        return res;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class ResBean {
        private String avatar;
        private String nickname;
        private String mobile;
        /**
         * grade_id : 0 普通用户，1 会员
         */
        private String grade_id;
        /**
         * grade_time : 会员到期时间（时间戳，秒）
         */
        private String grade_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGrade_id() {
            return grade_id;
        }

        /**
         * Seconds, not milliseconds, so multiply by 1000 before building a java.util.Date; for
         * example 86400 becomes 86400000.
         */
        public String getGrade_time() {
            return grade_time;
        }
    }

    public static class RsBean {
        /**
         * time_limit : 月数
         */
        private String time_limit;
        /**
         * upgrade : 现价（金币）
         */
        private String upgrade;
        /**
         * grades : 原价（金币）
         */
        private String grades;

        public String getTime_limit() {
            return time_limit;
        }

        public String getUpgrade() {
            return upgrade;
        }

        /**
         * The gap between grades and upgrade is the discount; for example grades 100 and upgrade
         * 80 means 20 coins off.
         */
        public String getGrades() {
            return grades;
        }
    }
}
