package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/** Starts a preload worker for a request holder. */
public interface AdLoader2 {
    PreLoadAdWorker loadAd(Activity activity, AdRequestHolder requestHolder);
}
