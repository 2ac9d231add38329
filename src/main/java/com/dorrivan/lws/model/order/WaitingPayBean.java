/*
 * Holds one pending payment amount as a double, read through getTotalPay.
 */
package com.dorrivan.lws.model.order;

public class WaitingPayBean {

    public double totalPay;

    public double getTotalPay() {
        return totalPay;
    }
}
