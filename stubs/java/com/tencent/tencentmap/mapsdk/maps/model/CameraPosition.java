// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: where the camera looks (target), its zoom level, tilt and bearing.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
