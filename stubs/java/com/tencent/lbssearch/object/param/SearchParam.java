// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: a place search request, in a city (Region) or around a point (Nearby).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SearchParam {
    public interface Boundary {
    }

    private String keyword;
    private Boundary boundary;

    public SearchParam() {
    }

    public SearchParam(String keyword, Boundary boundary) {
        this.keyword = keyword;
        this.boundary = boundary;
    }

    public SearchParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchParam boundary(Boundary boundary) {
        this.boundary = boundary;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public Boundary getBoundary() {
        return boundary;
    }

    public static class Region implements Boundary {
        public String city;

        public Region() {
        }

        public Region(String city) {
            this.city = city;
        }

        public Region poi(String city) {
            this.city = city;
            return this;
        }
    }

    public static class Nearby implements Boundary {
        public LatLng point;
        public int r = 1000;
        public boolean autoExtend;

        public Nearby() {
        }

        public Nearby(LatLng point, int r) {
            this.point = point;
            this.r = r;
        }

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int r) {
            this.r = r;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }
    }
}
