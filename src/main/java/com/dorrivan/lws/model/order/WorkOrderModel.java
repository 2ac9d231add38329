/*
 * Request body for creating a work order: address, area id, description, begin time, image list,
 * coordinates as strings, work type id and order type. Only setters exist, so callers fill it
 * field by field, and any field never set stays null or 0.
 */
package com.dorrivan.lws.model.order;

import java.util.List;

public class WorkOrderModel {

    public String addr;
    public int areaId;
    public String descr;
    public String begin;
    public List<String> image;
    public String lat;
    public String lon;
    public int typeId;
    public int orderType;

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
