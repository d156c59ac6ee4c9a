/*
 * Turns each sensor event's first three values from radians per second into whole degrees per
 * second. It calls the listener when any axis's absolute value exceeds SHAKE_DEGREES. create holds
 * the context only weakly, and keeps the listener.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/** Gyroscope listener that reports a shake (rotation past a threshold, in degrees a second). */
public class ShakeSensorHelper implements SensorEventListener {
    public static final float SHAKE_DEGREES = 300f;

    public WeakReference<Context> contextRef;
    public SensorManager sensorManager;
    public ShakeListener listener;

    public static ShakeSensorHelper create(Context context, ShakeListener listener) {
        ShakeSensorHelper helper = new ShakeSensorHelper();
        helper.contextRef = new WeakReference<>(context);
        helper.listener = listener;
        return helper;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The cast truncates toward zero, so 5.3 rad/s becomes 303 and triggers, while 5.2 rad/s
        // gives 297 and does not.
        int x = (int) Math.toDegrees(event.values[0]);
        int y = (int) Math.toDegrees(event.values[1]);
        int z = (int) Math.toDegrees(event.values[2]);
        // The check is strictly greater, so exactly 300 does not count; with a null listener
        // nothing is reported.
        if (listener != null && (Math.abs(x) > SHAKE_DEGREES || Math.abs(y) > SHAKE_DEGREES || Math.abs(z) > SHAKE_DEGREES)) {
            listener.onShake(x, y, z);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
