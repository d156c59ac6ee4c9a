/*
 * Reads the finished flag from SpUtils under a public key, and anything that writes the flag must
 * use that same key.
 */
package com.calvevan.major.module.dialog.guide;

import unnamed.SpUtils;

/** The guide-reward flow's state in the app's settings. */
public class GuideRewardUtils {
    public static final String keyFinishGuide = "guide_reward_finished";

    public static boolean isFinishGuide() {
        return SpUtils.getBoolean(keyFinishGuide);
    }
}
