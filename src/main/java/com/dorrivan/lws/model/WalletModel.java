/*
 * Mutable wallet summary of five double amounts and an int account status, all public with plain
 * accessors.
 */
package com.dorrivan.lws.model;

public class WalletModel {

    /**
     * The amounts are set independently. Nothing here keeps fee equal to allowWithdraw plus
     * notAllowWithdraw, or to income minus outcome, so callers must not assume those sums hold.
     */
    public double allowWithdraw;  //可提现
    public double fee;  //总额
    public double income;  //收入
    public double notAllowWithdraw;  //不可提现
    public double outcome;  //支出
    /**
     * status is stored as any int, and an unset object reads 0.
     */
    public int status;  //账户状态 1-冻结 0-正常 2-注销

    public double getAllowWithdraw() {
        return allowWithdraw;
    }

    public double getFee() {
        return fee;
    }

    public double getIncome() {
        return income;
    }

    public double getNotAllowWithdraw() {
        return notAllowWithdraw;
    }

    public double getOutcome() {
        return outcome;
    }

    public int getStatus() {
        return status;
    }

    public void setAllowWithdraw(double allowWithdraw) {
        this.allowWithdraw = allowWithdraw;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setNotAllowWithdraw(double notAllowWithdraw) {
        this.notAllowWithdraw = notAllowWithdraw;
    }

    public void setOutcome(double outcome) {
        this.outcome = outcome;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
