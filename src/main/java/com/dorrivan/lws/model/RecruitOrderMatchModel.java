/*
 * Mutable set of criteria: an int areaId, latitude and longitude as Strings, an int salaryLow and
 * an int array typeId, all public with plain accessors.
 */
package com.dorrivan.lws.model;

public class RecruitOrderMatchModel {

    public int areaId;
    public String lat;
    public String lon;
    public int salaryLow;
    /**
     * The array is stored and returned by reference, so editing it after setTypeId also changes
     * this object. It is null until set.
     */
    public int[] typeId;

    public int getAreaId() {
        return areaId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public int getSalaryLow() {
        return salaryLow;
    }

    public int[] getTypeId() {
        return typeId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setSalaryLow(int salaryLow) {
        this.salaryLow = salaryLow;
    }

    public void setTypeId(int[] typeId) {
        this.typeId = typeId;
    }
}
