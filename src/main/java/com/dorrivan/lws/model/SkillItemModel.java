/*
 * Tree node with id, name, image and status, whose child list holds nested SkillItemModel entries;
 * status alone has a setter, so only it can change after loading.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class SkillItemModel {

    public int id;
    public String name;
    public String image;
    public int status;
    public List<SkillItemModel> child;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public List<SkillItemModel> getChild() {
        return child;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
