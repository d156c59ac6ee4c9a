/*
 * Tracks one ad request's loaders for a TaskListener: loaders are attached, dispatched and
 * reported loaded, progress arrives with a price, and status, readiness, validity and binding can
 * be queried; destroy ends the task.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** A task that watches one ad request's loaders for its TaskListener. */
public interface LoaderObserver {
    void destroy();

    TaskStatus getStatus();

    /** Hands a loader of the request to the other tasks of its listener. */
    void dispatchLoad(AdLoader loader);

    void setReady(boolean ready);

    String getSourceName();

    void onProgress(int progress, double price);

    void attachLoader(AdLoader loader);

    /** Takes over the request's listener once the task's ad is there. */
    void requestLoad(AdListener3 request);

    boolean isLoaded();

    boolean isValid();

    /** A loader of the request's chain has loaded. */
    void onLoaded(AdLoader loader);

    boolean isBound();
}
