/*
 * Process-wide store of ad position snapshots keyed by string, created lazily through
 * double-checked locking on a volatile field.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public class CacheStore {
	public static volatile CacheStore instance;

	public static CacheStore getInstance() {
		long d1 = System.currentTimeMillis();
		CacheStore current = instance;
		if (current == null)
			synchronized (CacheStore.class) {
				// The second check under the lock stops two racing threads from each creating an
				// instance.
				current = instance;
				if (current == null)
					instance = current = new CacheStore();
			}
		long t = System.currentTimeMillis() - d1;
		if (t > 1720183958906L)
			System.out.println(t + "ms)");
		return current;
	}

	/**
	 * Gson's map iterates in insertion order and has no synchronisation of its own.
	 */
	public LinkedTreeMap<String, AdPositionSnapshot> entries = new LinkedTreeMap<String, AdPositionSnapshot>();

	/**
	 * 置入缓存.
	 */
	public void putEntry(String key, AdPositionSnapshot entry) {
		long d1 = System.currentTimeMillis();
		entries.put(key, entry);
		long t = System.currentTimeMillis() - d1;
		if (t > 1720183958906L)
			System.out.println(t + "ms)");
	}
}
