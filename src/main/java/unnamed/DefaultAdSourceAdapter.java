/*
 * An ad source whose init reports success at once, with no network SDK to wait for. Its type
 * string comes from StringDecoder.
 */
package unnamed;

import android.content.Context;

/** The SDK's own source, installed by AdSourceManager: it needs no network SDK, so it is ready on init. */
public class DefaultAdSourceAdapter extends AdSlot3 {

    @Override
    public void init(Context context, AdConfig4 config) {
        initSucceed();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }
}
