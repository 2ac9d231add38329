/*
 * Groups an order number, a code, an integer type and a double price as public fields with
 * pass-through accessors.
 */
package com.dorrivan.lws.model;

public class OrderBean {

    /**
     * 订单编号 orderNo
     */
    public String orderNo;

    public String code;
    /**
     * 类型
     */
    public int type;
    /**
     * 价格
     */
    public double price;

    public String getCode() {
        return code;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The price is a double with no range check, so a negative or zero price is accepted as given.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setType(int type) {
        this.type = type;
    }
}
