/*
 * Holds a short summary of one job: recruit number, title, company name, area, tag list, head
 * count, salary range and enrollment count, exposed as public fields with plain accessors.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class JobModel {

    public String recruitNo;
    public String title;
    public String companyName;
    public String area;
    /**
     * The tag list is shared by reference through getWorkTag and setWorkTag, so a caller that
     * edits the returned list also changes this object; the list stays null until set.
     */
    public List<String> workTag;
    public int num;
    /**
     * Salary bounds are ints here, whereas JobRecruitDetailModel keeps its amount as a double.
     */
    public int salaryLow;
    public int salaryHigh;
    /**
     * No check here relates enroll to num.
     */
    public int enroll;

    public String getArea() {
        return area;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getEnroll() {
        return enroll;
    }

    public int getNum() {
        return num;
    }

    public String getRecruitNo() {
        return recruitNo;
    }

    public int getSalaryHigh() {
        return salaryHigh;
    }

    public int getSalaryLow() {
        return salaryLow;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getWorkTag() {
        return workTag;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEnroll(int enroll) {
        this.enroll = enroll;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecruitNo(String recruitNo) {
        this.recruitNo = recruitNo;
    }

    public void setSalaryHigh(int salaryHigh) {
        this.salaryHigh = salaryHigh;
    }

    public void setSalaryLow(int salaryLow) {
        this.salaryLow = salaryLow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkTag(List<String> workTag) {
        this.workTag = workTag;
    }
}
