/*
 * Write-only body for an agent application: the caller fills city id, name, phone, type and code
 * through setters, and no getters exist.
 */
package com.dorrivan.lws.model;

public class AgentApplyModel {

    public int cityId;
    public String name;
    public String phone;
    public int type;
    public String code;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
