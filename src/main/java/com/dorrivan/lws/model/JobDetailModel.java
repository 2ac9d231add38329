/*
 * Describes one job posting in full: title, contact name, sex and phone, address with longitude
 * and latitude, salary, age and experience ranges, head counts, start and end times, description,
 * education code, image and tag lists, status, region fields and creation time. All of these are
 * public fields with getters and setters that return or store the value unchanged. Each range is
 * held as two separate ints, and no method checks that the low bound stays at or below the high
 * one.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class JobDetailModel {

    public String title;
    public String name;
    public int sex;
    public String phone;
    public String addr;
    /**
     * Longitude and latitude are kept as Strings, so any distance calculation must parse them
     * first.
     */
    public String lon;
    public String lat;
    /**
     * Paired with salaryHigh as two plain ints; for a range of 3000 to 5000 each is set
     * separately, and nothing enforces 3000 at or below 5000.
     */
    public int salaryLow;
    public int salaryHigh;
    public int ageLow;
    public int ageHigh;
    public int yearLow;
    public int yearHigh;
    /**
     * enroll, apply and num are separate counts; no method here computes one from another or caps
     * apply at num.
     */
    public int enroll;
    public int apply;
    /**
     * An int code; the class gives no value a special meaning.
     */
    public int applyStatus;
    public int num;
    /**
     * dateBegin and dateEnd are longs while createTime is a String, so only the first two can be
     * compared numerically without parsing.
     */
    public long dateBegin;
    public long dateEnd;
    public String descr;
    public int education;
    /**
     * The image and workTag lists are held by reference; the getters return the same list objects,
     * and the setters keep whatever list is passed, including null.
     */
    public List<String> image;
    public List<String> workTag;
    public int status;
    /**
     * Region fields are Strings here, whereas JobRecruitDetailModel keeps its region fields as int
     * ids.
     */
    public String province;
    public String city;
    public String area;
    public String createTime;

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

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDateBegin() {
        return dateBegin;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public String getDescr() {
        return descr;
    }

    public int getEducation() {
        return education;
    }

    public int getEnroll() {
        return enroll;
    }

    public List<String> getImage() {
        return image;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getSalaryHigh() {
        return salaryHigh;
    }

    public int getSalaryLow() {
        return salaryLow;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getWorkTag() {
        return workTag;
    }

    public int getYearHigh() {
        return yearHigh;
    }

    public int getYearLow() {
        return yearLow;
    }


    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAgeHigh(int ageHigh) {
        this.ageHigh = ageHigh;
    }

    public void setAgeLow(int ageLow) {
        this.ageLow = ageLow;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setEnroll(int enroll) {
        this.enroll = enroll;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSalaryHigh(int salaryHigh) {
        this.salaryHigh = salaryHigh;
    }

    public void setSalaryLow(int salaryLow) {
        this.salaryLow = salaryLow;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkTag(List<String> workTag) {
        this.workTag = workTag;
    }

    public void setYearHigh(int yearHigh) {
        this.yearHigh = yearHigh;
    }

    public void setYearLow(int yearLow) {
        this.yearLow = yearLow;
    }
}
