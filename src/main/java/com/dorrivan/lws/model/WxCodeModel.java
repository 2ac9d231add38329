/*
 * Pairs a String code with an int role, both public with plain accessors. role is zero until set.
 */
package com.dorrivan.lws.model;

public class WxCodeModel {

    public String code;
    public int role;

    public String getCode() {
        return code;
    }

    public int getRole() {
        return role;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
