/*
 * Collects loaders in the order track is called. bind appends this tracker's request id, the given
 * request id and each loader's describe() text to the dispatcher's log. A null dispatcher makes
 * bind do nothing. bind does not clear the list, so a second call appends everything again.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** The waterfall loaders of one request, told to the dispatcher that bids against them. */
public class AdLoadTracker {
    private final String requestId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoadTracker(String requestId) {
        this.requestId = requestId;
    }

    public void track(AdLoader loader) {
        loaders.add(loader);
    }

    public void bind(AdWaterfallDispatcher dispatcher, String requestId) {
        if (dispatcher == null) {
            return;
        }
        dispatcher.log.append(this.requestId).append(requestId);
        for (AdLoader loader : loaders) {
            dispatcher.log.append(loader.describe());
        }
    }
}
