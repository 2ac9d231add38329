/*
 * Mutable order summary with the same fields as TaskOrderModel except dateBegin. Here matchTime is
 * a long and price is a double, and every field is public with plain accessors.
 */
package com.dorrivan.lws.model;

public class TaskOrderModelSimple {

    public int evaluateScores;
    /**
     * Same int flag as TaskOrderModel.isEvaluate, stored without any check.
     */
    public int isEvaluate;
    /**
     * matchTime is a long here but a String in TaskOrderModel, so values cannot be copied between
     * the two classes without conversion.
     */
    public long matchTime;
    public String orderNo;
    /**
     * A double price can hold fractions but can also carry binary rounding error, unlike the long
     * in TaskOrderModel.
     */
    public double price;
    public int status;
    public String typeImage;
    public String typeName;

    public int getEvaluateScores() {
        return evaluateScores;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setEvaluateScores(int evaluateScores) {
        this.evaluateScores = evaluateScores;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
