package com.torvelio.gongjianwang.ui.entrance.bean;

/**
 * The logged-in member as the server returns it on register, login and profile requests; LoginUtils keeps it.
 */
public class LoginBean {
    private String id;
    private String mobile;
    private String nickname;
    private String avatar;
    private String sex;
    private String birthday;
    private String entity;
    private String position;
    private String address_detail;
    private String profile_status;
    private String pay_password;
    private String grade_id;
    private String message_count;
    private String re_status;
    private String balance;
    private CashMoneyStatusBean cash_money_status;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEntity() {
        return entity;
    }

    public String getPosition() {
        return position;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getProfile_status() {
        return profile_status;
    }

    public String getPay_password() {
        return pay_password;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getMessage_count() {
        return message_count;
    }

    public String getRe_status() {
        return re_status;
    }

    public String getBalance() {
        return balance;
    }

    public CashMoneyStatusBean getCash_money_status() {
        return cash_money_status;
    }

    /**
     * The deposit: its amount and whether it is paid ("1") or not ("0").
     */
    public static class CashMoneyStatusBean {
        private String cash_money;
        private String status;

        public String getCash_money() {
            return cash_money;
        }

        public String getStatus() {
            return status;
        }
    }
}
