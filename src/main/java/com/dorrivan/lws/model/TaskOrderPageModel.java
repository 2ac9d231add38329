/*
 * One page of TaskOrderModel items, so getPage returns TaskOrderModel entries.
 */
package com.dorrivan.lws.model;

public class TaskOrderPageModel extends UniversalPageModel<TaskOrderModel> {
}
