/*
 * Wallet payment request with the orderNo, an int type and a password string stored as given.
 */
package com.dorrivan.lws.model.order;

public class OrderPayWalletModel {

    public String orderNo;
    public int type;
    public String password;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
