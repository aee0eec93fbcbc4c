/*
 * Carries a legal-person login result or profile in data: the same tk, mobile, idCard, username,
 * c0114Level and avatar fields as LoginResponseBean.DataBean, plus creditCode and
 * legalRepresentative, minus party. Each login bean keeps its fields in its own nested DataBean
 * class, so code that handles both kinds of user reads each through its own type.
 */
package com.selbenia.http.bean;

/**
 * 法人登录与法人信息应答：code 为 "0" 表示成功
 */
public class LoginLegalResponseBean extends ResponseBean {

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
        private String avatar;
        /**
         * creditCode and legalRepresentative exist only on this legal-person bean; every field
         * here is a String.
         */
        private String creditCode;
        private String legalRepresentative;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }
    }
}
