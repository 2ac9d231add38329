/*
 * Mutable summary of one task order: begin time, evaluation score and flag, match time, order
 * number, price, status, type image and type name, all public with plain accessors.
 */
package com.dorrivan.lws.model;

public class TaskOrderModel {

    public long dateBegin;
    public int evaluateScores;
    public int isEvaluate;  //1已评价，0未评价
    /**
     * matchTime is a String here while dateBegin is a long, so the two times need different
     * parsing.
     */
    public String matchTime;
    public String orderNo;
    /**
     * price is a long, so it holds whole numbers only. TaskOrderModelSimple keeps price as a
     * double instead.
     */
    public long price;
    /**
     * status is an unchecked int, and an object that was never set reports zero.
     */
    public int status;
    public String typeImage;
    public String typeName;

    public long getDateBegin() {
        return dateBegin;
    }

    public int getEvaluateScores() {
        return evaluateScores;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPrice() {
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

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setEvaluateScores(int evaluateScores) {
        this.evaluateScores = evaluateScores;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrice(long price) {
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
