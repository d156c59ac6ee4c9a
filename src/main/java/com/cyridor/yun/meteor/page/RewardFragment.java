package com.cyridor.yun.meteor.page;

public class RewardFragment extends BaseVideoFragment {
    @Override
    public boolean isDurationReached(long duration, long totalDuration) {
        final long timerStart = System.currentTimeMillis();
        boolean isDurationReached = totalDuration >= 30000 && duration >= 30000;

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }

        return isDurationReached;
    }
}
