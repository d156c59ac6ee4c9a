/*
 * Fails every init at once through initFailed, ignoring context and config, and reports the
 * platform name it was built with as its source type.
 */
package unnamed;

import android.content.Context;

/** Stands for a platform whose network is not in the app: it never becomes ready. */
public class FallbackAdSourceAdapter extends AdSlot3 {

    private final String platform;

    public FallbackAdSourceAdapter(String platform) {
        this.platform = platform;
    }

    @Override
    public void init(Context context, AdConfig4 config) {
        initFailed();
    }

    @Override
    public String getSourceType() {
        return platform;
    }
}
