/*
 * Mutable record of one order: location text, coordinates, several price figures, timestamps,
 * evaluation details, two image lists and int status flags. Every field is public and has a getter
 * and setter that only read or assign it. Nothing checks values or derives one from another, and
 * unset fields keep Java's zero or null. Callers must fill and interpret each field themselves.
 * Both image lists are held by reference, so later changes to a list also show through this
 * object.
 */
package com.dorrivan.lws.model;

import java.util.List;

public class OrderModel {

    /**
     * The price fields are doubles, so sums and comparisons of amounts can carry binary rounding
     * error. Nothing here enforces a relation between them, such as one price being another plus a
     * spread.
     */
    public double actualPrice;
    public String addr;
    public String area;
    public String avatar;
    public String city;
    /**
     * createTime and dateBegin are longs while evaluateTime is a String, so the three time values
     * need different handling when compared or formatted.
     */
    public long createTime;
    public long dateBegin;
    public String descr;
    public double distancePrice;
    public String evaluateContent;
    public String evaluateTime;
    /**
     * Null until set, and the getter returns the same list object, not a copy.
     */
    public List<String> evaluateImage;
    /**
     * Coordinates are kept as text, so they must be parsed before any numeric use and may be null
     * or malformed.
     */
    public String lat;
    public String lon;
    public String name;
    public String nickName;
    public String orderNo;
    public double orderPrice;
    /**
     * phone, name and nickName are stored as given, with no validation, and are null until set.
     */
    public String phone;
    public double priceSpread;
    public String province;
    public double quotedPrice;
    /**
     * scores and status are plain ints with no range check, so an object that was never set
     * reports zero for both.
     */
    public int scores;
    public int spreadCount;
    public double startPrice;
    public int status;
    public String typeName;
    public String workType;
    /**
     * setImage stores the caller's list itself, the same as setEvaluateImage.
     */
    public List<String> image;
    public int isComplain; //是否点击投诉
    public int isEvaluate; //是否评价

    public double getActualPrice() {
        return actualPrice;
    }

    public String getAddr() {
        return addr;
    }

    public String getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getDateBegin() {
        return dateBegin;
    }

    public String getDescr() {
        return descr;
    }

    public double getDistancePrice() {
        return distancePrice;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public String getPhone() {
        return phone;
    }

    public double getPriceSpread() {
        return priceSpread;
    }

    public String getProvince() {
        return province;
    }

    public double getQuotedPrice() {
        return quotedPrice;
    }

    public int getScores() {
        return scores;
    }

    public int getSpreadCount() {
        return spreadCount;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWorkType() {
        return workType;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDistancePrice(double distancePrice) {
        this.distancePrice = distancePrice;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriceSpread(double priceSpread) {
        this.priceSpread = priceSpread;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQuotedPrice(double quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setSpreadCount(int spreadCount) {
        this.spreadCount = spreadCount;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getEvaluateImage() {
        return evaluateImage;
    }

    public void setEvaluateImage(List<String> evaluateImage) {
        this.evaluateImage = evaluateImage;
    }


    public int getIsComplain() {
        return isComplain;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    /**
     * The parameter is named complain but assigns isComplain. The int is stored as given, with no
     * restriction to a flag range.
     */
    public void setIsComplain(int complain) {
        isComplain = complain;
    }

    /**
     * Works the same as setIsComplain: the int is stored unchanged, and getIsEvaluate returns
     * exactly that value.
     */
    public void setIsEvaluate(int evaluate) {
        isEvaluate = evaluate;
    }
}
