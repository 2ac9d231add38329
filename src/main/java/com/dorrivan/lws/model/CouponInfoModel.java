/*
 * Describes one coupon definition: its identity, a receive window and a use window held as
 * strings, a minimum spend, a fixed amount and a discount rate, issue and receive counts, a
 * per-person limit, platform and usage-restriction codes, and a list of restriction targets. Every
 * value sits in a public field whose getter and setter copy nothing and check nothing. The fields
 * are independent; nothing here ties couponFee or couponDiscount to couponType or compares
 * receiveCount with publishCount.
 */
package com.dorrivan.lws.model;

import java.util.List;

/**
 * The four window bounds are Strings, so ordering them means parsing them; a plain String
 * comparison only orders them correctly if every value shares one fixed-width format.
 */
public class CouponInfoModel {

    /**
     * 优惠券号；优惠券号
     */
    public String couponNo;

    /**
     * 优惠券名称；优惠券名称
     */
    public String couponName;

    /**
     * 优惠券类型；优惠券类型
     */
    public int couponType;

    /**
     * 领取开始时间；领取开始时间
     */
    public String receiveStartTime;

    /**
     * 领取结束时间；领取结束时间
     */
    public String receiveEndTime;

    /**
     * 使用开始时间；使用开始时间
     */
    public String useStartTime;

    /**
     * 使用结束时间；使用结束时间
     */
    public String useEndTime;

    /**
     * 最低消费额；最低消费额
     */
    public double couponMinPoint;

    /**
     * 优惠券内容；优惠券内容
     */
    public String couponContent;

    /**
     * 优惠金额；优惠金额
     */
    public double couponFee;


    /**
     * 优惠比率；优惠比率
     */
    public double couponDiscount;

    /**
     * 发行数量；发行数量
     */
    public int publishCount;

    /**
     * 领取数量；领取数量
     */
    public int receiveCount;

    /**
     * 每人限领；每人限领
     */
    public int couponPerLimit;

    /**
     * 平台限制；平台限制
     */
    public int couponPlatform;

    /**
     * 活动使用限制类型；活动使用限制类型
     */
    public int couponUseType;

    /**
     * 活动使用限制对象；活动使用限制对象
     */
    public List<CouponUseTypeModel> useTypeList;

    public String getCouponContent() {
        return couponContent;
    }

    /**
     * Returned as stored; the class does not limit the rate to any range.
     */
    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getCouponFee() {
        return couponFee;
    }

    public double getCouponMinPoint() {
        return couponMinPoint;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    /**
     * A plain int that defaults to 0; the class gives 0 no special meaning.
     */
    public int getCouponPerLimit() {
        return couponPerLimit;
    }

    public int getCouponPlatform() {
        return couponPlatform;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getCouponUseType() {
        return couponUseType;
    }

    /**
     * No method here derives a remainder from this count or checks that receiveCount stays at or
     * below it.
     */
    public int getPublishCount() {
        return publishCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public String getReceiveEndTime() {
        return receiveEndTime;
    }

    public String getReceiveStartTime() {
        return receiveStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    /**
     * Returns the stored list reference itself, so edits a caller makes to it change this coupon's
     * list; it is null until setUseTypeList runs or the field is assigned.
     */
    public List<CouponUseTypeModel> getUseTypeList() {
        return useTypeList;
    }


    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponFee(double couponFee) {
        this.couponFee = couponFee;
    }

    public void setCouponMinPoint(double couponMinPoint) {
        this.couponMinPoint = couponMinPoint;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setCouponPerLimit(int couponPerLimit) {
        this.couponPerLimit = couponPerLimit;
    }

    public void setCouponPlatform(int couponPlatform) {
        this.couponPlatform = couponPlatform;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setCouponUseType(int couponUseType) {
        this.couponUseType = couponUseType;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setReceiveEndTime(String receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public void setReceiveStartTime(String receiveStartTime) {
        this.receiveStartTime = receiveStartTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and accepts null.
     */
    public void setUseTypeList(List<CouponUseTypeModel> useTypeList) {
        this.useTypeList = useTypeList;
    }
}
