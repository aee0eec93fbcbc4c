/*
 * Mutable login-result event with no constructor arguments. It carries token, login type, phone,
 * mini path and ID card number, each null until its setter is called.
 */
package com.selbenia.djybwcx.event;

/**
 * 登录成功事件
 */
public class LoginEvent {

    private String tk;
    private String loginType;
    private String phone;
    private String miniPath;
    private String idCard;

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
