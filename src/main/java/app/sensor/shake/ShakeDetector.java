/*
 * Counts sharp jumps in the summed three-axis sensor reading and calls the registered
 * OnShakeListener when enough come close together. onSensorChanged updates the shared public
 * fields on each event, and resetShakeState clears them after a fire or when a jump comes too
 * late, so a new burst counts from zero.
 */
package app.sensor.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {

    public long firstShakeTime = 0;
    public int shakeCount = 0;
    public long lastShakeTime;
    public float lastX = 0;
    public float lastY = 0;
    public float lastZ = 0;
    public OnShakeListener shakeListener;
    public long lastShakeFiredTime = 0;

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // This is the change in axis sum since the last counted reading; after a reset the
        // baseline is zero, so a reading summing to 17 passes the 16 threshold.
        float accelerationSquareRoot = (x + y + z) - lastX - lastY - lastZ;

        if (Math.abs(accelerationSquareRoot) > 16) {
            long time = System.currentTimeMillis();

            // The first jump of a burst seeds both times, so the 200 ms check below passes and
            // counts it.
            if (firstShakeTime == 0) {
                firstShakeTime = time;
                lastShakeTime = time;
            }

            if (time - lastShakeTime < 200) {
                lastShakeTime = time;
                shakeCount++;
                lastX = x;
                lastY = y;
                lastZ = z;
                // Fire after 7 quick movements within 850 ms, at most once every 2 s
                if (shakeCount >= 7) {
                    if ((time - firstShakeTime) < 850) {
                        if (System.currentTimeMillis() - lastShakeFiredTime >= 2000) {
                            lastShakeFiredTime = System.currentTimeMillis();
                            shakeListener.onShake();
                            resetShakeState();
                        }
                    }
                }
            } else {
                // A gap of 200 ms or more breaks the burst and drops the count.
                resetShakeState();
            }
        }
    }

    public final void resetShakeState() {
        firstShakeTime = 0;
        shakeCount = 0;
        lastShakeTime = 0;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.shakeListener = listener;
    }

    public interface OnShakeListener {

        void onShake();
    }
}
