/*
 * Describes one bill entry: its id, amount, two integer type codes, linked order number, target
 * account, a numeric timestamp and a remark. Each value sits in a public field with a getter and
 * setter that pass it through unchanged.
 */
package com.dorrivan.lws.model;

/**
 * No invariant links the fields; orderNo and targetNo can stay null while fee is set, and no
 * setter rejects a negative or zero amount.
 */
public class BillModel {

    /**
     * ID；ID
     */
    public String billNo;

    /**
     * 费用；费用
     */
    public double fee;

    /**
     * 类型；类型
     */
    public int type;

    /**
     * 账单类型；账单类型
     */
    public int billType;

    /**
     * 关联订单号；关联订单号
     */
    public String orderNo;

    /**
     * 目标账户；目标账户
     */
    public String targetNo;

    /**
     * 时间；时间
     */
    public long time;

    /**
     * 备注；备注
     */
    public String remark;


    public String getBillNo() {
        return billNo;
    }

    public int getBillType() {
        return billType;
    }

    public double getFee() {
        return fee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getTargetNo() {
        return targetNo;
    }

    /**
     * The time is a long, unlike the String creation times in the other models, so callers can
     * compare or sort it numerically without parsing.
     */
    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }


    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTargetNo(String targetNo) {
        this.targetNo = targetNo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
