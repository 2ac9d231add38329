/*
 * Bundles a deposit amount, a bank id and a trade password as public fields with pass-through
 * accessors.
 */
package com.dorrivan.lws.model;

public class DepositBean {

    public double fee;
    public String bankId;
    /**
     * Held as a plain String and returned by the getter unchanged.
     */
    public String tradePassword;

    public String getBankId() {
        return bankId;
    }

    public double getFee() {
        return fee;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}
