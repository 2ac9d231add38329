/*
 * One page of BankModel items, so getPage returns BankModel entries.
 */
package com.dorrivan.lws.model;

public class BankPageModel extends UniversalPageModel<BankModel> {
}
