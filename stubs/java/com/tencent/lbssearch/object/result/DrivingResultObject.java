// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: the routes of a driving request (distance in metres, duration in minutes).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class DrivingResultObject extends BaseObject {
    public Result result;

    public static class Result {
        public List<Route> routes;
    }

    public static class Route {
        public String mode = "DRIVING";
        public float distance;
        public float duration;
        public List<LatLng> polyline;
    }
}
