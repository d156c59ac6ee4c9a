/*
 * Every method defaults to a no-op, so a caller overrides only the outcomes of the request it
 * makes. The two onSuccess overloads are told apart by argument type.
 */
package unnamed;

/**
 * What the own ad core (AdManager3) answers a load with; each has a do-nothing default.
 * A bid ends in onSuccess(AdResult2) or onError; an ad load in onSuccess(ad), then onLoaded(ad), or onFail.
 */
public interface AdLoadCallback {
    default void onSuccess(AdResult2 result) {
    }

    default void onError(int code, String message) {
    }

    default void onSuccess(AdCoreAd<?> ad) {
    }

    default void onLoaded(AdCoreAd<?> ad) {
    }

    default void onFail(int code, String message) {
    }
}
