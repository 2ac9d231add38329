/*
 * Carries a list of integer ids; setIds keeps the reference passed in.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class DelSkillBean {

    public List<Integer> ids;

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
