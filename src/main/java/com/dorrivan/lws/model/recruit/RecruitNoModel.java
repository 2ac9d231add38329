/*
 * Holds the recruit number string returned after publishing; null until set.
 */
package com.dorrivan.lws.model.recruit;

//发布零工后返回的零工着号
public class RecruitNoModel {
    public String recruitNo;

    public String getRecruitNo() {
        return recruitNo;
    }

    public void setRecruitNo(String recruitNo) {
        this.recruitNo = recruitNo;
    }
}
