/*
 * Subclass of InteractionAd that only chooses the Activity class to open, RewardVideoActivity. The
 * ad info and slot id go unchanged to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.meteor.page.RewardVideoActivity;

/** A house reward video: shown on the reward page, which tells when the reward is earned. */
public class RewardAdObject extends InteractionAd {

    public RewardAdObject(AdInfo2 adInfo, String slotId) {
        super(adInfo, slotId);
    }

    @Override
    protected Class<? extends Activity> getActivityClass() {
        return RewardVideoActivity.class;
    }
}
