/*
 * Request with a phone number and an int type, each set through its setter.
 */
package com.dorrivan.lws.model;

public class SmsBean {

    public String phone;
    public int type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
