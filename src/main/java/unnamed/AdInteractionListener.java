/*
 * Listener for a house splash's life. Every method is a no-op by default, so an implementer
 * overrides only what it tracks. onError and onFailed each carry a code and a message.
 */
package unnamed;

/** The events of a house splash (AdView.setEventListener); each has a do-nothing default. */
public interface AdInteractionListener {
    default void onShow() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdSkip() {
    }

    default void onError(int code, String message) {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onFailed(int code, String message) {
    }
}
