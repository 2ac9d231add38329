/*
 * Request naming an order by orderNo together with an int agree value, both set through setters.
 */
package com.dorrivan.lws.model.order;

public class OrderAuditCancelModel {

    public String orderNo;
    public int agree;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }
}
