/*
 * Holds a single double rewardFee with a plain getter and setter.
 */
package com.dorrivan.lws.model;

public class RegisterAndRewardModel {

    public double rewardFee;

    public double getRewardFee() {
        return rewardFee;
    }

    public void setRewardFee(double rewardFee) {
        this.rewardFee = rewardFee;
    }
}
