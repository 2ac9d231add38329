/*
 * Request pairing an orderNo with a thirdPayModel string and an int type, each stored unchecked by
 * its setter.
 */
package com.dorrivan.lws.model.order;

public class OrderPayThirdModel {

    public String orderNo;
    public String thirdPayModel;
    public int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setThirdPayModel(String thirdPayModel) {
        this.thirdPayModel = thirdPayModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
