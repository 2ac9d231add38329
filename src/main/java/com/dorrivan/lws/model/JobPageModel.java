/*
 * One page of JobModel items, so getPage returns JobModel entries.
 */
package com.dorrivan.lws.model;

public class JobPageModel extends UniversalPageModel<JobModel> {
}
