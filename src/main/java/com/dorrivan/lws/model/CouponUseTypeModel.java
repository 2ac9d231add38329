/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dorrivan.lws.model;

public class CouponUseTypeModel {

}
