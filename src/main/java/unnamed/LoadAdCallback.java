/*
 * Adapts a NewUserAdManager step to a Kotlin no-argument function.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** NewUserAdManager's callback: the fallback ad loaded: show it. */
public class LoadAdCallback implements Function0<Unit> {
    private final NewUserAdManager manager;
    private final Activity activity;

    public LoadAdCallback(NewUserAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * Calls manager.onAdFailed with the stored activity and returns Unit, as Function0 requires;
     * the activity is held as long as this object is.
     */
    @Override
    public Unit invoke() {
        manager.onAdFailed(activity);
        return Unit.INSTANCE;
    }
}
