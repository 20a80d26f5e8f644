/*
 * Models a sign-in response on three levels. At the top is a reward String; below it a DataBean
 * holds days and rewards, and inside that a SlSigncountBean holds eight sl_ fields. The nested
 * classes are static, so each can be built without an enclosing instance, and every value except
 * sl_membername is a String. Nothing here converts or checks the values, so callers must parse
 * counts and times themselves and handle a null data or sl_signcount.
 */
package com.torvelio.gongjianwang.ui.mine.bean;

public class SignInBean {
    /**
     * reward : 签到奖励
     */
    private String reward;
    /**
     * Stays null when nothing sets it, so callers of getData() must check it before reading days
     * or sl_signcount.
     */
    private DataBean data;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The field shares its name with the String sl_signcount inside SlSigncountBean. Here it
         * is the nested object and there it is plain text, so getSl_signcount() returns a
         * different type on each class.
         */
        private SlSigncountBean sl_signcount;
        /**
         * Held as text, not an int, so it must be converted before any arithmetic.
         */
        private String days;

        /**
         * Gson fills this from the "rewards" key.
         */
        private String rewards;

        public SlSigncountBean getSl_signcount() {
            return sl_signcount;
        }

        public void setSl_signcount(SlSigncountBean sl_signcount) {
            this.sl_signcount = sl_signcount;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getRewards() {
            return rewards;
        }

        public void setRewards(String rewards) {
            this.rewards = rewards;
        }

        /**
         * Static nested, so an instance can be created without DataBean or SignInBean instances.
         */
        public static class SlSigncountBean {

            private String sl_id;
            private String sl_memberid;
            /**
             * Typed Object rather than String, so any value, including null, is stored as it is;
             * it must be checked with instanceof or cast before being used as text.
             */
            private Object sl_membername;
            private String sl_addtime;
            private String sl_points;
            private String sl_signcount;
            private String sl_count;
            private String sl_sign_history;

            public String getSl_id() {
                return sl_id;
            }

            public void setSl_id(String sl_id) {
                this.sl_id = sl_id;
            }

            public String getSl_memberid() {
                return sl_memberid;
            }

            public void setSl_memberid(String sl_memberid) {
                this.sl_memberid = sl_memberid;
            }

            public Object getSl_membername() {
                return sl_membername;
            }

            public void setSl_membername(Object sl_membername) {
                this.sl_membername = sl_membername;
            }

            public String getSl_addtime() {
                return sl_addtime;
            }

            public void setSl_addtime(String sl_addtime) {
                this.sl_addtime = sl_addtime;
            }

            public String getSl_points() {
                return sl_points;
            }

            public void setSl_points(String sl_points) {
                this.sl_points = sl_points;
            }

            public String getSl_signcount() {
                return sl_signcount;
            }

            public void setSl_signcount(String sl_signcount) {
                this.sl_signcount = sl_signcount;
            }

            public String getSl_count() {
                return sl_count;
            }

            public void setSl_count(String sl_count) {
                this.sl_count = sl_count;
            }

            public String getSl_sign_history() {
                return sl_sign_history;
            }

            public void setSl_sign_history(String sl_sign_history) {
                this.sl_sign_history = sl_sign_history;
            }
        }
    }
}
