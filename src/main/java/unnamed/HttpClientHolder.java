/*
 * Creates one OkHttpClient on first use and returns that same client to every later caller.
 */
package unnamed;

import okhttp3.OkHttpClient;

/** The one OkHttp client the downloads share (its connection pool and threads). */
public class HttpClientHolder {
    private static OkHttpClient client;

    /**
     * Synchronized, so two threads asking at once for the first time still create only one client;
     * it is never replaced.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
