/*
 * Password-reset request holding phone, newPassword and code, each a string stored unchecked by
 * its own setter.
 */
package com.dorrivan.lws.model;

public class ForgetPwdBean {

    public String phone;
    public String newPassword;
    public String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
