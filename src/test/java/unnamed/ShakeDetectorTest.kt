/*
 * Feeds hand-built accelerometer readings straight to ShakeDetector's listener. A small change in
 * x must not count as a shake, a large one must record a shake time, and a reading within the
 * quiet time after it must leave that time alone. Registration is reference counted, so the test
 * registers once and unregisters at the end. The sleeps put about 120 ms between readings.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.hardware.Sensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ShakeDetectorTest {

    /**
     * Builds an event with only x nonzero and calls the singleton's listener directly, with no
     * delivery through SensorManager.
     */
    private fun accelerate(x: Float) {
        val event = SensorEventBuilder.newBuilder()
            .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(x, 0f, 0f))
            .build()
        ShakeDetector.instance.listener.onSensorChanged(event)
    }

    @Test
    fun aFastMoveCountsAsAShakeOnceInItsQuietTimeAndSlowMovesDoNot() {
        ShakeDetector.updateRegistration(true)
        // One registration takes refCount from 0 to 1; the matching unregister at the end must
        // bring it back to 0.
        assertEquals(1, ShakeDetector.refCount)

        accelerate(0f)
        Thread.sleep(120)
        // A change of 1 across 120 ms is not a shake, so the last shake time stays 0.
        accelerate(1f)
        assertEquals(0L, ShakeDetector.getLastShakeTime())

        Thread.sleep(120)
        // A jump from 1 to 40 is a shake, so the recorded time must now be positive.
        accelerate(40f)
        val shakeTime = ShakeDetector.getLastShakeTime()
        assertTrue(shakeTime > 0)

        // a second shake within 1.5 s of the first is not another
        Thread.sleep(120)
        // Falling from 40 to 0 is an equally large change, yet the stored time must not move.
        accelerate(0f)
        assertEquals(shakeTime, ShakeDetector.getLastShakeTime())

        ShakeDetector.updateRegistration(false)
        assertEquals(0, ShakeDetector.refCount)
    }
}
