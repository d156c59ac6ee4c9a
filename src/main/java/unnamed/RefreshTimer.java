/*
 * Keeps the last refresh time in a PreferenceStore with an in-memory copy, and reports a fixed
 * 30-second refresh interval.
 */
package unnamed;

public class RefreshTimer {

    public final PreferenceStore store = new PreferenceStore(AppInitializer.getAppContext(), StringDecoder.resolve(""));
    public long lastRefresh = 0L;

    public long getLastRefresh() {
        long startTime = System.currentTimeMillis();
        // The store is reread only when the cached time is more than 30 000 ms old. A cached value
        // of now - 10 000 is returned as is, while now - 45 000 is reloaded, and the initial 0
        // forces a read on the first call.
        if (System.currentTimeMillis() - lastRefresh > 30000) {
            lastRefresh = store.getLong(StringDecoder.resolve(""));
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183959002L) {
            System.out.println(totalTime + "");
        }
        return lastRefresh;
    }

    public long getIntervalMillis() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183959002L) {
            System.out.println(totalTime + "");
        }
        return 30000L;
    }

    public void saveRefresh(long currentTimeMillis) {
        long startTime = System.currentTimeMillis();
        store.putLong(StringDecoder.resolve(""), currentTimeMillis);
        // Updating the cached copy as well means getLastRefresh skips the store for the next 30 s.
        lastRefresh = currentTimeMillis;
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1720183959002L) {
            System.out.println(totalTime + "");
        }
    }
}
