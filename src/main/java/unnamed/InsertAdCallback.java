/*
 * Adapts NewUserAdManager's loaded-ad step to a Kotlin no-argument function, so Kotlin code can
 * take it as a lambda.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** NewUserAdManager's callback: the insert ad loaded: show it. */
public class InsertAdCallback implements Function0<Unit> {
    private final NewUserAdManager manager;
    private final Activity activity;

    public InsertAdCallback(NewUserAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Calls manager.onAdLoaded with the stored activity and returns Unit, as Function0 requires;
     * the activity is held as long as this object is.
     */
    @Override
    public Unit invoke() {
        manager.onAdLoaded(activity);
        return Unit.INSTANCE;
    }
}
