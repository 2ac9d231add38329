// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: a reverse geocoding request.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private LatLng location;
    private boolean getPoi;
    private PoiOptions poiOptions;

    public Geo2AddressParam() {
    }

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    public Geo2AddressParam location(LatLng location) {
        this.location = location;
        return this;
    }

    public Geo2AddressParam getPoi(boolean getPoi) {
        this.getPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public boolean isGetPoi() {
        return getPoi;
    }

    /** The radius in metres within which places are listed (1000 unless set). */
    public int getPoiRadius() {
        return poiOptions != null && poiOptions.radius > 0 ? poiOptions.radius : 1000;
    }

    public static class PoiOptions {
        int radius;
        int policy;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }
    }
}
