/*
 * Registration request carrying phone, code, password and inviter, all strings; each setter stores
 * its value as given, with no checks, so null or empty input passes through.
 */
package com.dorrivan.lws.model;

public class RegisterBean {

    public String phone;
    public String code;
    public String password;
    public String inviter;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }
}
