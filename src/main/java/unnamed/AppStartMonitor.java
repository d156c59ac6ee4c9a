/*
 * Collects start listeners and drives a polling timer that refreshes the ad cache and passes
 * high-price results to every listener. Before start() runs, register queues listeners in pending
 * (with an optional lifecycle observer), and flushPending replays them once start() sets
 * initialized. A live registration posts a TimedFlag through AnalyticsHub, and checkStartEvent
 * (main thread) starts the 60-second timer only when both initialized and started are true. Each
 * timer task posts dispatcher.refreshCache(). onCacheUpdated then marks entries, notifies
 * listeners and reports. The static listener list and flags are shared by every instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyridor.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.cyridor.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppStartMonitor implements BooleanCallback, AdCallback {

    /**
     * The cache manager is given this monitor, which implements AdCallback through onCacheUpdated
     * below.
     */
    public final AdCacheManager dispatcher = new AdCacheManager(this);
    /**
     * The list is static and unsynchronized: register adds to it, unregister removes from it, and
     * notifyListeners iterates over it.
     */
    public static final List<StartListener> listeners = new ArrayList<>();
    /**
     * Only start() assigns this, and it sets true; stop() leaves it set, so later registrations
     * keep taking the live path.
     */
    public static volatile boolean initialized = false;
    /**
     * register sets this even when ads are disabled, so it records a registration attempt rather
     * than an active listener.
     */
    public static volatile boolean started = false;

    /**
     * 标记并释放初始化前缓存的启动监听
     */
    public static synchronized void removePending(@Nullable LifecycleOwner owner, @NonNull StartListener listener) {
        // Matches by reference on both owner and listener and handles only the first hit. Marking
        // it active makes flushPending skip it, and clearing drops its references; the entry stays
        // in the list until flushPending clears it.
        for (PendingStart pendingStart : pending) {
            if (PendingStart.getOwner(pendingStart) == owner && PendingStart.getListener(pendingStart) == listener) {
                PendingStart.setActive(pendingStart, true);
                PendingStart.clearPending(pendingStart);
                break;
            }
        }
    }

    public static void register(@Nullable LifecycleOwner owner, @NonNull StartListener listener) {
        // Before start(), the listener is only queued, so no timer event is posted yet.
        if (!initialized) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            registerPending(owner, listener);
            return;
        }
        started = true;

        // When disabled, the listener is neither stored nor queued, so it is dropped rather than
        // retried later.
        if (!isAdEnabled()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        // There is no duplicate check: registering the same listener twice makes it receive each
        // notification twice.
        listeners.add(listener);
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + listener;
        // Without an owner, nothing ties the listener to a lifecycle, so it stays until unregister
        // is called.
        if (owner != null) {
            owner.getLifecycle().addObserver(MonitorObserver.create(listener));
        } else {
            StringDecoder.decode("");
            String nullOwnerMessage = StringDecoder.decode("") + listener;
        }
        // Every live registration posts an enabled flag, which reaches checkStartEvent.
        updateTimer(true);
    }

    /** 移除监听，没有监听时停止定时任务 */
    public static void unregister(@NonNull StartListener listener) {
        // remove drops only the first occurrence. The timer-stop event is posted only once the
        // list is empty.
        listeners.remove(listener);
        if (listeners.size() == 0) {
            updateTimer(false);
        }
    }

    public static List<PendingStart> pending = new ArrayList<>();

    public static void registerPending(@Nullable LifecycleOwner owner, @NonNull StartListener listener) {
        synchronized (AppStartMonitor.class) {
            // The class lock guards this add against concurrent removePending calls.
            pending.add(new PendingStart(owner, listener));
        }
        if (owner != null) {
            owner.getLifecycle().addObserver(MonitorObserver.createPending(owner, listener));
        }
    }

    public static boolean isAdEnabled() {
        ConfigBean bean = AdConfigCache.loadStatsBatchSafe();
        if (bean != null && bean.adReqFreqConfig != null) {
            // Missing config or sub-config counts as disabled; only the value 1 enables.
            return bean.adReqFreqConfig.highPriceRecycleStatus == 1;
        }
        return false;
    }

    public static void updateTimer(boolean enabled) {
        // Does not touch the timer directly; the event reaches checkStartEvent of instances that
        // registered with AnalyticsHub in start().
        AnalyticsHub.getInstance().post(new TimedFlag(enabled));
    }

    public static void notifyListeners(int adType, double price, long adPlatformId) {
        if (listeners.size() == 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            for (StartListener listener : listeners) {
                // Each listener gets its own executor task, so one slow callback does not hold up
                // the loop.
                TaskExecutor.execute(() -> listener.onAdLoaded(adType, price, adPlatformId));
            }
        }
    }

    @Override
    public void onCacheUpdated(HashMap<Integer, AdCacheEntry> container) {
        // An empty map produces neither notifications nor reports.
        if (container.size() == 0) {
            return;
        }

        for (Map.Entry<Integer, AdCacheEntry> entry : container.entrySet()) {
            AdCacheEntry expiryChecker = entry.getValue();
            expiryChecker.setHighPrice(true);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + expiryChecker.loader.getAdType() + StringDecoder.decode("")
                    + expiryChecker.loader.getAdSource() + StringDecoder.decode("") + expiryChecker.loader.getPrice();

            // Runs once per entry: three entries and two listeners give six callbacks. The third
            // argument here is the entry's getDuration().
            notifyListeners(expiryChecker.loader.getAdType(), expiryChecker.loader.getPrice(), expiryChecker.getDuration());
            ReportUtils.reportFull(expiryChecker.loader.getStatisticsAdBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(TimedFlag flag) {
        // An enabled flag starts the timer only after start() and a live register; otherwise it
        // does nothing. A disabled flag cancels the timer.
        if (flag.isEnabled()) {
            if (!initialized || !started) {
                if (!initialized) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                timer.start();
            }
        } else {
            refreshConfig();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /** 轮询计时器：总时长60s，间隔1s */
    public final PollTimer timer = new PollTimer(60 * 1000L, 1000) {

        @Override
        public void runTask(int countDownCount) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + (countDownCount == Integer.MAX_VALUE ? StringDecoder.decode("") : countDownCount)
                    + StringDecoder.decode("") + Thread.currentThread().getName();
            // The refresh is handed to TaskExecutor instead of running inside the timer callback.
            TaskExecutor.post(() -> dispatcher.refreshCache());
        }

        @Override
        public void onTick(long millisUntilFinished) {
            StringDecoder.decode("");
            // Shows the remaining whole seconds: 45500 ms becomes 45.
            String message = StringDecoder.decode("") + millisUntilFinished / 1000L + StringDecoder.decode("");
        }
    };

    public void start() {
        // Set before flushPending so that replayed register calls take the live path instead of
        // adding to pending while it is being iterated.
        initialized = true;
        ProcessLifecycleObserver.getInstance().addListener(this);
        AnalyticsHub.getInstance().register(this);

        flushPending();
    }

    public void requestStart() {
        if (isAdEnabled()) {
            // Calls the handler directly, skipping the event bus; initialized and started are
            // still required.
            checkStartEvent(new TimedFlag(true));
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Only unregisters from both sources; the timer and the initialized flag are left as they are.
     */
    public void stop() {
        ProcessLifecycleObserver.getInstance().removeListener(this);
        AnalyticsHub.getInstance().unregister(this);
    }

    public static final class PendingStart {
        public boolean active;
        public LifecycleOwner owner;
        public StartListener listener;

        public PendingStart(LifecycleOwner owner, StartListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        public static LifecycleOwner getOwner(PendingStart pendingStart) {
            return pendingStart.owner;
        }

        public static StartListener getListener(PendingStart pendingStart) {
            return pendingStart.listener;
        }

        /**
         * Returns the value it was given.
         */
        public static boolean setActive(PendingStart pendingStart, boolean active) {
            pendingStart.active = active;
            return active;
        }

        public static boolean isActive(PendingStart pendingStart) {
            return pendingStart.active;
        }

        public static void clearPending(PendingStart pendingStart) {
            pendingStart.clear();
        }

        public final void clear() {
            this.owner = null;
            this.listener = null;
        }
    }

    public void refreshConfig() {
        timer.cancel();
    }

    public void tryStart() {
        if (isAdEnabled()) {
            requestStart();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Replays only inactive entries, then clears the whole list, including the active entries
     * released by removePending.
     */
    public final synchronized void flushPending() {
        if (pending.size() != 0) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            for (PendingStart pendingStart : pending) {
                if (PendingStart.isActive(pendingStart) == false) {
                    register(PendingStart.getOwner(pendingStart), PendingStart.getListener(pendingStart));
                }
            }
            pending.clear();
        }
    }

    @Override
    public void onResult(boolean enabledFromServer) {
        ConfigBean config = AdConfigCache.loadStatsBatchSafe();
        // When backend notify is 1, this callback changes nothing. Otherwise, for example with
        // notify 0 and the server saying true, tryStart runs and starts polling if
        // highPriceRecycleStatus is 1; a false result cancels the timer.
        boolean ifEnabled = config != null && config.adReqFreqConfig != null && config.adReqFreqConfig.highPriceBackendNotify == 1;
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + enabledFromServer + StringDecoder.decode("") + ifEnabled;
        if (!ifEnabled) {
            if (enabledFromServer) {
                tryStart();
            } else {
                refreshConfig();
            }
        }
    }
}
