// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: makes CameraUpdates; a bounds update picks the largest zoom that shows the whole box.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return position;
            }
        });
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        });
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int width, int height, float density) {
                float zoom = current.zoom;
                int w = width - 2 * padding, h = height - 2 * padding;
                if (w > 0 && h > 0) {
                    double spanX = Projection.worldX(bounds.northeast.longitude, 0, density)
                            - Projection.worldX(bounds.southwest.longitude, 0, density);
                    double spanY = Projection.worldY(bounds.southwest.latitude, 0, density)
                            - Projection.worldY(bounds.northeast.latitude, 0, density);
                    double zx = spanX > 0 ? Math.log(w / spanX) / Math.log(2) : TencentMap.MAX_ZOOM;
                    double zy = spanY > 0 ? Math.log(h / spanY) / Math.log(2) : TencentMap.MAX_ZOOM;
                    zoom = (float) Math.max(TencentMap.MIN_ZOOM, Math.min(TencentMap.MAX_ZOOM, Math.min(zx, zy)));
                }
                return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
            }
        });
    }
}
