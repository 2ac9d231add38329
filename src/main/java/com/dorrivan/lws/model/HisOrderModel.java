/*
 * Describes one past order: its number, a long match time, String creation and booking dates, a
 * category name and image, a status code, a price, and whether the order was evaluated and its
 * score. Each value is a public field that can be reached directly or through a getter and setter
 * that pass it through unchanged.
 */
package com.dorrivan.lws.model;

/**
 * The time values come in two forms: matchTime is numeric while gmtCreate and dateBegin are
 * Strings, so sorting by creation or booking date needs parsing that this class does not do.
 */
public class HisOrderModel {

    /**
     * 订单编号；订单编号
     */
    public String orderNo;

    /**
     * 时间；时间
     */
    public long matchTime;

    /**
     * 创建时间；创建时间
     */
    public String gmtCreate;

    /**
     * 预约日期；预约日期
     */
    public String dateBegin;

    /**
     * 分类名称
     */
    public String typeName;

    /**
     * 分类图片；分类图片
     */
    public String typeImage;

    /**
     * 状态；状态
     */
    public int status;

    /**
     * 价格；价格
     */
    public double price;

    /**
     * 是否评价；是否评价
     */
    public int isEvaluate;

    /**
     * 评价分数；评价分数
     */
    public int evaluateScores;

    public String getDateBegin() {
        return dateBegin;
    }

    public int getEvaluateScores() {
        return evaluateScores;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * isEvaluate is an int flag rather than a boolean, and no code here ties it to evaluateScores;
     * a record can hold a score while isEvaluate is still 0.
     */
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


    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setEvaluateScores(int evaluateScores) {
        this.evaluateScores = evaluateScores;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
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
