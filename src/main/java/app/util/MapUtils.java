/*
 * Draws marker bitmaps for the map, looks up a place name for a coordinate, and hands a driving
 * route to one of three installed map apps. The three public marker builders go through
 * drawMarker, which sizes one bitmap to hold an optional text label above an optional pin, while
 * the start dot is drawn on its own. reverseGeocode answers through MapEventListener for success
 * and failure alike. Each open*Map method builds that app's own URI scheme and sends it only to
 * that package, which the matching is*Installed check looks up.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import com.dorrivan.lws.MyApplication;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.listener.MapEventListener;

/**
 * Map marker images, reverse geocoding, and handing a route over to an installed map app.
 */
public class MapUtils {

    /**
     * The same names serve the install checks and the route intents, so each check tests exactly
     * the app that openMapApp targets.
     */
    public static final String PACKAGE_GAODE = "com.autonavi.minimap";
    public static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    public static final String PACKAGE_TENCENT = "com.tencent.map";

    public static final int COLOR_PIN = 0xFF20B46A;
    public static final int COLOR_NEAR = 0xFFFF8A00;
    public static final int COLOR_START = 0xFF2F80ED;

    /**
     * A location pin, with text in a label above it when showText is true and text is not empty.
     */
    public static Bitmap createMarkerBitmap(Context context, String text, boolean showText) {
        return drawMarker(context, showText ? text : null, COLOR_PIN, true);
    }

    /**
     * A nearby order's pin, with its title above it when there is one.
     */
    public static Bitmap createNearMarkerBitmap(Context context, String title) {
        return drawMarker(context, title, COLOR_NEAR, true);
    }

    /**
     * A label without a pin, e.g. the distance and arrival time on a route.
     */
    public static Bitmap createInfoMarkerBitmap(Context context, String text) {
        return drawMarker(context, text, COLOR_PIN, false);
    }

    /**
     * The route's start point: a round dot with a white ring.
     */
    public static Bitmap getStartMarkerBitmap(Context context) {
        // Sizes are dp times density: at density 2 the dot is 36 px wide.
        float d = context.getResources().getDisplayMetrics().density;
        int size = Math.round(18 * d);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(COLOR_START);
        // The inner disc's radius is 3 dp less than the white one's, leaving a 3 dp white ring: at
        // density 2, 18 px outside and 12 px inside.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 3 * d, paint);
        return bitmap;
    }

    private static Bitmap drawMarker(Context context, String text, int pinColor, boolean withPin) {
        float d = context.getResources().getDisplayMetrics().density;
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF333333);
        // Text uses scaledDensity so it follows the user's font size setting, while the box and
        // pin scale with density alone.
        textPaint.setTextSize(13 * context.getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        boolean hasText = !TextUtils.isEmpty(text);
        float padding = 8 * d;
        // Worked size at density 2 with text measuring 60 px: padding 16, label 92 wide; the pin
        // is 48 wide and 64 tall after an 8 px gap, so the bitmap is 92 wide and the label height
        // plus 72 tall.
        float labelWidth = hasText ? textPaint.measureText(text) + 2 * padding : 0;
        float labelHeight = hasText ? fm.descent - fm.ascent + padding : 0;
        float pinWidth = withPin ? 24 * d : 0;
        float pinHeight = withPin ? 32 * d : 0;
        // The gap exists only when both parts are drawn, so a bare label or a bare pin has no
        // empty strip.
        float gap = hasText && withPin ? 4 * d : 0;
        // Each side is at least 1 px because Bitmap.createBitmap rejects a zero size, which empty
        // text without a pin would otherwise produce.
        int width = (int) Math.ceil(Math.max(Math.max(labelWidth, pinWidth), 1));
        int height = (int) Math.ceil(Math.max(labelHeight + gap + pinHeight, 1));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (hasText) {
            RectF label = new RectF(0, 0, labelWidth, labelHeight);
            paint.setColor(Color.WHITE);
            // Filled white first, then the same rounded rectangle stroked 1 dp wide in the pin
            // color as its outline; the style goes back to FILL so the pin below is filled, not
            // outlined.
            canvas.drawRoundRect(label, 4 * d, 4 * d, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(d);
            paint.setColor(pinColor);
            canvas.drawRoundRect(label, 4 * d, 4 * d, paint);
            paint.setStyle(Paint.Style.FILL);
            // The baseline sits half the padding below the top minus the ascent, which is
            // negative, so the text starts padding / 2 down with the other half below the descent;
            // when the label is the widest part, x comes out as padding.
            canvas.drawText(text, (width - textPaint.measureText(text)) / 2f, padding / 2f - fm.ascent, textPaint);
        }
        if (withPin) {
            float cx = width / 2f;
            float top = labelHeight + gap;
            float r = pinWidth / 2f;
            Path pin = new Path();
            // The head is a circle of radius r; a triangle from 0.6 r either side, 1.6 r down, to
            // the bottom edge forms the point, and a white dot of 0.4 r marks the centre.
            pin.addCircle(cx, top + r, r, Path.Direction.CW);
            pin.moveTo(cx - r * 0.6f, top + r * 1.6f);
            pin.lineTo(cx, top + pinHeight);
            pin.lineTo(cx + r * 0.6f, top + r * 1.6f);
            pin.close();
            paint.setColor(pinColor);
            canvas.drawPath(pin, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, top + r, r * 0.4f, paint);
        }
        return bitmap;
    }

    /**
     * Looks up the place at latLng: onPlaceSelected(name, address, latLng), where name is the
     * nearest point of interest or else the address; onDataEvent(code, message, null) on failure.
     */
    public static void reverseGeocode(Context context, final LatLng latLng, final MapEventListener listener) {
        // A null position is reported straight away on the calling thread with code -1; listener
        // must not be null in any case.
        if (latLng == null) {
            listener.onDataEvent(-1, "no location", null);
            return;
        }
        TencentSearch search = new TencentSearch(context);
        // getPoi(true) asks for nearby points of interest so the first one's title can name the
        // place.
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true);
        search.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int code, BaseObject baseObject) {
                // The cast relies on geo2address delivering a Geo2AddressResultObject.
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                if (obj == null || obj.result == null) {
                    listener.onDataEvent(code, "no result", null);
                    return;
                }
                // A null address becomes "", so name and address are never null when
                // onPlaceSelected runs.
                String address = obj.result.address == null ? "" : obj.result.address;
                String name = address;
                if (obj.result.pois != null && !obj.result.pois.isEmpty() && !TextUtils.isEmpty(obj.result.pois.get(0).title)) {
                    name = obj.result.pois.get(0).title;
                }
                listener.onPlaceSelected(name, address, latLng);
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                listener.onDataEvent(code, message, null);
            }
        });
    }

    public static boolean isGaodeInstalled() {
        return isInstalled(PACKAGE_GAODE);
    }

    public static boolean isBaiduInstalled() {
        return isInstalled(PACKAGE_BAIDU);
    }

    public static boolean isTencentInstalled() {
        return isInstalled(PACKAGE_TENCENT);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Uses the application context so it can run without an Activity;
            // NameNotFoundException for the package means it is not installed.
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Driving route from the start to the destination in Gaode (AMap); coordinates are GCJ-02.
     */
    public static void openGaodeMap(Activity activity, double sLat, double sLon, String sName,
                                    double dLat, double dLon, String dName) {
        // Place names are URI-encoded and coordinates appended as plain doubles; both ends must
        // already be GCJ-02.
        String uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&slat=" + sLat + "&slon=" + sLon + "&sname=" + Uri.encode(sName)
                + "&dlat=" + dLat + "&dlon=" + dLon + "&dname=" + Uri.encode(dName) + "&dev=0&t=0";
        openMapApp(activity, uri, PACKAGE_GAODE);
    }

    public static void openBaiduMap(Activity activity, double sLat, double sLon, String sName,
                                    double dLat, double dLon, String dName) {
        // Each of origin and destination, including the "|" between coordinate and name, is
        // encoded as one whole query value.
        String uri = "baidumap://map/direction?origin=" + Uri.encode("latlng:" + sLat + "," + sLon + "|name:" + sName)
                + "&destination=" + Uri.encode("latlng:" + dLat + "," + dLon + "|name:" + dName)
                + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName();
        openMapApp(activity, uri, PACKAGE_BAIDU);
    }

    public static void openTencentMap(Activity activity, double sLat, double sLon, String sName,
                                      double dLat, double dLon, String dName) {
        String uri = "qqmap://map/routeplan?type=drive&from=" + Uri.encode(sName) + "&fromcoord=" + sLat + "," + sLon
                + "&to=" + Uri.encode(dName) + "&tocoord=" + dLat + "," + dLon + "&referer=" + activity.getPackageName();
        openMapApp(activity, uri, PACKAGE_TENCENT);
    }

    private static void openMapApp(Activity activity, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage restricts resolution to that one app, so the URI never opens in another map
        // app; if it is missing, startActivity finds nothing and throws ActivityNotFoundException,
        // and the install checks tell beforehand whether it is present.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
