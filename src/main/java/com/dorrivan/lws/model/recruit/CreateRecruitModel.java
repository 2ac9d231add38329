/*
 * Mutable request body for publishing a gig: area and type ids, gender, head count, salary, an age
 * range, and a location given as longitude and latitude strings plus an address. Every field is
 * public and also exposed through a matching getter and setter, so code using either fields or
 * bean properties sees the same values. No validation happens here: ageLow may exceed ageHigh,
 * unset numbers stay 0 and unset strings stay null.
 */
package com.dorrivan.lws.model.recruit;

//发布零工请求对象
public class CreateRecruitModel {
    public int areaId, typeId,gender;
    public int num;
    public double salary;
    public int ageLow, ageHigh;
    /**
     * Coordinates are kept as text and never parsed here, so their format is whatever the caller
     * sets.
     */
    public String lon;
    public String lat, addr;

    public String getAddr() {
        return addr;
    }
    public int getAgeHigh() {
        return ageHigh;
    }
    public int getAgeLow() {
        return ageLow;
    }
    public int getAreaId() {
        return areaId;
    }

    public int getGender() {
        return gender;
    }

    public String getLat() {
        return lat;
    }
    public String getLon() {
        return lon;
    }
    public int getNum() {
        return num;
    }
    public double getSalary() {
        return salary;
    }
    public int getTypeId() {
        return typeId;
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

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
