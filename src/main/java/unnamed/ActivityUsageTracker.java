/*
 * Tracks how long the user stays on one target activity and how many times per day that activity
 * is started, and keeps the daily count in a PreferenceStore. The constructor loads the stored
 * count and day of year, and zeroes the count when the stored day is not today. onActivityStarted
 * counts a visit and saves it. onActivityResumed creates a SessionTimer on the first target resume
 * and sets sessionStartTime. onActivityPaused refreshes elapsedMillis and may mark the session as
 * interrupted. The RefreshRunnable given to the timer ends the session with onSessionEnd, then
 * hands dayRefresher to TaskExecutor to reset the session.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 页面使用时长统计工具类
 * 
 * 跟踪用户在目标页面的停留时间，并按天记录目标页面的进入次数。
 * 各方法末尾的耗时检查阈值极大，实际不会输出。
 */
public class ActivityUsageTracker {

    public static final String prefKeyOne = StringDecoder.decode("");
    public static final String prefKeyTwo = StringDecoder.decode("");
    public static final String prefKeyThree = StringDecoder.decode("");

    // 不参与计数的页面列表
    public static final String[] excludedActivities = new String[]{};

    // 要统计的目标页面的规范类名
    public final String targetActivityName;
    
    // 当前会话计时器
    public SessionTimer sessionTimer;
    
    // 重置会话的 Runnable
    public final Runnable dayRefresher;
    
    // 会话开始时间（毫秒）
    public long sessionStartTime;
    
    // 已经花费的时长（毫秒）
    public long elapsedMillis;
    
    // 是否被中断过
    public boolean wasInterrupted;

    // 当天进入目标页面的次数
    public int dailyCount;
    
    // 年份中的第几天
    public int dayOfYear;
    
    // 计数的持久化存储
    public PreferenceStore prefs;

    /**
     * 构造函数
     * @param targetActivityName 要统计的目标页面的规范类名
     */
    public ActivityUsageTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        // The lambda is created once per tracker, so getDayRefresher returns the same Runnable
        // every time, and running it calls the private onDayRollover.
        this.dayRefresher = () -> onDayRollover();
        // A sessionStartTime of 0 means no session has started; onActivityResumed tests for
        // exactly this value before it begins one.
        sessionStartTime = 0;
        elapsedMillis = 0;
        wasInterrupted = false;
        
        // prefs is only created inside loadDayState, so this call must come before any
        // saveCounters call, and AppInitializer.getAppContext() must already be usable when a
        // tracker is built.
        loadDayState();
    }

    /**
     * 页面启动回调
     * @param activity 当前启动的页面
     */
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // 不计数该 Activity
        if (!isTargetActivity(activity)) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1720183958718L) {
                System.out.println(cost + "");
            }
            return;
        }

        // On the same day this adds one to dailyCount. On a new day it restarts at 1. For example,
        // stored day 40 with count 3, started on day 41, gives count 1 and day 41. saveCounters
        // then writes both values at once.
        recordVisit(true);
        saveCounters();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 页面恢复回调
     * @param activity 当前恢复的页面
     */
    public void onActivityResumed(Activity activity, int activityHash) {
        long currentTimeMillis = System.currentTimeMillis();
        // 目标页面恢复且尚无计时器时，创建并启动计时器
        if (sessionTimer == null && isTargetActivity(activity)) {
            sessionTimer = new SessionTimer();

            // 启动定时器
            sessionTimer.start(new RefreshRunnable(), 60000L, 180000L);
            StringDecoder.decode("");
        }

        // 计时器是否正在运行
        if (isTimerActive()) {
            StringDecoder.decode("");

            if (sessionStartTime != 0) {
                // 会话已开始，更新已用时间
                elapsedMillis = getSessionDuration();
                String message = StringDecoder.decode("") +
                    getElapsedSeconds() +
                    StringDecoder.decode("");
            } else {
                // Exclusion is matched against the simple class name, while isTargetActivity uses
                // the canonical name.
                final String activityName = activity.getClass().getSimpleName();
                // 会话尚未开始或已被中断
                if (!isExcludedActivity(activityName)) {
                    sessionStartTime = System.currentTimeMillis();

                    if (sessionTimer != null) {
                        // The timer is cancelled once a start time is set, but the reference stays
                        // non-null, so isTimerActive still returns true afterwards.
                        sessionTimer.cancel();
                    }

                    StringDecoder.decode("");
                } else {
                    // 排除列表中的页面不开始会话
                    String message = StringDecoder.decode("") +
                        activityName;
                }
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 页面暂停回调
     * @param activity 当前暂停的页面
     */
    public void onActivityPaused(Activity activity, int activityHash) {
        long currentTimeMillis = System.currentTimeMillis();
        // 计时器已停止
        if (!isTimerActive()) {
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1720183958718L) {
                System.out.println(cost + "");
            }
            return;
        }

        // 更新已用时间
        elapsedMillis = getSessionDuration();

        // Only a caller passing 0 can interrupt the session; any other value just refreshes
        // elapsedMillis and builds the message.
        if (activityHash == 0) {
            // 排除列表中的页面不中断会话
            if (isExcludedActivity(activity.getClass().getSimpleName())) {
                String message = StringDecoder.decode("") +
                    activity.getClass().getSimpleName();
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183958718L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // Setting wasInterrupted makes the next resetSession clear sessionStartTime to 0, so
            // the following resume of a non-excluded page begins a new session instead of
            // continuing this one.
            StringDecoder.decode("");

            // 会话被中断
            wasInterrupted = true;

            // 停止定时器
            sessionTimer.stop();
        }

        String message = StringDecoder.decode("") +
            getElapsedSeconds() +
            StringDecoder.decode("");
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 获取已用时长（以秒为单位）
    public final int getElapsedSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates toward zero, so 59,999 ms gives 59 seconds.
        int seconds = (int)(elapsedMillis / 1000);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
        return seconds;
    }

    // 获取自会话开始以来的时长（以毫秒为单位）
    public final long getSessionDuration() {
        long currentTimeMillis = System.currentTimeMillis();
        // When sessionStartTime is 0, the result is the current epoch time itself rather than a
        // session length.
        long duration = System.currentTimeMillis() - sessionStartTime;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
        return duration;
    }

    // 重置会话：被中断过则清零开始时间，否则从当前时间重新开始
    public final void resetSession() {
        long currentTimeMillis = System.currentTimeMillis();
        // After an interruption, the flag is cleared and the start time goes to 0 so the next
        // resume starts a fresh session. Otherwise timing restarts from now.
        if (wasInterrupted) {
            wasInterrupted = false;
            sessionStartTime = 0;
        } else {
            sessionStartTime = System.currentTimeMillis();
        }
        // elapsedMillis is cleared in both cases.
        elapsedMillis = 0;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 更新当天目标页面进入次数
    public final void recordVisit(boolean cumulative) {
        long currentTimeMillis = System.currentTimeMillis();
        // DAY_OF_YEAR runs from 1 to 366 and uses the default-zone Calendar.
        final int doy = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == doy) {
            // 同一天 - 按需累加次数
            if (cumulative) {
                dailyCount++;
            }
        } else {
            // 新的一天 - 次数从 1 开始并更新日期
            dailyCount = 1;
            dayOfYear = doy;
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 保存计数器
    public final void saveCounters() {
        long currentTimeMillis = System.currentTimeMillis();
        // Both values are written every time, so the stored day always matches the stored count
        // from the same call.
        prefs.putInt(StringDecoder.decode(""), dailyCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 加载计数器，日期不是今天则清零
    public final void loadDayState() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new PreferenceStore replaces prefs on each load.
        prefs = new PreferenceStore(AppInitializer.getAppContext(),
                StringDecoder.decode(""));
        dailyCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));

        final Calendar cal = Calendar.getInstance();
        final int today = cal.get(Calendar.DAY_OF_YEAR);
        // For example, stored day 40 read on day 41 gives count 0 and day 41. This changes only
        // the fields; nothing is written until the next saveCounters.
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 结束当前会话的统计
    public static void refreshUsage(ActivityUsageTracker instance) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static wrapper that RefreshRunnable uses to reach onSessionEnd on the outer tracker.
        instance.onSessionEnd();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 返回重置会话的 Runnable
    public static Runnable getDayRefresher(ActivityUsageTracker instance) {
        long currentTimeMillis = System.currentTimeMillis();
        Runnable refresher = instance.dayRefresher;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
        return refresher;
    }

    /**
     * 定时器任务
     * 结束当前会话的统计并交由执行器重置会话
     */
    public class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            long currentTimeMillis = System.currentTimeMillis();
            // The order matters. onSessionEnd first captures elapsedMillis into the SessionEvent,
            // and only then is the reset queued. Reversing the two would report a duration
            // measured from the reset start time.
            refreshUsage(ActivityUsageTracker.this);
            TaskExecutor.execute(getDayRefresher(ActivityUsageTracker.this));
            long cost = System.currentTimeMillis() - currentTimeMillis;
            if (cost > 1720183958717L) {
                System.out.println(cost + "");
            }
        }
    }

    // 如果参数activity应该被该类跟踪，返回true
    public final boolean isTargetActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean matches = activity.getClass().getCanonicalName().equals(targetActivityName);
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
        return matches;
    }

    // 是否要排除此页面
    public final boolean isExcludedActivity(String activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // contains makes this a substring test, so a name matches if any exclusion appears
        // anywhere in it. With no entries in excludedActivities, the loop finds nothing and every
        // name returns false.
        for (String exclusion : excludedActivities) {
            if (activity.contains(exclusion)) {
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183958718L) {
                    System.out.println(cost + "");
                }
                return true;
            }
        }
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
        return false;
    }

    // 会话计时器是否正在运行
    public final boolean isTimerActive() {
        long currentTimeMillis = System.currentTimeMillis();
        // This reports only that a timer object exists, not whether it was cancelled or stopped.
        boolean active = sessionTimer != null;
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
        return active;
    }

    // 更新已用时间和计数器，并提交会话事件
    public final void onSessionEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        // 更新已用时间
        elapsedMillis = getSessionDuration();

        // Passing false rolls the day over if needed without counting another visit.
        recordVisit(false);

        saveCounters();

        // The event receives the duration and the daily count as they are at this moment; later
        // resets do not change the values it was given.
        AsyncExecutor.executeAsync(new SessionEvent(elapsedMillis, dailyCount));
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }

    // 重置会话
    private void onDayRollover() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reached through dayRefresher after RefreshRunnable queues it, and it only delegates to
        // resetSession.
        StringDecoder.decode("");

        resetSession();
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1720183958718L) {
            System.out.println(cost + "");
        }
    }
}
