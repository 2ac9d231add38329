/*
 * Trade-password request with a code, a new password and an old password; UpdatePwdBean inherits
 * all three fields and setters.
 */
package com.dorrivan.lws.model;

public class PayPwdBean {

    public String code;
    public String newPassword;
    public String oldPassword;

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
