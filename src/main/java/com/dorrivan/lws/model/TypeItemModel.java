/*
 * Serializable holder of seven upper-case String fields. Each has a getter and setter that repeat
 * the field name exactly, such as getTYPENAME for TYPENAME.
 */
package com.dorrivan.lws.model;

import java.io.Serializable;

public class TypeItemModel implements Serializable{

    /**
     * All ids are Strings, so they compare with equals, not numerically. For example, "10" and
     * "010" are different values.
     */
    public String ID;
    public String PICURL;
    public String PID;
    public String TID;
    public String TYPENAME;
    public String YSVALUE;
    public String YSZID;

    public String getID() {
        return ID;
    }

    public String getPICURL() {
        return PICURL;
    }

    public String getPID() {
        return PID;
    }

    public String getTID() {
        return TID;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public String getYSVALUE() {
        return YSVALUE;
    }

    public String getYSZID() {
        return YSZID;
    }

    /**
     * Setter parameters share the field names, so "this." is needed to assign the field rather
     * than the parameter itself.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPICURL(String PICURL) {
        this.PICURL = PICURL;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public void setYSVALUE(String YSVALUE) {
        this.YSVALUE = YSVALUE;
    }

    public void setYSZID(String YSZID) {
        this.YSZID = YSZID;
    }
}
