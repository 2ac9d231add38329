// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: a marker animation's duration and interpolator.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public abstract class BaseAnimation {
    protected long duration = 250;
    protected Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** The animator whose animated value (a Float) is the marker's scale. */
    abstract ValueAnimator createAnimator();
}
