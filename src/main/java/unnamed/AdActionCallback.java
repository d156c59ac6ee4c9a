/*
 * Fans each ad event out to the request's listener first and then to every extra listener in list
 * order; clicks go through onAction, so both entry points share one path. A null request or a null
 * list is skipped rather than failing.
 */
package unnamed;

import java.util.List;

/** Passes a shown ad's reports on to the request's listener and the others given (may be null). */
public class AdActionCallback implements AdListener {
    private final AdListener request;
    private final List<AdListener> listeners;

    public AdActionCallback(AdListener request, List<AdListener> listeners) {
        this.request = request;
        this.listeners = listeners;
    }

    /** The user acted on the ad (a click). */
    public void onAction() {
        if (request != null) {
            request.onAdClicked();
        }
        if (listeners != null) {
            // Listeners are called in list order on the calling thread; one that throws stops the
            // rest and the exception reaches the caller.
            for (AdListener listener : listeners) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClicked() {
        // Delegates so that a click reported either way reaches the same listeners in the same
        // order.
        onAction();
    }

    @Override
    public void onAdLoaded() {
        if (request != null) {
            request.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (request != null) {
            request.onAdFailed(msg);
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                listener.onAdFailed(msg);
            }
        }
    }

    @Override
    public void onAdShown() {
        if (request != null) {
            request.onAdShown();
        }
        if (listeners != null) {
            for (AdListener listener : listeners) {
                listener.onAdShown();
            }
        }
    }
}
