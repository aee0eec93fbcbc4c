/*
 * Carries a personal login result or profile in data, with tk, mobile, idCard, username,
 * c0114Level, avatar and a party flag. The fields match LoginLegalResponseBean.DataBean except
 * that this one has party and lacks creditCode and legalRepresentative.
 */
package com.selbenia.http.bean;

/**
 * 个人登录与个人信息应答：code 为 "0" 表示成功
 */
public class LoginResponseBean extends ResponseBean {

    /**
     * Null until set; check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String tk;
        private String mobile;
        private String idCard;
        private String username;
        private String c0114Level;
        /**
         * Primitive boolean, false until set; it is read through getParty rather than an
         * is-prefixed accessor such as CommonBealResponse.isData.
         */
        private boolean party;
        private String avatar;

        public String getTk() {
            return tk;
        }

        public void setTk(String tk) {
            this.tk = tk;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getC0114Level() {
            return c0114Level;
        }

        public void setC0114Level(String c0114Level) {
            this.c0114Level = c0114Level;
        }

        public boolean getParty() {
            return party;
        }

        public void setParty(boolean party) {
            this.party = party;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
