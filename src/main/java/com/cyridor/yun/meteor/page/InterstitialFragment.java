package com.cyridor.yun.meteor.page;

import com.cyridor.yun.major.adunit.meteorcore.R;

public class InterstitialFragment extends BaseVideoFragment {
    @Override
    public boolean isDurationReached(long duration, long totalDuration) {
        final long timerStart = System.currentTimeMillis();
        boolean isDurationReached = totalDuration >= 5000 && duration >= 5000;

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952338L) {
            System.out.println(executionTime + "ms)");
        }

        return isDurationReached;
    }

    @Override
    public boolean isRewardCompleted(long duration, long totalDuration) {
        final long timerStart = System.currentTimeMillis();
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952338L) {
            System.out.println(executionTime + "ms)");
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        final long timerStart = System.currentTimeMillis();

        final int layoutId = R.layout.meteor_interstitial;

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952338L) {
            System.out.println(executionTime + "ms)");
        }

        return layoutId;
    }
}
