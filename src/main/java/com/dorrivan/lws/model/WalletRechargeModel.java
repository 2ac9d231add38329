/*
 * Holds three Strings (payInfo, rechargeNo and thirdId), each public with a plain getter and
 * setter and null until set.
 */
package com.dorrivan.lws.model;

public class WalletRechargeModel {

    public String payInfo;
    public String rechargeNo;
    public String thirdId;

    public String getPayInfo() {
        return payInfo;
    }

    public String getRechargeNo() {
        return rechargeNo;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public void setRechargeNo(String rechargeNo) {
        this.rechargeNo = rechargeNo;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }
}
