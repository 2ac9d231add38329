/*
 * Carries one bank card entry as public fields: a fee, card number, id, name and integer card
 * type. Plain accessors read or write these fields unchanged.
 */
package com.dorrivan.lws.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object pass through Java serialization; every field is
 * a primitive or a String, so each of them can be serialized.
 */
public class BankModel implements Serializable {

    /**
     * 费用；费用
     */
    public double fee;

    /**
     * 银行卡号；银行卡号
     */
    public String bankNumber;

    /**
     * ID；ID
     */
    public String bankId;

    /**
     * 银行名称；银行名称
     */
    public String bankName;

    /**
     * 银行卡类型；银行卡类型
     */
    public int type;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public double getFee() {
        return fee;
    }

    public int getType() {
        return type;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    /**
     * The fee is a double, so any amount held here carries binary floating-point rounding.
     */
    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setType(int type) {
        this.type = type;
    }
}
