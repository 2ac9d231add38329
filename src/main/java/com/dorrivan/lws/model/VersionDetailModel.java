/*
 * Mutable holder of an int version and an int isForce, plus the Strings sign, updateLog,
 * updateTime and url, all public with plain getters and setters.
 */
package com.dorrivan.lws.model;

public class VersionDetailModel {

    /**
     * isForce is an int flag stored as given, and it is zero when unset.
     */
    public int isForce;
    public String sign;
    public String updateLog;
    public String updateTime;
    public String url;
    /**
     * version is an int, so versions compare numerically (for example 12 > 9), unlike the String
     * updateTime.
     */
    public int version;

    public int getIsForce() {
        return isForce;
    }

    public String getSign() {
        return sign;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
