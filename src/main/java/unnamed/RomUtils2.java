/*
 * Reads device ROM details through reflection. getProperty calls a static lookup method found by
 * name and returns a default on failure. getVersion uses two such properties to cut a version out
 * of a ROM string.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class RomUtils2 {

	/**
	 * Any Throwable during the lookup or comparison leaves the result false.
	 */
	public static boolean isAvailable() {
		boolean result = false;
		try {
			Class<?> buildExCls = Class.forName(TextHelper.decode(""));
			Object obj = buildExCls.getMethod(TextHelper.decode("")).invoke(buildExCls);
			result = TextHelper.decode("").equalsIgnoreCase(obj.toString());
		} catch (Throwable e) {
			// ignore
		}
		return result;
	}

	public static String getPrefix() {
		String prefix = getProperty(TextHelper.decode(""), "");
		return prefix;
	}

	public static String getVersion() {
		String rom = getProperty(TextHelper.decode(""), "");

		String version = "";
		if (TextUtils.isEmpty(rom)) {
			return version;
		}

		String prefix = getPrefix();
		int prefixIndex = rom.indexOf(prefix);
		int bracketIndex = rom.indexOf('(');

		// Keeps the text from the prefix up to the first '(' exclusive, e.g. rom "AB1.2(x)" with
		// prefix "AB" gives "AB1.2"; a prefix after the bracket gives "".
		if (prefixIndex != -1 && bracketIndex != -1 && prefixIndex < bracketIndex) {
			version = rom.substring(prefixIndex, bracketIndex);
		}
		return version;
	}

	/**
	 * An empty looked-up value and any Throwable both yield defaultValue.
	 */
	public static String getProperty(String property, String defaultValue) {
		try {
			Class clz = Class.forName(TextHelper.decode(""));
			Method mtd = clz.getDeclaredMethod(TextHelper.decode(""), String.class);
			String value = (String) mtd.invoke(clz, property);
			if (TextUtils.isEmpty(value)) {
				value = defaultValue;
			}
			return value;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

}
