/*
 * Each listener is told once per shown ad and may send revenue text through the optional
 * RevenueSnapshot; onRevenueUpdate passes a snapshot on its own. The hint methods let the same
 * type serve as a hint callback.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** Told of every shown ad (AdLoader.addRevenueListener): the revenue and show-count trackers. */
public interface AdListener2 {

    /** An ad was shown; new revenue figures go to {@code callback} (may be null). */
    default void onAdShown(AdLoader loader, RevenueSnapshot callback) {
    }

    default void onRevenueUpdate(RevenueSnapshot callback) {
    }

    /** Listeners are told in rising order of this. */
    default int getPriority() {
        // Every listener has priority 0 unless it overrides this.
        return 0;
    }

    /** As the stop-operation/logout hint's callback (ActivityHintManager.requestHint): whether a hint shows. */
    default void onResult(boolean shown) {
    }

    /** As the hint's callback: the logout hint let go of what it held. */
    default void onContinue() {
    }

    interface RevenueSnapshot {
        void onRevenue(String value);
    }
}
