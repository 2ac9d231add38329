/*
 * Callbacks for a chosen map place and for generic state-coded data events.
 */
package app.listener;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public interface MapEventListener {
    void onPlaceSelected(String name, String address, LatLng latLng);
    void onDataEvent(int state, String message, Object obj);
}
