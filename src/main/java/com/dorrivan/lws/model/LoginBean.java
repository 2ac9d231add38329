/*
 * Groups a token, a push id, a role code and a source code as public fields with pass-through
 * accessors.
 */
package com.dorrivan.lws.model;

public class LoginBean {

    /**
     * The token is a plain String that starts null and is returned exactly as stored.
     */
    public String token;
    public String pushId;
    public int role;
    public int source;

    public String getPushId() {
        return pushId;
    }

    public int getRole() {
        return role;
    }

    public int getSource() {
        return source;
    }

    public String getToken() {
        return token;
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

    public void setToken(String token) {
        this.token = token;
    }
}
