package com.torvelio.gongjianwang.ui.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a payment order: for Alipay data.result is the order string, for WeChat the other data
 * fields make the pay request. A balance or gold payment needs no data.
 */
public class PayResultBean {
    /**
     * Null for balance or gold payments, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String result;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * "package" is a Java keyword, so the key is mapped onto packageX. The field can be
         * renamed, but the annotation must stay.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getResult() {
            return result;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        /**
         * Kept as the string the server sends and passed on unchanged.
         */
        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
