/*
 * Connects the Tencent location SDK to the map. As a LocationSource it receives the map's listener
 * in activate, and forwards each successful SDK fix as an android.location.Location. startUpdates
 * registers POI-level updates and a LocationCallback that gets status changes and the first fix;
 * deactivate removes the updates. lastLatLng is shared between getLastLatLng and
 * onLocationChanged, and onFirstFix fires only while it is still null. So if getLastLatLng finds a
 * cached location first, onFirstFix is not called.
 */
package app.util;

import android.content.Context;
import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class LocationProvider implements LocationSource, TencentLocationListener {

    public Context context;
    /**
     * Remains null until the first successful fix or a cached location is found, and that null
     * state is what triggers onFirstFix.
     */
    public LatLng lastLatLng;
    public OnLocationChangedListener listener;
    public LocationCallback callback;

    public LocationProvider(Context context) {
        this.context = context;
    }

    public TencentLocation getLastLocation() {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        return locationManager.getLastKnownLocation();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // Only stores the map's listener; fixes reach it only after startUpdates has registered
        // this object with the location manager.
        this.listener = listener;
    }

    public LatLng getLastLatLng() {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        TencentLocation lastKnownLocation = locationManager.getLastKnownLocation();
        // When the SDK has no cached location, the previous lastLatLng is returned unchanged,
        // which may be null.
        if (lastKnownLocation != null) {
            lastLatLng = new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        }
        return lastLatLng;
    }

    public void startUpdates(LocationCallback listener) {
        this.callback = listener;
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        TencentLocationRequest request = TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        locationManager.requestLocationUpdates(request, this);
    }

    @Override
    public void deactivate() {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(context);
        // Stops the updates started by startUpdates; listener and callback stay assigned.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String requestType) {
        // Fixes with any other error code are dropped, with neither the listener nor the callback
        // being told.
        if (errorCode == TencentLocation.ERROR_OK) {
            // Copies the SDK fix into a platform Location with provider name "TencentLocation",
            // the type the map's OnLocationChangedListener accepts.
            Location location = new Location("TencentLocation");
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setAltitude(tencentLocation.getAltitude());
            location.setBearing(tencentLocation.getBearing());
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setSpeed(tencentLocation.getSpeed());
            location.setTime(tencentLocation.getTime());

            // Runs once per instance: later fixes neither update lastLatLng nor call onFirstFix
            // again.
            if (lastLatLng == null) {
                lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (callback != null) {
                    callback.onFirstFix(lastLatLng);
                }
            }

            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

        if (callback != null) {
            // A status of 1 is reported as ok, and the SDK's name argument is passed as the
            // callback's desc.
            callback.onStatus(status == 1, name);
        }
    }

    /**
     * Implemented by callers of startUpdates to learn provider status and the first coordinate
     * obtained.
     */
    public interface LocationCallback {
        void onStatus(boolean ok, String desc);

        void onFirstFix(LatLng location);
    }
}
