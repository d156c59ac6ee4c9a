/*
 * Adapts NewUserAdManager's failure step to a Kotlin one-argument function that takes the error
 * message.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** NewUserAdManager's callback: the insert ad failed: load the fallback ad. */
public class InsertAdErrorCallback implements Function1<String, Unit> {
    private final NewUserAdManager manager;
    private final Activity activity;

    public InsertAdErrorCallback(NewUserAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Whatever the message, null included, this calls manager.onLoadAd with the stored activity,
     * so the text does not change the outcome; Unit is returned as Function1 requires.
     */
    @Override
    public Unit invoke(String message) {
        manager.onLoadAd(activity);
        return Unit.INSTANCE;
    }
}
