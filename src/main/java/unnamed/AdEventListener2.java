/*
 * Every method has an empty default, so an implementer overrides only the events it needs and an
 * event it does not override is dropped without effect. onEvent takes an int code and a Bundle of
 * extras.
 */
package unnamed;

import android.os.Bundle;

/** The events of a shown house ad; each has a do-nothing default. */
public interface AdEventListener2 {
    default void onAdLoaded() {
    }

    default void onShow() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onPrepared() {
    }

    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onLoadFailed(int code, String message) {
    }

    default void onAdFailedToLoad(int code, String message) {
    }

    default void onSkip() {
    }

    default void onFailed(int code, String message) {
    }

    default void onError(int code, String message) {
    }

    default void onEvent(int event, Bundle params) {
    }
}
