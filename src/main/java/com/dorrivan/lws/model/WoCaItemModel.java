/*
 * Nested category node: id, name and image are strings, typeShowInTop is an int, and child holds
 * further WoCaItemModel nodes, so the tree can nest to any depth. typeShowInTop has a getter but
 * no setter, so a node built through the setters keeps it at 0.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class WoCaItemModel {

    public String id;
    public String name;
    public String image;
    public int typeShowInTop;
    public List<WoCaItemModel> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getTypeShowInTop() {
        return typeShowInTop;
    }

    public List<WoCaItemModel> getChild() {
        return child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setChild(List<WoCaItemModel> child) {
        this.child = child;
    }
}
