// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: a line kept in the map's memory; the map view draws it.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    /** Told when the line is removed, so the map can drop it. */
    public interface Owner {
        void onPolylineRemoved(Polyline polyline);
    }

    private final Owner owner;
    private final List<LatLng> points;
    private final int color;
    private final float width;

    public Polyline(Owner owner, PolylineOptions options) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        owner.onPolylineRemoved(this);
    }
}
