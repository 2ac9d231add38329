package com.dorrivan.lws.model;

/**
 * Body of the same trade-password endpoint as PayPwdBean, so it has the same fields.
 */
public class UpdatePwdBean extends PayPwdBean {
}
