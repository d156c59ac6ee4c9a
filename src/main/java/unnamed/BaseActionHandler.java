/*
 * Each subclass implements one action in handle, given a context and its params text.
 */
package unnamed;

import android.content.Context;

/** A deep-link action: handles its JSON params and says whether it took them. */
public abstract class BaseActionHandler {

    public abstract boolean handle(Context context, String params);
}
