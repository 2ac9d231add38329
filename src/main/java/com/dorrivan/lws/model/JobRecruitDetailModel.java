/*
 * Describes one recruitment detail together with an application: the recruit number, needed,
 * applied and enrolled counts, two status codes, type id and name, province, city and area ids, an
 * address with latitude and longitude, salary, gender and age range, contact phone, apply number,
 * user id and creation time. Each value is a public field with a getter and setter that pass it
 * through unchanged. Nothing validates a field or derives one field from another.
 */
package com.dorrivan.lws.model;

/**
 * Counts and region ids are ints that default to 0 on a new instance, so this class alone cannot
 * tell an unset workCityId from an id of 0.
 */
public class JobRecruitDetailModel {
    /**
     * 所需人数
     */
    public int recruitNum;

    /**
     * 年龄下限
     */
    public int detailAgeLow;

    /**
     * 招募编号
     */
    public String recruitNo;

    /**
     * 实际报名人数
     */
    public int recruitEnroll;

    /**
     * 状态
     */
    public int recruitStatus;

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 招募类型ID
     */
    public int typeId;

    /**
     * 所在城市ID
     */
    public int workCityId;

    /**
     * 报名编号
     */
    public String applyNo;

    /**
     * 用工金额
     */
    public double detailSalary;

    /**
     * 招募类型名称
     */
    public String typeName;

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 当前报名人数
     */
    public int recruitApply;

    /**
     * 状态
     */
    public int applyStatus;

    /**
     * 性别
     */
    public int detailGender;

    /**
     * 纬度
     */
    public String workLat;

    /**
     * 工作区域ID
     */
    public int workAreaId;

    /**
     * 工作详细地址
     */
    public String workAddr;

    /**
     * 经度
     */
    public String workLon;

    /**
     * 工作所在省ID
     */
    public int workProvinceId;

    /**
     * 年龄上限
     */
    public int detailAgeHigh;

    /**
     * 创建时间
     */
    public String gmtCreate;

    public String getApplyNo() {
        return applyNo;
    }

    /**
     * applyStatus and recruitStatus are separate codes on the same record; reading one says
     * nothing about the other.
     */
    public int getApplyStatus() {
        return applyStatus;
    }

    public int getDetailAgeHigh() {
        return detailAgeHigh;
    }

    public int getDetailAgeLow() {
        return detailAgeLow;
    }

    public int getDetailGender() {
        return detailGender;
    }

    /**
     * The salary is a double, so a sum such as 0.1 plus 0.2 is not exact; any money arithmetic on
     * this value inherits binary rounding.
     */
    public double getDetailSalary() {
        return detailSalary;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * recruitApply, recruitEnroll and recruitNum are read independently; for example, 12 applied,
     * 8 enrolled and 10 needed are stored as given, with no check that 8 stays within 10.
     */
    public int getRecruitApply() {
        return recruitApply;
    }

    public int getRecruitEnroll() {
        return recruitEnroll;
    }

    public String getRecruitNo() {
        return recruitNo;
    }

    public int getRecruitNum() {
        return recruitNum;
    }

    public int getRecruitStatus() {
        return recruitStatus;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkAddr() {
        return workAddr;
    }

    public int getWorkAreaId() {
        return workAreaId;
    }

    public int getWorkCityId() {
        return workCityId;
    }

    /**
     * Latitude and longitude come back as Strings and must be parsed before any numeric use.
     */
    public String getWorkLat() {
        return workLat;
    }

    public String getWorkLon() {
        return workLon;
    }

    public int getWorkProvinceId() {
        return workProvinceId;
    }


    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * The age bounds are two independent ints; setting 50 here and 18 in setDetailAgeLow gives an
     * 18 to 50 range, but reversed values are stored just as readily.
     */
    public void setDetailAgeHigh(int detailAgeHigh) {
        this.detailAgeHigh = detailAgeHigh;
    }

    public void setDetailAgeLow(int detailAgeLow) {
        this.detailAgeLow = detailAgeLow;
    }

    public void setDetailGender(int detailGender) {
        this.detailGender = detailGender;
    }

    public void setDetailSalary(double detailSalary) {
        this.detailSalary = detailSalary;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecruitApply(int recruitApply) {
        this.recruitApply = recruitApply;
    }

    public void setRecruitEnroll(int recruitEnroll) {
        this.recruitEnroll = recruitEnroll;
    }

    public void setRecruitNo(String recruitNo) {
        this.recruitNo = recruitNo;
    }

    public void setRecruitNum(int recruitNum) {
        this.recruitNum = recruitNum;
    }

    public void setRecruitStatus(int recruitStatus) {
        this.recruitStatus = recruitStatus;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Stores the id as given, with no format or null check.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkAddr(String workAddr) {
        this.workAddr = workAddr;
    }

    public void setWorkAreaId(int workAreaId) {
        this.workAreaId = workAreaId;
    }

    public void setWorkCityId(int workCityId) {
        this.workCityId = workCityId;
    }

    public void setWorkLat(String workLat) {
        this.workLat = workLat;
    }

    public void setWorkLon(String workLon) {
        this.workLon = workLon;
    }

    public void setWorkProvinceId(int workProvinceId) {
        this.workProvinceId = workProvinceId;
    }
}
