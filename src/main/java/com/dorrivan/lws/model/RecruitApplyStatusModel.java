/*
 * Pairs a String applyNo with an int status, both public with plain accessors. status holds
 * whatever int is set and is zero by default.
 */
package com.dorrivan.lws.model;

public class RecruitApplyStatusModel {
    public String applyNo;
    public int status;

    public String getApplyNo() {
        return applyNo;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
