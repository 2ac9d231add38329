/*
 * Mutable holder of a double fee and a String thirdPayModel, each with a plain getter and setter.
 * Because fee is a double, it can carry binary rounding error.
 */
package com.dorrivan.lws.model;

public class RechargeModel {

    public double fee;
    public String thirdPayModel;

    public double getFee() {
        return fee;
    }

    public String getThirdPayModel() {
        return thirdPayModel;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setThirdPayModel(String thirdPayModel) {
        this.thirdPayModel = thirdPayModel;
    }
}
