/*
 * Runs one ad request round on behalf of an AdWaterfallDispatcher, reading and writing its fields
 * directly in answer to AdConfigListener callbacks. tryLoad lets the sub-dispatcher filter
 * sources, or marks the state empty and finished when there is none, and stops the round if the
 * state is empty. start runs the load at most once per clearing of mAutoRefresh; createLoadTask
 * wraps the same load in a Runnable. Loading and stopping both set filled, then schedule
 * scheduleRequestNext when fallback is enabled or scheduleRequestAd otherwise.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoadController implements AdConfigListener {

    /**
     * Shared, mutable dispatcher state; every method here changes its flags in place.
     */
    public final AdWaterfallDispatcher state;

    public AdLoadController(AdWaterfallDispatcher state) {
        this.state = state;
    }

    private void loadAdInternal() {
        long startMillis = System.currentTimeMillis();
        try {
            // Marks a request as in flight before the loader check and scheduling.
            state.mIsRequesting = true;
            String tag = state.handlerTag;
            String message = state.logPrefix + StringDecoder.decode("") + state.timeoutMillis;
            boolean requestSent = state.requestSent;
            // With fallback, filled means the preferred loader exists; without it, filled means
            // another loader remains.
            if (state.fallbackEnabled) {
                AdLoader loader = state.getPreferredLoader2();
                state.filled = (loader != null);
                state.scheduleRequestNext();
            } else {
                state.filled = state.hasNextLoader();
                state.scheduleRequestAd();
            }
        } finally {
            // Runs on return and on exception; elapsed time is printed only above the fixed limit.
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1720183958891L) {
                System.out.println((endMillis - startMillis) + "");
            }
        }
    }

    @Override
    public void stop() {
        long startMillis = System.currentTimeMillis();
        try {
            // Forces the no-fill outcome, then schedules along the same branch the load would
            // take.
            state.filled = false;
            if (state.fallbackEnabled) {
                state.scheduleRequestNext();
            } else {
                state.scheduleRequestAd();
            }
        } finally {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1720183958891L) {
                System.out.println((endMillis - startMillis) + "");
            }
        }
    }

    @Override
    public void start() {
        long startMillis = System.currentTimeMillis();
        try {
            if (!state.mAutoRefresh) {
                // every loader has answered: the wait ends now, as at its timeout (whose task was taken off)
                if (state.canShowNextAd()) {
                    // Set before loading, so a repeat start finds the flag true and skips until it
                    // is cleared elsewhere.
                    state.mAutoRefresh = true;
                    String tag = state.handlerTag;
                    String message = state.logPrefix + StringDecoder.decode("");
                    loadAdInternal();
                }
            }
        } finally {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1720183958891L) {
                System.out.println((endMillis - startMillis) + "");
            }
        }
    }

    @Override
    public boolean tryLoad() {
        long startMillis = System.currentTimeMillis();
        try {
            if (state.mSubDispatcher != null) {
                state.mSubDispatcher.onFilterSources();
            } else {
                // Without a sub-dispatcher there is nothing to filter, so the state is marked
                // empty and finished directly.
                state.mIsEmpty = true;
                state.mLoadFinished = true;
            }

            // When empty, stop schedules with filled false and false is returned; otherwise true.
            if (state.isEmpty()) {
                stop();
                return false;
            }

            return true;
        } finally {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1720183958891L) {
                System.out.println((endMillis - startMillis) + "");
            }
        }
    }

    @Override
    public Runnable createLoadTask() {
        long startMillis = System.currentTimeMillis();
        try {
            // Loading is deferred until the Runnable runs; each call returns a new task.
            return () -> loadAdInternal();
        } finally {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1720183958891L) {
                System.out.println((endMillis - startMillis) + "");
            }
        }
    }

    @Override
    public void cancel() {
        long startMillis = System.currentTimeMillis();
        try {
            // Exhaustion is recorded before stop schedules the next step.
            state.mIsExhausted = true;
            stop();
        } finally {
            long endMillis = System.currentTimeMillis();
            if (endMillis - startMillis > 1720183958891L) {
                System.out.println((endMillis - startMillis) + "");
            }
        }
    }
}
