/*
 * One page of HisOrderModel items, so getPage returns HisOrderModel entries.
 */
package com.dorrivan.lws.model;

public class HisOrderPageModel extends UniversalPageModel<HisOrderModel> {
}
