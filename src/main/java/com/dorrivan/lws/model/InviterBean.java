/*
 * Holds a single code string, set through setCode.
 */
package com.dorrivan.lws.model;

public class InviterBean {

    public String code;

    public void setCode(String code) {
        this.code = code;
    }
}
