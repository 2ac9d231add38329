/*
 * Read-only payment data: orderPayNo, payInfo and thirdId, all strings returned unchanged by their
 * getters.
 */
package com.dorrivan.lws.model.order;

public class OrderPayInfoModel {

    public String orderPayNo;
    public String payInfo;
    public String thirdId;

    public String getOrderPayNo() {
        return orderPayNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getThirdId() {
        return thirdId;
    }
}
