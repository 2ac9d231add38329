/*
 * Request holder with a card number and an id, both strings, set through setters.
 */
package com.dorrivan.lws.model;

public class BankBean {

    public String cardNo;
    public String id;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setId(String id) {
        this.id = id;
    }
}
