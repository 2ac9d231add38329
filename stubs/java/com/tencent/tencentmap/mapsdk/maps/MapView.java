// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: a plain view that draws the map's markers, lines and my-location dot over a blank ground, and
// turns touches into the map's gestures (drag pans, double tap zooms in).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends FrameLayout {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Only one-finger gestures are recognized here, so there is no pinch zoom, unlike the
        // Tencent map SDK, whose map zooms on a pinch by default.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (TencentMapGestureListener l : listeners()) l.onDown(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                LatLng target = map.getProjection().fromScreenLocation(
                        new Point((int) (getWidth() / 2f + dx), (int) (getHeight() / 2f + dy)));
                map.moveCamera(CameraUpdateFactory.newLatLng(target));
                for (TencentMapGestureListener l : listeners()) l.onScroll(dx, dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A fling is only reported to listeners, and the camera stays where the drag left
                // it, whereas the Tencent map keeps panning with the fling's momentum.
                for (TencentMapGestureListener l : listeners()) l.onFling(vx, vy);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (TencentMapGestureListener l : listeners()) l.onSingleTap(e.getX(), e.getY());
                map.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (TencentMapGestureListener l : listeners()) l.onDoubleTap(e.getX(), e.getY());
                CameraPosition c = map.getCameraPosition();
                map.moveCamera(CameraUpdateFactory.zoomTo(Math.min(TencentMap.MAX_ZOOM, c.zoom + 1)));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                for (TencentMapGestureListener l : listeners()) l.onLongPress(e.getX(), e.getY());
            }
        });
    }

    public TencentMap getMap() {
        return map;
    }

    // The host's lifecycle calls: this view holds no engine to start, pause or free.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    private List<TencentMapGestureListener> listeners() {
        return new ArrayList<>(map.gestureListeners);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (TencentMapGestureListener l : listeners()) l.onUp(event.getX(), event.getY());
            for (TencentMapGestureListener l : listeners()) l.onMapStable();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            postMapLoadedIfReady();
        }
    }

    void postMapLoadedIfReady() {
        if (!loaded) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                TencentMap.OnMapLoadedCallback callback = map.mapLoadedCallback;
                if (callback != null) {
                    map.mapLoadedCallback = null;
                    callback.onMapLoaded();
                }
            }
        });
    }

    Rect markerBounds(Marker marker) {
        Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
        int w = bitmap == null ? 0 : (int) (bitmap.getWidth() * marker.getScale());
        int h = bitmap == null ? 0 : (int) (bitmap.getHeight() * marker.getScale());
        Point p = marker.getFixingPoint() != null ? marker.getFixingPoint()
                : map.getProjection().toScreenLocation(marker.getPosition());
        int left = p.x - (int) (w * marker.getAnchorU());
        int top = p.y - (int) (h * marker.getAnchorV());
        return new Rect(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ground is one flat colour with no tiles, roads or labels, unlike the Tencent map
        // SDK, which renders map content through its engine.
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Projection projection = map.getProjection();
        for (Polyline line : map.polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            Point last = null;
            for (LatLng point : line.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (last != null) canvas.drawLine(last.x, last.y, p.x, p.y, paint);
                last = p;
            }
        }
        List<Marker> sorted = new ArrayList<>(map.markers);
        Collections.sort(sorted, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (Marker marker : sorted) {
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (!marker.isVisible() || bitmap == null || marker.getPosition() == null && marker.getFixingPoint() == null) {
                continue;
            }
            Rect bounds = markerBounds(marker);
            canvas.save();
            canvas.rotate(marker.getRotation(), bounds.centerX(), bounds.centerY());
            canvas.drawBitmap(bitmap, null, bounds, null);
            canvas.restore();
        }
        if (map.myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(58, 138, 246));
            canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
