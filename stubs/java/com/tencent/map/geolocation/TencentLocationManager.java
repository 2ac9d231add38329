// Stand-in for the Tencent location SDK (TencentLocationSdk), which reads the device's GPS and
// network and which no reachable registry serves: the device position is the setting lws.location ("lat,lng" as a system property). While it is
// set, each request reports it at once and then every request interval on the caller's looper;
// while it is unset nothing is reported.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    public static final String LOCATION_PROPERTY = "lws.location";

    private static TencentLocationManager sInstance;

    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();
    private final Map<TencentLocationListener, Runnable> tasks = new HashMap<>();
    private TencentLocation lastKnownLocation;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        Looper looper = Looper.myLooper();
        return requestLocationUpdates(request, listener, looper != null ? looper : Looper.getMainLooper());
    }

    public synchronized int requestLocationUpdates(final TencentLocationRequest request,
                                                   final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final Handler handler = new Handler(looper);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                TencentLocation fix = readSetting();
                if (fix != null) {
                    synchronized (TencentLocationManager.this) {
                        lastKnownLocation = fix;
                    }
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                }
                handler.postDelayed(this, Math.max(1000, request.getInterval()));
            }
        };
        handlers.put(listener, handler);
        tasks.put(listener, task);
        handler.post(task);
        // This always returns 0, even when the property is unset and no fix will ever arrive; the
        // Tencent location SDK returns 0 only when registration succeeds and a nonzero code
        // otherwise.
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Handler handler = handlers.remove(listener);
        Runnable task = tasks.remove(listener);
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
    }

    public synchronized TencentLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    private static TencentLocation readSetting() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new Fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), System.currentTimeMillis());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final long time;

        Fix(double latitude, double longitude, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
        }

        @Override
        public String getProvider() {
            return "gps";
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        /**
         * Altitude, accuracy, bearing and speed are fixed at 0 in this stub, whereas fixes from
         * the Tencent location SDK carry measured values.
         */
        @Override
        public double getAltitude() {
            return 0;
        }

        @Override
        public float getAccuracy() {
            return 0;
        }

        @Override
        public float getBearing() {
            return 0;
        }

        @Override
        public float getSpeed() {
            return 0;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
