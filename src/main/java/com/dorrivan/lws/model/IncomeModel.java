/*
 * Holds a set of income figures: a fee amount plus month, today and yesterday totals, each a
 * double with a plain getter and setter.
 */
package com.dorrivan.lws.model;

/**
 * The four values are stored independently; nothing checks that today or yesterday stays within
 * month.
 */
public class IncomeModel {

    /**
     * 收入费用；收入费用
     */
    public double fee;
    /**
     * 本月收入
     */
    public double month;

    /**
     * 今日收入
     */
    public double today;

    /**
     * 昨日收入
     */
    public double yesterday;

    public double getFee() {
        return fee;
    }

    public double getMonth() {
        return month;
    }

    public double getToday() {
        return today;
    }

    public double getYesterday() {
        return yesterday;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setMonth(double month) {
        this.month = month;
    }

    public void setToday(double today) {
        this.today = today;
    }

    public void setYesterday(double yesterday) {
        this.yesterday = yesterday;
    }
}
