/*
 * Groups the values for a phone-and-password login: phone, password, source code, device imei,
 * push id and role code. Each is a public field with a plain getter and setter.
 */
package com.dorrivan.lws.model;

public class LoginPwdBean {

    public String phone;

    /**
     * Kept as a plain String, with no format or length check in the setter.
     */
    public String password;

    public int source;

    public String imei;

    public String pushId;

    /**
     * role and source are ints that default to 0 until set.
     */
    public int role;

    public String getImei() {
        return imei;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPushId() {
        return pushId;
    }

    public int getRole() {
        return role;
    }

    public int getSource() {
        return source;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
