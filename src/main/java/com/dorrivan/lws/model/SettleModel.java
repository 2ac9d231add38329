/*
 * Mutable record of order and payment identifiers, two long timestamps and two double amounts, all
 * public with plain getters and setters.
 */
package com.dorrivan.lws.model;

public class SettleModel {

    public long finishTime;
    /**
     * income and totalFee are independent doubles. Nothing here keeps income at or below totalFee,
     * or derives one from the other.
     */
    public double income;
    public String orderNo;
    public String orderPayNo;
    public long payTime;
    public double totalFee;

    public long getFinishTime() {
        return finishTime;
    }

    public double getIncome() {
        return income;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPayNo() {
        return orderPayNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPayNo(String orderPayNo) {
        this.orderPayNo = orderPayNo;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
