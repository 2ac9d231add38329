/*
 * Read-only complaint tag with an int id and a title string.
 */
package com.dorrivan.lws.model.order;

public class OrderComplaintTagModel {

    public int id;
    public String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
