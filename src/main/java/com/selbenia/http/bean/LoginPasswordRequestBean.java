/*
 * Carries a password login: account, the encrypted pass, a channel and an image code, all as
 * strings.
 */
package com.selbenia.http.bean;

/**
 * 账号密码登录请求；pass 为 AES 加密后的密码
 */
public class LoginPasswordRequestBean {

    private String account;
    /**
     * Set it to the already encrypted text; this class stores whatever it is given and does no
     * encryption itself.
     */
    private String pass;
    private String channel;
    private String imgCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getImgCode() {
        return imgCode;
    }

    public void setImgCode(String imgCode) {
        this.imgCode = imgCode;
    }
}
