/*
 * show writes fromShake as a boolean under a key from StringDecoder, into a PreferenceStore opened
 * with the held context and a name from StringDecoder.
 */
package unnamed;

import android.content.Context;

/** Marks that a reward video was shown by shaking, for the day's shake counter. */
public class RewardAdShower {
    private final Context context;

    public RewardAdShower(Context context) {
        this.context = context;
    }

    public void show(boolean fromShake) {
        new PreferenceStore(context, StringDecoder.decode("")).putBoolean(StringDecoder.decode(""), fromShake);
    }
}
