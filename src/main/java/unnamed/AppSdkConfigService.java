/*
 * Gives the ad SDK today's ad show count from AdExecutors; it reports 0 for clicks.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.cyridor.yun.common.base.services.ISdkConfigService;

/** The app's own SDK config service (ServiceLocator): today's ad counts. */
public class AppSdkConfigService implements ISdkConfigService {

    @Override
    public void init(Application application) {
    }

    @Override
    public int getAdShowTimes(Context context) {
        // Reads the showCount field of the AdExecutors singleton, whatever context is passed.
        return AdExecutors.getInstance().showCount;
    }

    /** The app counts no clicks. */
    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
