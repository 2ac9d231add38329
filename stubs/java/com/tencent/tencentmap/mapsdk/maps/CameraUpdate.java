// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: a change of camera, applied to the current camera and the view's size.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
