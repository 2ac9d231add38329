// Stand-in for the Tencent location SDK (TencentLocationSdk), which reads the device's GPS and
// network and which no reachable registry serves: receives fixes and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
