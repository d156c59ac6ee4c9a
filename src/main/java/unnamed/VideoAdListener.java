/*
 * The events a full-screen video reports: playback start, end and errors, reward, click, skip and
 * close, plus a separate close-time error path.
 */
package unnamed;

/** The events of a full-screen house video; each has a do-nothing default. */
public interface VideoAdListener {
    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError(int code, String message) {
    }

    default void onReward() {
    }

    default void onAdClosed() {
    }

    default void onAdClicked() {
    }

    default void onSkip() {
    }

    default void onCloseError(int code, String message) {
    }
}
