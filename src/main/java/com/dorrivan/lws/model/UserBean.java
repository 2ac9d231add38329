/*
 * Mutable holder of four Strings: a code, an old phone, a new phone and a nickname, each with a
 * plain getter and setter.
 */
package com.dorrivan.lws.model;

public class UserBean {

    public String code;
    /**
     * oldPhone and newPhone are independent. Nothing here checks that they differ or that they are
     * non-null.
     */
    public String oldPhone;
    public String newPhone;
    public String nickName;

    public String getCode() {
        return code;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }
}
