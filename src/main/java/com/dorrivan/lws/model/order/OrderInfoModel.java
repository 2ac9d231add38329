/*
 * Read-only detail of one order: place (lat and lon as strings, city, area, addr), description,
 * work type name and id, phone, worker name and avatar, start and creation times, several int
 * state codes, two prices, images, pending payments and the worker's last location. No setters
 * exist; each getter returns its field as stored, lists and the nested LastLocation included.
 */
package com.dorrivan.lws.model.order;

import java.util.List;

public class OrderInfoModel {

    public String orderNo;
    /**
     * Coordinates are strings, unlike the double prices, so map or distance use has to parse them
     * first.
     */
    public String lat;
    public String lon;
    public String city;
    public String area;
    public String addr;
    public String descr;
    public String workType;
    public int workTypeId;
    public String phone;
    public String workerName;
    public String workerAvatar;
    public String dateBegin;
    public String createTime;
    /**
     * type, status, cancelStatus, isComplain and isEvaluate are plain ints with no named values
     * here; an absent value reads as 0.
     */
    public int type;
    public int status;
    public int cancelStatus;
    public int isComplain;
    public int isEvaluate;
    public double actualPrice;
    public double quotedPrice;
    public List<String> image;
    /**
     * Each WaitingPayBean holds one totalPay amount; the list may be null or empty, and
     * getWaitingPay returns it as is.
     */
    public List<WaitingPayBean> waitingPay;
    public LastLocation lastLocation;

    public String getOrderNo() {
        return orderNo;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }

    public String getDescr() {
        return descr;
    }

    public String getWorkType() {
        return workType;
    }

    public int getWorkTypeId() {
        return workTypeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerAvatar() {
        return workerAvatar;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public int getIsComplain() {
        return isComplain;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public double getActualPrice() {
        return actualPrice;
    }

    public double getQuotedPrice() {
        return quotedPrice;
    }

    public List<String> getImage() {
        return image;
    }

    public List<WaitingPayBean> getWaitingPay() {
        return waitingPay;
    }

    public LastLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * The worker's last reported position.
     */
    public static class LastLocation {

        public String lat;
        public String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
