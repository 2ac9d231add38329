// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: a driving route request.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class DrivingParam extends RoutePlanningParam {
    public enum RoadType {
        DEF, ON_MAIN_ROAD, ON_SIDE_ROAD, ON_MAIN_ROAD_BELOW_BRIDGE, ON_MAIN_ROAD_ON_BRIDGE
    }

    private RoadType roadType = RoadType.DEF;

    public DrivingParam() {
    }

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam roadType(RoadType roadType) {
        this.roadType = roadType;
        return this;
    }
}
