/*
 * Holds one invite record as five mutable values. Each value can be read or written directly
 * through its public field or through the matching getter and setter, which touch the same storage
 * and do no checks.
 */
package com.dorrivan.lws.model;

/**
 * Nothing is initialized here, so a new instance has null strings and a type of 0 until something
 * sets them.
 */
public class AgentInviteRecordModel {

    /**
     * ID；ID
     */
    public String userId;

    /**
     * 手机号；手机号
     */
    public String phone;

    /**
     * 类型；类型
     */
    public int type;

    /**
     * 创建时间；创建时间
     */
    public String gmtCreate;

    /**
     * 内容；内容
     */
    public String content;


    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
