// Stand-in for the Tencent location SDK (TencentLocationSdk), which reads the device's GPS and
// network and which no reachable registry serves: how often and how much to report.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_GEO;
    private boolean allowGPS = true;
    private boolean allowDirection;
    private boolean indoorLocationMode;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    /**
     * The level and the flags below are stored but never read, so fixes gain no address details,
     * unlike the Tencent location SDK, where higher levels add them.
     */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
        return this;
    }
}
