/*
 * Turns orientation-sensor readings into a heading, corrected for screen rotation, and uses it to
 * turn a map marker. The caller builds the object, passes a marker to setMarker, then calls
 * startListening and later stopListening. The fields heading, lastUpdateTime and lastPositionTime
 * persist across events. Events are skipped when they arrive within minIntervalMs of the last
 * completed update or when they change the heading by less than 3 degrees. The marker is also
 * moved to AppConstants.currentLatLng, at most once every 10 seconds.
 */
package app.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.tencent.tencentmap.mapsdk.maps.model.Marker;

//方向传感器
public class CompassSensor implements SensorEventListener {

    public Context context;
    public SensorManager sensorManager;
    public Sensor rotationSensor;
    public Marker marker;
    public long lastUpdateTime = 0;
    public long lastPositionTime = 0;
    public float heading;
    /**
     * Events arriving sooner than this many milliseconds after lastUpdateTime are dropped at the
     * start of onSensorChanged.
     */
    public final int minIntervalMs = 100;

    public CompassSensor(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // For TYPE_ORIENTATION, values[0] is the azimuth in degrees, which onSensorChanged reads.
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);//方向传感器
    }

    //获取屏幕旋转角度
    public static int getDisplayRotation(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        // Surface.ROTATION_270 maps to -90, which equals 270 modulo 360; any unknown value counts
        // as no rotation.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }

    public void startListening() {
        sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void stopListening() {
        sensorManager.unregisterListener(this, rotationSensor);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        if (System.currentTimeMillis() - lastUpdateTime < minIntervalMs) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {//方向变化时

            // The sum is wrapped into the range -180..180: azimuth 350 with the display at 90
            // gives 440, then 80 after % 360; azimuth 200 at rotation 0 gives 200, then -160.
            float rotationDegrees = event.values[0] + getDisplayRotation(context);
            rotationDegrees = rotationDegrees % 360;
            if (rotationDegrees > 180) {
                rotationDegrees = rotationDegrees - 360;
            } else if (rotationDegrees < -180) {
                rotationDegrees = rotationDegrees + 360;
            }

            // Small changes are ignored: with heading 10, a new value of 12 differs by 2 and
            // returns without touching the marker or lastUpdateTime.
            float diff = Math.abs(heading - rotationDegrees);
            if (diff < 3) {
                return;
            }

            if (Float.isNaN(rotationDegrees)) {
                rotationDegrees = 0f;
            }

            heading = rotationDegrees;

            if (marker != null) {
                // The marker turns opposite to the heading, so heading 80 becomes a marker
                // rotation of 280.
                marker.setRotation(360f - rotationDegrees);
                if (AppConstants.currentLatLng != null) {
                    // The position moves at most every 10 seconds; taking this return also leaves
                    // lastUpdateTime unchanged.
                    if (System.currentTimeMillis() - lastPositionTime <= 10000) {
                        return;
                    }
                    marker.setPosition(AppConstants.currentLatLng);
                    lastPositionTime = System.currentTimeMillis();
                }
            }
            // Reached only when an event was fully handled, and this time feeds the minIntervalMs
            // check.
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
