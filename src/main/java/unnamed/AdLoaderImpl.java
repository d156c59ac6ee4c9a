/*
 * Loads an ad by building a preload worker from the holder's request, listener and config. It
 * starts the worker and returns it so the caller can keep it.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.xm.wifi.web.adView.PreLoadAdWorker;

public class AdLoaderImpl implements AdLoader2 {

    @Override
    public PreLoadAdWorker loadAd(Activity activity, AdRequestHolder requestHolder) {
        // A holder without a prepared request gets a new one built from its placement code alone.
        XYAdRequest request = requestHolder.getRequest() != null ? requestHolder.getRequest() : new XYAdRequest(requestHolder.getPlacementCode());
        PreLoadAdWorker worker = new PreLoadAdWorker(activity, request, requestHolder.getListener(), requestHolder.getConfig());
        worker.load();
        return worker;
    }
}
