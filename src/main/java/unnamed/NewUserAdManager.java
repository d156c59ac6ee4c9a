/*
 * Activity lifecycle listener that decides when ads load and show. onActivityCreated returns early
 * when isBusy is set or isExcluded is true. With a network connection, an eligible device either
 * clears skipNextMainShow or, for MainActivity, marks a show through DeviceChecker. An ineligible
 * device instead loads an insert ad and requests another through AdManager5. adRequest holds the
 * latest request, which the show helpers reuse; the flags are shared state across callbacks.
 */
package unnamed;

import android.app.Activity;

import com.calvevan.major.business.ad.NewUserInsertAd;
import com.calvevan.major.module.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class NewUserAdManager implements ActivityLifecycleHelper.ActivityLifecycleListener {
    public static NewUserAdManager instance;
    public boolean isBusy;
    public long lastShownTime;
    public boolean adPending = false;
    public NewUserInsertAd insertAd = new NewUserInsertAd();
    public boolean skipNextMainShow = false;
    public List<String> excludedActivities = Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    public RewardVideoManager adRequest = null;

    private Unit showRewardAd(Activity activity) {
        if (adRequest != null) {
            adRequest.showAdDefault(activity);
        }
        return null;
    }

    private Unit loadAd(final Activity activity) {
        // Loads only when AdManager5 returns at least one sorted entry for the key, passing 3 and
        // the default delay.
        if (AdManager5.getSortedAds(StringDecoder.decode(""), 3, AdManager5.getDefaultDelay()).size() > 0) {
            adRequest = AdManager5.loadAdWithCallback(activity, StringDecoder.decode(""), null, new LoadAdCallback(this, activity));
            AdManager5.loadAndTrack(adRequest);
        }
        return null;
    }

    private Unit notifyAdFailed(Activity activity) {
        if (adRequest != null) {
            adRequest.showAdDefault(activity);
        }
        return null;
    }

    /**
     * Double-checked creation under the class lock, so that concurrent first calls construct only
     * one instance.
     */
    public static NewUserAdManager getInstance() {
        if (instance == null) {
            synchronized (NewUserAdManager.class) {
                if (instance == null) {
                    instance = new NewUserAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String tag = StringDecoder.decode("") + activity.getLocalClassName();
        if (isExcluded(activity)) {
            return;
        }
        isBusy = false;
        // Clears isBusy and records the start time, but only for activities that pass the
        // exclusion check.
        lastShownTime = System.currentTimeMillis();
        String tag2 = StringDecoder.decode("") + lastShownTime;
    }

    /**
     * True when the activity's local class name is absent from excludedActivities; both lifecycle
     * callbacks return early in that case, so only listed activities go on.
     */
    public final boolean isExcluded(Activity activity) {
        return !excludedActivities.contains(activity.getLocalClassName());
    }

    public final void showInsertAd(final Activity activity) {
        // Returns without loading when NewUserGate.isAllowed() is true; otherwise replaces
        // adRequest with a new request that has the insert callbacks attached, and starts it.
        if (NewUserGate.isAllowed()) {
            return;
        }
        adRequest = AdManager5.loadAdWithListeners(activity, StringDecoder.decode(""), null, new InsertAdCallback(this, activity), null, new InsertAdErrorCallback(this, activity), null);
        AdManager5.loadAndTrack(adRequest);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        boolean isConnected;
        String tag = StringDecoder.decode("");
        String tag2 = StringDecoder.decode("") + activity.getLocalClassName();
        if (isBusy || isExcluded(activity)) {
            // MainActivity also has lastShownTime reset to zero before the early return.
            if (activity instanceof MainActivity) {
                lastShownTime = 0L;
                return;
            }
            return;
        }
        adPending = false;
        String tag3 = StringDecoder.decode("");
        isConnected = NetworkUtils2.isNetworkAvailable();
        if (isConnected) {
            if (DeviceChecker.isEligible()) {
                if (skipNextMainShow) {
                    skipNextMainShow = false;
                } else if (activity instanceof MainActivity) {
                    DeviceChecker.markShown();
                }
            } else {
                insertAd.loadAndShowAd(activity, true);
                showInsertAd(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * This method and onAdFailed both end up calling showAdDefault on the current adRequest, and
     * do nothing when there is none.
     */
    public Unit onAdLoaded(Activity activity) {
        notifyAdFailed(activity);
        return null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public Unit onLoadAd(Activity activity) {
        loadAd(activity);
        return null;
    }

    public Unit onAdFailed(Activity activity) {
        showRewardAd(activity);
        return null;
    }
}
