// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: a marker kept in the map's memory; the map view draws it.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Point;

public class Marker {
    /** Told when a marker changes or is removed, so the map can redraw. */
    public interface Owner {
        void onMarkerChanged(Marker marker, boolean removed);
    }

    private final Owner owner;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU, anchorV;
    private float rotation;
    private float zIndex;
    private float scale = 1f;
    private boolean visible = true;
    private boolean clickable = true;
    private Point fixingPoint;
    private BaseAnimation animation;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public float getScale() {
        return scale;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /** Pins the marker to a screen point: it then stays there whatever the camera does. */
    public void setFixingPoint(int x, int y) {
        this.fixingPoint = new Point(x, y);
        changed();
    }

    public Point getFixingPoint() {
        return fixingPoint;
    }

    public void setAnimation(BaseAnimation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        ValueAnimator animator = animation.createAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                scale = (Float) a.getAnimatedValue();
                changed();
            }
        });
        animator.start();
        return true;
    }

    public void remove() {
        owner.onMarkerChanged(this, true);
    }

    private void changed() {
        owner.onMarkerChanged(this, false);
    }
}
