/*
 * Detects device shakes from accelerometer readings and answers each one with a vibration and an
 * AppInitializer.setUserProperty call. One lazily built instance holds the SensorManager, the
 * listener and the last sample. Static methods keep a reference count, so several callers can
 * enable detection while the listener is registered once and removed only when the count returns
 * to zero. The listener keeps at most one sample per 100 ms and turns the change between samples
 * into a speed. A shake fires when that speed reaches debounceMs, and no more than once per 1500
 * ms.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

/**
 * 摇一摇检测工具类：基于加速度传感器，带采样节流与两次触发的最小间隔。
 * <p>
 * 通过 {@code updateRegistration(true)}/{@code updateRegistration(false)} 管理内部懒创建的单例，
 * 采用“引用计数”式管理，多处调用 true 仅注册一次，最后一次调用 false 才真正注销。
 */
public class ShakeDetector {

	public static final String TAG = StringDecoder.decode("");

	/**
	 * —— 配置项：触发阈值（与摇动速度比较；可运行时调整，小于等于 0 的值将被忽略）——
	 */
	public static int debounceMs = 1500;

	/**
	 * —— 最近一次触发的时间戳（毫秒）——
	 * 在 1.5 秒内重复触发将被拦截。
	 */
	public static long lastShakeTime = 0L;

	/**
	 * —— 引用计数：记录注册次数（>0 表示已注册）——
	 */
	public static int refCount = 0;

	/**
	 * —— 单例实例 ——
	 * 由工具类管理其生命周期与 Sensor 注册状态，避免多个地方各自注册。
	 */
	public static ShakeDetector instance;

	/**
	 * Fetched after initSensors from a decoded service name; vibrateDevice does nothing while this
	 * is null.
	 */
	public final Vibrator vibrator;

	// 加速度传感器管理器
	public SensorManager sensorManager;
	public SensorEventListener listener;

	/**
	 * 是否已经注册加速度监听器（统一维护，避免重复注册/注销）。
	 */
	public static boolean registered = false;

	// 上次采样状态
	public long lastTime;
	/**
	 * Last accepted reading per axis, zero at start; each accepted event overwrites these, so the
	 * next delta is measured against them.
	 */
	public float lastX, lastY, lastZ;

	public ShakeDetector(Context context) {
		initSensors(context);
		vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
	}

	/**
	 * 懒加载内部单例，并按引用计数注册/注销传感器。
	 * <p>
	 * - 只有当“引用计数”从 0 -> >0 时才注册；
	 * - 只有当“引用计数”从 >0 -> 0 时才真正注销。
	 */
	public static void updateRegistration(boolean enabled) {
		ensureInstance();

		if (enabled) {
			// Only the 0-to-1 transition registers; for example, two enable calls followed by one
			// disable leave refCount at 1 and the listener still registered.
			if (refCount == 0) {
				instance.registerSensor();
			}

			refCount++;
			String message = StringDecoder.decode("") + refCount;

		} else {
			// Disable calls at a count of zero are ignored, so the count never goes negative.
			if (refCount > 0) {
				refCount--;
				if (refCount == 0) {
					instance.unregisterSensor();
				}

				String message = StringDecoder.decode("") + refCount;

			}
		}
	}

	/**
	 * 设置触发阈值（与摇动速度比较）。值越小越容易触发。
	 */
	public static void setDebounceMs(int ms) {
		if (ms > 0) {
			debounceMs = ms;
		}
	}

	/**
	 * 获取当前的触发阈值。
	 */
	public static int getDebounceMs() {
		return debounceMs;
	}

	public static void ensureInstance() {
		// Built once from the application context returned by Utils.getApp(); later calls reuse
		// it.
		if (instance == null) {
			instance = new ShakeDetector(Utils.getApp());
		}
	}

	/**
	 * 注册监听器（幂等）。
	 */
	public final void registerSensor() {
		if (registered) {
			return;
		}
		// If initialisation left the manager or listener null, registered stays false and nothing
		// is registered.
		if (listener == null || sensorManager == null) {
			return;
		}
		registered = true;
		sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	/**
	 * 解除监听器（幂等）。
	 */
	public final void unregisterSensor() {
		if (!registered) {
			return;
		}
		if (listener == null || sensorManager == null) {
			return;
		}
		registered = false;
		sensorManager.unregisterListener(listener);
	}

	/**
	 * 初始化传感器：通过 Context 获取 SensorManager，并创建加速度监听器。
	 */
	public final void initSensors(Context context) {
		sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
		listener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				long currentTime = System.currentTimeMillis();
				long diffTime = currentTime - lastTime;
				// Samples closer than 100 ms apart are dropped without touching lastTime or the
				// axis values.
				if (diffTime < 100) { // 采样节流
					return;
				}
				lastTime = currentTime;

				float x = event.values[0];
				float y = event.values[1];
				float z = event.values[2];
				float deltaX = x - lastX;
				float deltaY = y - lastY;
				float deltaZ = z - lastZ;
				lastX = x;
				lastY = y;
				lastZ = z;

				// Change in the acceleration vector per millisecond, scaled by 10000; for example,
				// a delta of length 15 over 100 ms gives 15 / 100 * 10000 = 1500, which meets the
				// default threshold. On the first event, lastTime is 0, so diffTime is the whole
				// epoch time and the speed is near zero.
				double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
				if (speed >= getDebounceMs()) {
					long now = System.currentTimeMillis();
					// This fixed 1500 ms cooldown is independent of the configurable threshold;
					// events inside it return before vibrating or updating lastShakeTime.
					if (now - getLastShakeTime() < 1500) {
						return;
					}
					String message = StringDecoder.decode("");
					String s = StringDecoder.decode("");


					AppInitializer.setUserProperty(StringDecoder.decode(""), StringDecoder.decode(""));

					vibrateDevice();

					// Stamped only when a shake fires, so the cooldown counts from the last fired
					// shake.
					setLastShakeTime(now);
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
				//do nothing
			}
		};
	}

	/**
	 * 震动反馈：Android 8.0 及以上使用波形振动，否则固定振动 300ms。
	 */
	public final void vibrateDevice() {
		if (vibrator == null) {
			return;
		}
		// VibrationEffect needs API 26; the waveform plays 75 + 150 + 75 = 300 ms with a peak at
		// full amplitude 255, and -1 means no repeat, which matches the 300 ms fallback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// 弱-强-弱 的波形
			long[] timings = {75, 150, 75};
			int[] amplitudes = {64, 255, 64};
			VibrationEffect effect = VibrationEffect.createWaveform(timings, amplitudes, -1);
			vibrator.vibrate(effect);
		} else {
			vibrator.vibrate(300);
		}
	}

	// —— Getter/Setter：最后一次触发时间 ——
	public static long getLastShakeTime() {
		return lastShakeTime;
	}


	public static long setLastShakeTime(long lastShakeTime) {
		return ShakeDetector.lastShakeTime = lastShakeTime;
	}

	/**
	 * Static accessors for one instance's sample state; each setter returns the value it stored.
	 */
	public static long getLastTime(ShakeDetector shakeDetector) {
		return shakeDetector.lastTime;
	}
	public static long setLastTime(ShakeDetector shakeDetector, long l) {
		return shakeDetector.lastTime = l;
	}
	public static float getLastZ(ShakeDetector shakeDetector) {
		return shakeDetector.lastZ;
	}
	public static float getLastY(ShakeDetector shakeDetector) {
		return shakeDetector.lastY;
	}
	public static float getLastX(ShakeDetector shakeDetector) {
		return shakeDetector.lastX;
	}
	public static float setLastZ(ShakeDetector shakeDetector, float f) {
		return shakeDetector.lastZ = f;
	}
	public static float setLastY(ShakeDetector shakeDetector, float f) {
		return shakeDetector.lastY = f;
	}
	public static float setLastX(ShakeDetector shakeDetector, float f) {
		return shakeDetector.lastX = f;
	}
	public static void vibrate(ShakeDetector shakeDetector) {
		shakeDetector.vibrateDevice();
	}
}
