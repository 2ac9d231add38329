/*
 * Turns accelerometer readings into shake events with a small state machine. Each reading is cut
 * to whole numbers and compared with the previous one; a jump above 1.4 marks the device as
 * shaking. When readings settle, the time is noted, and the listener fires only on a later settled
 * reading more than SHAKE_INTERVAL ms after that. pause and resume flip the paused flag and move
 * resumeCount, which together with enabled decides isReady.
 */
package app.request;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector {

    public static final int SHAKE_INTERVAL = 500; // 2次摇动之间的间隔时间

    public SensorManager sensorManager;

    public Sensor sensor;
    public long lastTime = 0;
    public Calendar calendar;

    // 前一时刻的摇动坐标 X-Y-Z轴
    public int lastX, lastY, lastZ;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ARMED = 1;
    public static final int STATE_SHAKING = 2;
    public Listener listener;
    public boolean paused = false;
    public boolean triggered = false;
    public boolean enabled = false;
    public int state = STATE_IDLE;
    /**
     * Starts at 1; pause lowers it and resume raises it, so isReady needs at least one more pause
     * than resume since the last reset, as well as enabled.
     */
    public int resumeCount = 1;

    public ShakeDetector(Listener listener) {
        this.listener = listener;
    }

    private void resetState() {
        state = STATE_IDLE;
        triggered = false;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    public void onSensorChanged(SensorEvent event) {
        Sensor sensorEvent = event.sensor;
        if (sensorEvent == null) {
            return;
        }

        // 暂停时重置所有状态
        if (paused) {
            // Clearing the state here makes the first reading after resume only arm the detector,
            // so no change is measured across the pause.
            resetState();
            return;
        }

        if (sensorEvent.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The cast truncates toward zero, so 9.8 and 9.2 both become 9 and -0.5 becomes 0;
            // changes inside one unit can disappear.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            int z = (int) event.values[2];

            calendar = Calendar.getInstance();
            long currentTime = calendar.getTimeInMillis();
            int mss = calendar.get(Calendar.SECOND);
            // 第一次进入记录在这
            if (state == STATE_IDLE) {
                lastTime = currentTime;
                state = STATE_ARMED;
            } else {
                int deltaX = x - lastX;
                int deltaY = y - lastY;
                int deltaZ = z - lastZ;
                deltaX = Math.abs(deltaX);
                deltaY = Math.abs(deltaY);
                deltaZ = Math.abs(deltaZ);
                // Example: going from (0,0,9) to (1,1,9) gives sqrt(2), about 1.41, which is just
                // over 1.4. A change of 1 on a single axis gives 1.0 and does not count, while a
                // change of 2 on a single axis does.
                double deltaValue = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
                // 摇晃判断
                if (deltaValue > 1.4) {
                    state = STATE_SHAKING;
                } else {
                    // The first settled reading after shaking stamps lastTime and sets triggered,
                    // so the interval counts from when shaking stopped.
                    if (state == STATE_SHAKING) {
                        lastTime = currentTime;
                        triggered = true;
                    }
                    // Example: shaking stops at 1000 ms; a settled reading at 1400 ms does
                    // nothing, and one at 1501 ms fires onShake once and clears triggered. A new
                    // shake before then stamps lastTime again.
                    if (triggered && currentTime - lastTime > SHAKE_INTERVAL && !paused) {
                        triggered = false;
                        if (listener != null) {
                            listener.onShake();
                        }
                    }
                    state = STATE_ARMED;
                }
            }
            // Stored on every accelerometer reading, including the one that arms the detector, so
            // each change is measured against the sample just before it.
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return enabled && resumeCount <= 0;
    }

    public void pause() {
        paused = true;
        resumeCount--;
    }

    public void reset() {
        resumeCount = 1;
    }

    public void resume() {
        paused = false;
        resumeCount++;
    }

    public interface Listener {
        public void onShake();
    }
}
