/*
 * Read-only leaf with string id, name and image, the fields of WoCaItemModel without children.
 */
package com.dorrivan.lws.model;

public class WoCaSubItemModel {

    public String id;
    public String name;
    public String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
