/*
 * Read-only recruitment application: applyNo, phone, name and avatar, plus int age, gender and
 * status; each getter returns its field unchanged, and a missing int reads as 0.
 */
package com.dorrivan.lws.model.recruit;

public class RecruitApplyModel {

    public String applyNo;
    public String phone;
    public String name;
    public String avatar;
    public int age;
    public int gender;
    public int status;

    public String getApplyNo() {
        return applyNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getStatus() {
        return status;
    }
}
