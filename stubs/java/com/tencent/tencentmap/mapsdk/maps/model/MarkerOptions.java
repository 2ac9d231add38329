// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: what a new marker looks like and where it stands.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
