/*
 * Read-only summary of a finished order. Times and totalFee are strings while actualPay is a
 * double, so the two amounts need different handling; orderNo names the order, orderPayNo the
 * payment.
 */
package com.dorrivan.lws.model.order;

public class OrderFinishInfoModel {

    public String finishTime;
    public String payTime;
    public String totalFee;
    public double actualPay;
    public String orderNo;
    public String orderPayNo;

    public String getFinishTime() {
        return finishTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public double getActualPay() {
        return actualPay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPayNo() {
        return orderPayNo;
    }
}
