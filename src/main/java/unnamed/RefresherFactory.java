/*
 * A lazily created singleton using double-checked locking; the volatile field makes the finished
 * instance visible to other threads. createRefresher returns a new AdRefresher on every call,
 * whatever the name.
 */
package unnamed;

import android.content.Context;

/** Makes the named refreshers the SDK's periodic jobs run on (AdScheduler). */
public class RefresherFactory {

    private static volatile RefresherFactory instance;

    public static RefresherFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (RefresherFactory.class) {
                if (instance == null) {
                    instance = new RefresherFactory();
                }
            }
        }
        return instance;
    }

    public AdRefresher createRefresher(String name) {
        return new AdRefresher();
    }
}
