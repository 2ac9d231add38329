// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: turns points into view pixels and back (Web Mercator around the camera target).
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static double worldSize(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    static double worldX(double longitude, float zoom, float density) {
        return (longitude + 180) / 360 * worldSize(zoom, density);
    }

    static double worldY(double latitude, float zoom, float density) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize(zoom, density);
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        float density = map.density();
        // Camera tilt and bearing are ignored here, so on a tilted or rotated map the pixel
        // differs from the SDK's projection, which takes both into account.
        double x = worldX(latLng.longitude, camera.zoom, density) - worldX(camera.target.longitude, camera.zoom, density);
        double y = worldY(latLng.latitude, camera.zoom, density) - worldY(camera.target.latitude, camera.zoom, density);
        return new Point((int) Math.round(map.width() / 2.0 + x), (int) Math.round(map.height() / 2.0 + y));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        float density = map.density();
        double size = worldSize(camera.zoom, density);
        double x = worldX(camera.target.longitude, camera.zoom, density) + point.x - map.width() / 2.0;
        double y = worldY(camera.target.latitude, camera.zoom, density) + point.y - map.height() / 2.0;
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }
}
