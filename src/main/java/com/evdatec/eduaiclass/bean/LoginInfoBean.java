/*
 * Groups the stored login details (account, password, server ip, login type and token) into one
 * object with plain accessors; nothing here validates or encodes them.
 */
package com.evdatec.eduaiclass.bean;

/**
 * Login details kept in UserInfoSp: loginType "1" is account login, "2" WeChat.
 */
public class LoginInfoBean {

    String account;
    String password;
    String ip;
    /**
     * Kept as text, so checks must compare strings, e.g. "1".equals(loginType), since the int 1
     * never matches.
     */
    String loginType;
    String token;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
