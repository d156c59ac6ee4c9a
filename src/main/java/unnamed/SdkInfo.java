/*
 * Gates access to DeviceIdHolder's provider. init must run first and records whether the provider
 * initialized on the application context; isEnabled and getOuid throw a RuntimeException until
 * then.
 */
package unnamed;

import android.content.Context;

public class SdkInfo {
	public static boolean isEnabled() {
		if (!SdkState.initialized)
			throw new RuntimeException("SDK Need Init First!");
		return SdkState.enabled;
	}

	public static String getOuid(Context context) {
		if (!SdkState.initialized)
			throw new RuntimeException("SDK Need Init First!");
		Context applicationContext = context.getApplicationContext();
		return DeviceIdHolder.Provider.instance.getValue(applicationContext, "OUID");
	}

	public static void init(Context context) {
		Context applicationContext = context.getApplicationContext();
		SdkState.enabled = DeviceIdHolder.Provider.instance.initialize(applicationContext);
		SdkState.initialized = true;
	}
}
