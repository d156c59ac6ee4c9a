/*
 * Caches one string in memory and in the default PrefsHelper store under keyPlatform: setValue
 * writes both, while getValue serves the memory copy and falls back to the store when that copy is
 * null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class PreferenceCache {
	public final static String keyPlatform = TextHelper.text("");
	public final static String keyAppName = TextHelper.text("");
	public final static String keySlotId = TextHelper.text("");
	public final static String keyOperate = TextHelper.text("");
	public final static String keyNetwork = TextHelper.text("");
	public final static String keyAdType = TextHelper.text("");
	public final static String keyAdn = TextHelper.text("");
	public final static String keySdkVersion = TextHelper.text("");
	
	public PrefsHelper store;
	public String value;
	public Context context;
	
	public PreferenceCache(Context context) {
		this.context = context;
		store = PrefsHelper.getDefault(context);
	}
	
	public final String readStoredValue() {
		return store.getString(keyPlatform, "");
	}
	
	public String getValue() {
		// TextUtils.isEmpty treats null as empty, so before the first setValue this always reads
		// the store.
		if (TextUtils.isEmpty(value)) {
			return readStoredValue();
		}
		
		return value;
	}
	
	public void setValue(String value) {
		// A null argument throws NullPointerException here; a value equal to TextHelper.text of
		// the empty string is neither cached nor stored.
		if (value.equals(TextHelper.text(""))) {
			return;
		}
		
		this.value = value;
		
		store.putString(keyPlatform, value);
		store.apply();
	}
	
	
	
}
