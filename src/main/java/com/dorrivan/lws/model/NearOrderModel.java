/*
 * Order title with a position whose latitude and longitude are strings, needing parsing before
 * numeric use.
 */
package com.dorrivan.lws.model;

public class NearOrderModel {

    public String lat;
    public String lon;
    public String title;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTitle() {
        return title;
    }
}
