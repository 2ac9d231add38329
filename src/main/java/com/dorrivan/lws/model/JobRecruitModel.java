/*
 * Describes one recruitment listing: number, type name, area id, address, head count, an integer
 * salary, gender and age requirements, a status code, applied and recruited counts, and a separate
 * worker status. Every field is public and has a getter and setter that pass the value through
 * unchanged.
 */
package com.dorrivan.lws.model;

/**
 * status and workerStatus are two independent int codes; setting one leaves the other untouched,
 * and both start at 0.
 */
public class JobRecruitModel {

    /**
     * 用工编号；用工编号
     */
    public String recruitNo;

    /**
     * 雇员类型名称；雇员类型名称
     */
    public String typeName;

    /**
     * 用工区域；用工区域
     */
    public int workAreaId;

    /**
     * 用工地址；用工地址
     */
    public String addr;

    /**
     * 做工人数；做工人数
     */
    public int num;

    /**
     * 佣金；佣金
     */
    public int salary;

    /**
     * 性别要求；性别要求
     */
    public int gender;

    /**
     * 年龄下限；年龄下限
     */
    public int ageLow;

    /**
     * 年龄上限；年龄上限
     */
    public int ageHigh;

    /**
     * 状态
     */
    public int status;

    /**
     * 已报名数量；已报名数量
     */
    public int apply;

    /**
     * 招募数量；招募数量
     */
    public int enroll;

    /**
     * 求职者状态
     */
    public int workerStatus;

    public String getAddr() {
        return addr;
    }

    public int getAgeHigh() {
        return ageHigh;
    }

    public int getAgeLow() {
        return ageLow;
    }

    public int getApply() {
        return apply;
    }

    public int getEnroll() {
        return enroll;
    }

    public int getGender() {
        return gender;
    }

    public int getNum() {
        return num;
    }

    public String getRecruitNo() {
        return recruitNo;
    }

    /**
     * The salary is an int here, while JobRecruitDetailModel uses a double, so copying a detail
     * amount such as 150.5 into this field needs a cast that drops the fraction and leaves 150.
     */
    public int getSalary() {
        return salary;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getWorkAreaId() {
        return workAreaId;
    }

    public int getWorkerStatus() {
        return workerStatus;
    }


    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Age bounds are stored separately with no ordering check, so a range such as 18 to 50 has to
     * be set as a pair of calls by the caller.
     */
    public void setAgeHigh(int ageHigh) {
        this.ageHigh = ageHigh;
    }

    public void setAgeLow(int ageLow) {
        this.ageLow = ageLow;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public void setEnroll(int enroll) {
        this.enroll = enroll;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecruitNo(String recruitNo) {
        this.recruitNo = recruitNo;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWorkAreaId(int workAreaId) {
        this.workAreaId = workAreaId;
    }

    public void setWorkerStatus(int workerStatus) {
        this.workerStatus = workerStatus;
    }
}
