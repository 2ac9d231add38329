/*
 * Request that sets an int status for the order named by orderNo.
 */
package com.dorrivan.lws.model.order;

public class QuotedPriceStatusModel {

    public int status;
    public String orderNo;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
