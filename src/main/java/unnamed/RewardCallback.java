/*
 * Adapts a video reward activity to Invokable: invoking it calls the activity's reward handler and
 * always returns null.
 */
package unnamed;

import com.calvevan.major.module.dialog.videoReward.VideoDialogRewardActivity;

public final class RewardCallback implements Invokable {
   public final VideoDialogRewardActivity activity;

   public RewardCallback(VideoDialogRewardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.handleRewardCallback();
      return null;
   }
}
