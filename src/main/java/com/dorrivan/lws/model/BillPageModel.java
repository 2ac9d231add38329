/*
 * One page of BillModel items, so getPage returns BillModel entries.
 */
package com.dorrivan.lws.model;

public class BillPageModel extends UniversalPageModel<BillModel> {
}
