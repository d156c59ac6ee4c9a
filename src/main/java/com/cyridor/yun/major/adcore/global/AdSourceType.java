package com.cyridor.yun.major.adcore.global;

/** The kind of ad a position config item asks for (PositionConfigItem.getAdType()). */
public final class AdSourceType {
    public static final int FEED = 1;
    public static final int INTERSTITIAL = 2;
    public static final int REWARD_VIDEO = 3;
    public static final int FULL_VIDEO = 4;
    public static final int SPLASH = 5;

    private AdSourceType() {
    }
}
