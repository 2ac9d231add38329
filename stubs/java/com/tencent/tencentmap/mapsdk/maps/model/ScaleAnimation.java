// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: scales a marker from one size to another.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.animation.ValueAnimator;

public class ScaleAnimation extends BaseAnimation {
    private final float fromX;
    private final float toX;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
    }

    @Override
    ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(fromX, toX);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
