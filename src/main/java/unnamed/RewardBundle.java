/*
 * Wraps the Bundle from a reward callback and reads each value under its TTRewardVideoAd key. A
 * missing string reads as null and a missing int as 0, so absent values show up as those defaults,
 * never as an error.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** What CSJ's reward callback tells in its extras: the reward's name and amount, or why it was refused. */
public class RewardBundle {
    private final Bundle extras;

    public RewardBundle(Bundle extras) {
        this.extras = extras;
    }

    public String getName() {
        return extras.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME);
    }

    public int getAmount() {
        return extras.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT);
    }

    public int getCode() {
        return extras.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
    }

    public String getMessage() {
        return extras.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    /** All the extras, for the log. */
    public String getExtra() {
        return extras.toString();
    }
}
