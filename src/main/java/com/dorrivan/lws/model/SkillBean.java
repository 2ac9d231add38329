/*
 * Holds a list of workId strings; setWorkId keeps the reference passed in.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class SkillBean {

    public List<String> workId;

    public void setWorkId(List<String> workId) {
        this.workId = workId;
    }
}
