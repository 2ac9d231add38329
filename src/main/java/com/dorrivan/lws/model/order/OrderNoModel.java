/*
 * Holds one orderNo string with both a getter and a setter.
 */
package com.dorrivan.lws.model.order;

public class OrderNoModel {

    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
