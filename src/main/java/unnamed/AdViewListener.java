/*
 * Every method has an empty default, so an implementer overrides only the events it needs and
 * ignores the rest.
 */
package unnamed;

/** The events of a house ad shown as a view (feed or splash); each has a do-nothing default. */
public interface AdViewListener {
    default void onAdShow() {
    }

    default void onAdClicked() {
    }

    default void onSkippedVideo() {
    }

    default void onAdClosed() {
    }

    default void onFailed(int code, String message) {
    }

    default void onRenderFailed(int code, String message) {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }
}
