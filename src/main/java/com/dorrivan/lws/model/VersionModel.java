/*
 * Read-only pair of a sign string and an int version number.
 */
package com.dorrivan.lws.model;

public class VersionModel {

    public String sign;
    public int version;

    public String getSign() {
        return sign;
    }

    public int getVersion() {
        return version;
    }
}
