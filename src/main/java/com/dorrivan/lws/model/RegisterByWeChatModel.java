/*
 * Request pairing a phone number and smsCode with a wxCode and an int role; setters store values
 * unchecked, and role stays 0 unless set.
 */
package com.dorrivan.lws.model;

public class RegisterByWeChatModel {

    public String phone;
    public String smsCode;
    public String wxCode;
    public int role;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
