// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: a walking route request.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class WalkingParam extends RoutePlanningParam {
    public WalkingParam() {
    }

    public WalkingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }
}
