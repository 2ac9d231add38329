// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: the map's state in memory: camera, markers, lines, my-location and the listeners; the map view
// draws it and reports gestures to it.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

import com.tencent.lbssearch.DistrictTable;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

public class TencentMap implements Marker.Owner, Polyline.Owner {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final MapView view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.908823, 116.39747), 10f, 0f, 0f);
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    OnMapPoiClickListener mapPoiClickListener;
    OnMapLoadedCallback mapLoadedCallback;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    Location myLocation;

    TencentMap(MapView view) {
        this.view = view;
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, width(), height(), density());
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps to the new position at once, with no animation, unlike the SDK, which
        // moves it there over time.
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    @Override
    public void onMarkerChanged(Marker marker, boolean removed) {
        if (removed) {
            markers.remove(marker);
        }
        view.invalidate();
    }

    @Override
    public void onPolylineRemoved(Polyline polyline) {
        polylines.remove(polyline);
        view.invalidate();
    }

    /** The city of the nearest district in the stand-in's district table. */
    public String getCityName(LatLng latLng) {
        return latLng == null ? "" : DistrictTable.nearest(latLng).city;
    }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && myLocationEnabled) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (source != null && myLocationEnabled) {
            activateSource();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            activateSource();
        } else {
            locationSource.deactivate();
            myLocation = null;
            view.invalidate();
        }
    }

    private void activateSource() {
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                myLocation = location;
                view.invalidate();
            }
        });
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        if (listener != null && !gestureListeners.contains(listener)) {
            gestureListeners.add(listener);
        }
    }

    public void removeTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.remove(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The blank ground of this stand-in shows no named places, so this listener is never called. */
    public void setOnMapPoiClickListener(OnMapPoiClickListener listener) {
        mapPoiClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        view.postMapLoadedIfReady();
    }

    /** A tap: a clickable marker under it first, else the base map. */
    void onTap(float x, float y) {
        LatLng latLng = getProjection().fromScreenLocation(new android.graphics.Point((int) x, (int) y));
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && marker.isClickable() && view.markerBounds(marker).contains((int) x, (int) y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapPoiClickListener {
        void onClicked(MapPoi mapPoi);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinished(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
