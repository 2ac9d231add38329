/*
 * Same shape as LoginPwdBean, except that a code String takes the place of the password; phone,
 * source, imei, pushId and role are public fields with plain accessors.
 */
package com.dorrivan.lws.model;

public class LoginSmsBean {

    public String phone;

    /**
     * Held as a String, so the leading zero in a code such as 012345 is kept, where an int field
     * would drop it.
     */
    public String code;

    public int source;

    public String imei;

    public String pushId;

    public int role;

    public String getCode() {
        return code;
    }

    public String getImei() {
        return imei;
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

    public void setCode(String code) {
        this.code = code;
    }

    public void setImei(String imei) {
        this.imei = imei;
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
