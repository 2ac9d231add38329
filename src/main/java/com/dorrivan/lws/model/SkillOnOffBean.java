/*
 * Pairs an int skillId with an int status, both public with plain accessors. status accepts any
 * int, with no range restriction.
 */
package com.dorrivan.lws.model;

public class SkillOnOffBean {

    public int skillId;
    public int status;

    public int getSkillId() {
        return skillId;
    }

    public int getStatus() {
        return status;
    }

    public void setSkillId(int skillId) {
        this.skillId = skillId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
