/*
 * Read-only listing of a published task order: type name, city and area, orderNo, description,
 * coordinates, start and creation times, and images. Every field is a string or string list with a
 * getter and no setter.
 */
package com.dorrivan.lws.model.order;

import java.util.List;

public class TaskOrderPublicModel {

    public String typeName;
    public String city;
    public String area;
    public String orderNo;
    public String descr;
    /**
     * lat and lon are strings, so they must be parsed before any distance or map use.
     */
    public String lat;
    public String lon;
    public String dateBegin;
    public String createTime;
    public List<String> image;

    public String getTypeName() {
        return typeName;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDescr() {
        return descr;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImage() {
        return image;
    }
}
