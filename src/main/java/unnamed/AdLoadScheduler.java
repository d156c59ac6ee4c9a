/*
 * Schedules a waterfall of ad loaders held in an ordered queue of AdLoadState entries, and decides
 * which entries to start and when the chain can stop. Requests enter through enqueueLoader, which
 * skips unique IDs it has already seen and posts a message to a main-thread Handler. The Handler
 * relays the message to postResult, which runs doLoad on a TaskExecutor worker; there
 * computeLoadWindow picks a source-index window and loadInRange starts the entries in it. Each
 * started loader gets a delayed timeout message that comes back into the same path through
 * startLoad. canLoadNext looks for a settled winner, then pauses the scheduler and detaches idle
 * loaders, while busy and pendingRequest allow only one worker pass at a time.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器
 *
 */
public class AdLoadScheduler implements AdCacheManager3 {

    /**
     * Owner of the loader chain: it supplies the current top loader, the head of the linked chain,
     * the per-load timeout and the destroyed flag read by the Handler, and it receives the detach,
     * timeout and chain-completion callbacks.
     */
    public final AdChainLoader adConfig;
    /**
     * True while a doLoad pass is scheduled or running; postResult sets it with compareAndSet and
     * every exit of doLoad clears it, so at most one pass runs at a time.
     */
    public final AtomicBoolean busy;
    /**
     * Once true, Handler requests go to flushIfEnabled and doLoad returns without loading; inside
     * this class it is only ever set to true, by pause and by canLoadNext after it finds a winner.
     */
    public final AtomicBoolean paused;
    /**
     * Records that a scheduling request arrived while busy was held; doLoad takes it at its end
     * and posts one follow-up, so several requests made during a pass collapse into one.
     */
    public final AtomicBoolean pendingRequest = new AtomicBoolean(false);

    // 已请求加载的Loader唯一ID集合
    public final Set<String> requestedIds;
    // 消息Handler，用于调度加载任务
    public final Handler handler;
    // Loader注册表
    public final LoaderRegistry loaderRegistry;

    /**
     * Prefix for diagnostic messages, set by init together with sessionTag and userId; channelName
     * is set separately and only appears in messages.
     */
    public String logTag;
    public String sessionTag;
    public String userId;
    public String channelName;
    /**
     * Ordered entries of the waterfall, where entries sharing a sourceIndex form one tier. It must
     * be set through setLoadQueue before findRange, isHigherPriority, loadInRange or
     * computeLoadWindow run, because they iterate it directly.
     */
    public List<AdLoadState> loadQueue;

    public AdLoadScheduler(AdChainLoader adChainLoader) {
        this.adConfig = adChainLoader;

        this.busy = new AtomicBoolean(false);
        this.paused = new AtomicBoolean(false);
        this.requestedIds = new HashSet<>();
        // Bound to the main looper, so all three message codes are handled on the main thread: 2
        // is a new request from enqueueLoader, 3 is a relay into postResult, and 4 is a loader
        // timeout posted by postDelayedLoad.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                boolean isTopLoader = false;
                String loaderKey = null;

                if (msg.what == 2) {
                    // arg1 is 2 for an immediate request and 1 otherwise; only immediate requests
                    // carry their priority level from arg2 forward as the result code, and the
                    // others pass -1. Example: an immediate request at level 3 relays result 3.
                    isTopLoader = msg.arg1 == 2;
                    int result = isTopLoader ? msg.arg2 : -1;
                    loaderKey = (String) msg.obj;

                    // While paused, no new pass is scheduled; the request instead gives the chain
                    // a chance to report completion through flushIfEnabled.
                    if (getPausedFlag(AdLoadScheduler.this).get()) {
                        String message = new StringBuilder().append(StringDecoder.decode("")).append(loaderKey).append(StringDecoder.decode("")).append(StringDecoder.decode(isTopLoader ? "" : "")).toString();
                        getUserId(AdLoadScheduler.this);
                        String logMessage = getLogTag(AdLoadScheduler.this) + message + StringDecoder.decode("");
                        AdLoadScheduler.this.flushIfEnabled();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1720183958893L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    // Relays the request as code 3 with the same key; the message is queued behind
                    // those already waiting, so postResult runs on a later turn of the main loop.
                    obtainMessage(3, result, 0, loaderKey).sendToTarget();

                } else if (msg.what == 3) {
                    String loaderKey2 = msg.obj == null ? null : (String) msg.obj;
                    int result = msg.arg1;

                    // A destroyed chain drops relayed requests, including the follow-ups that
                    // doLoad posts with a null key and -1.
                    if (!adChainLoader.destroyed) {
                        AdLoadScheduler.this.postResult(loaderKey2, result);
                    }

                } else if (msg.what == 4) {
                    // Runs after adConfig.timeoutMillis unless cancelLoad removed the message
                    // first; startLoad then treats the loader as timed out.
                    AdLoader adLoader = (AdLoader) msg.obj;
                    AdLoadScheduler.dispatchLoad(AdLoadScheduler.this, adLoader);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958893L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        this.loaderRegistry = new LoaderRegistry();
    }

    public static AtomicBoolean getPausedFlag(AdLoadScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = scheduler.paused;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return flag;
    }

    /**
     * Worker-side pass, started by postResult with busy already held. It returns early when paused
     * or when computeLoadWindow finds nothing to start; otherwise it starts every eligible entry
     * in the window. The key and result code only feed diagnostics.
     */
    private void doLoad(String triggerKey, int result) {
        long startTime = System.currentTimeMillis();
        try {
            if (paused.get()) {
                if (DebugFlags.isEnabled()) {
                    String errorMessage = new StringBuilder().append(StringDecoder.decode("")).append(triggerKey).append(StringDecoder.decode("")).append(result > 0 ? StringDecoder.decode("") : StringDecoder.decode("")).toString();
                    String message = logTag + errorMessage + StringDecoder.decode("");
                }
                // Every return path releases busy so that the next postResult can take it; this
                // paused exit and the empty-window exit leave pendingRequest as it is.
                busy.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958894L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Null means no entry is waiting inside the bound; computeLoadWindow may still have
            // asked adConfig to start the first loader itself.
            int[] ints = computeLoadWindow();
            if (ints == null) {
                busy.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958894L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            loadInRange(ints[0], ints[1]);
            String message = logTag + StringDecoder.decode("") + triggerKey + StringDecoder.decode("") + ints[0] + StringDecoder.decode("") + ints[1];
        } catch (Throwable e) {
            busy.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958894L) {
                System.out.println(elapsed + "");
            }
            throw e;
        }
        busy.compareAndSet(true, false);
        // A request that arrived while this pass held busy gets one follow-up pass, unless the
        // scheduler was paused in the meantime.
        if (pendingRequest.compareAndSet(true, false)) {
            if (paused.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958894L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            String message = logTag + StringDecoder.decode("");
            // The follow-up goes through the main-thread Handler as code 3, so postResult is
            // called again from the main thread with a null key and -1.
            handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static hop used by the Handler's code-4 branch to reach startLoad.
     */
    public static void dispatchLoad(AdLoadScheduler scheduler, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        scheduler.startLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getUserId(AdLoadScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String s = scheduler.userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    public static String getLogTag(AdLoadScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String s = scheduler.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    /**
     * Drops all pending messages, timeouts included, along with the requested-ID record, and
     * releases the queue reference; canLoadNext treats a null queue as done, but the other queue
     * walkers need setLoadQueue first.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        requestedIds.clear();
        loadQueue = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds a diagnostic label: an extra prefix when the loader is consumed, followed by one of
     * five states checked in order: finished and succeeded, finished and timed out, finished
     * otherwise, not loading, and loading.
     */
    @Override
    public String describeLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String prefix = adLoader.isConsumed() ? StringDecoder.decode("") : "";
        String state;
        if (adLoader.loadFinished) {
            if (adLoader.loadSucceeded) {
                state = StringDecoder.decode("");
            } else if (adLoader.isTimedOut()) {
                state = StringDecoder.decode("");
            } else {
                state = StringDecoder.decode("");
            }
        } else if (!adLoader.isLoading()) {
            state = StringDecoder.decode("");
        } else {
            state = StringDecoder.decode("");
        }
        String result = prefix + state;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns a two-slot bound for computeLoadWindow. If it meets an entry ranked above the top
     * loader that finished successfully and is unused, it returns {that entry's sourceIndex, -1}.
     * Otherwise it returns {r, r}, where r is the priority level tracked when the walk stopped at
     * an entry not above the top loader, or -1. Reaching that stop also detaches idle chain
     * loaders through dispatchPending.
     */
    public final int[] findRange() {
        long startTime = System.currentTimeMillis();

        // 打印配置信息
        if (adConfig.topLoader != null) {
            StringDecoder.decode("");
            String configInfo = StringDecoder.decode("") + adConfig.topLoader.getEcpm();
        }

        // Reads the size directly, so the queue must have been set.
        int size = loadQueue.size();
        int result = -1;
        int startIdx;

        // 检查边界条件
        if (size > 0 && adConfig.topLoader != null) {
            // The bound starts at 0 when even the first entry is not above the top loader, and at
            // -1 otherwise, until the walk below updates it.
            boolean lowerBound = loadQueue.get(0).loader.getEcpm() <= adConfig.topLoader.getEcpm();
            boolean upperBound = loadQueue.get(loadQueue.size() - 1).loader.getEcpm() > adConfig.topLoader.getEcpm();

            if (lowerBound) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                startIdx = 0;
            } else {
                if (upperBound) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                startIdx = -1;
            }
        } else {
            startIdx = -1;
        }

        // 查找匹配的加载项
        boolean foundMatch = false;
        // Trace with a top eCPM of 50 and entries at 80 (level 1), 60 (level 2) and 40 (level 3),
        // none ready: 80 and 60 are above, so the bound becomes 1 and then 2; 40 is not above, so
        // the walk stops with foundMatch set and the method returns {2, 2}.
        for (AdLoadState state : loadQueue) {
            AdLoader targetLoader = adConfig.topLoader;
            if (targetLoader != null) {
                // An equal eCPM ends the walk, with this entry's own priority level as the bound.
                if (targetLoader.getEcpm() == state.loader.getEcpm()) {
                    StringDecoder.decode("");
                    String message = logTag + StringDecoder.decode("") + adConfig.topLoader.getSourceName() + StringDecoder.decode("") + adConfig.topLoader.getPositionId() + StringDecoder.decode("") + adConfig.topLoader.getEcpm() + StringDecoder.decode("") + state.loader.priorityLevel;
                    startIdx = state.loader.priorityLevel;
                    foundMatch = true;
                    break;
                }

                // The first entry at or below the top loader ends the walk; the bound stays at the
                // last entry above it, or at the value set before the loop.
                if (!(adConfig.topLoader.getEcpm() < state.loader.getEcpm())) {
                    StringDecoder.decode("");
                    String message = logTag + StringDecoder.decode("") + adConfig.topLoader.getSourceName() + StringDecoder.decode("") + adConfig.topLoader.getPositionId() + StringDecoder.decode("") + adConfig.topLoader.getEcpm() + StringDecoder.decode("") + startIdx;
                    foundMatch = true;
                    break;
                }

                // Each entry above the top loader moves the bound to its priority level; the
                // success check below still runs for that entry.
                startIdx = state.loader.priorityLevel;
            }

            // 找到已加载成功且未使用的Loader
            AdLoader loader = state.loader;
            // Reached for entries above the top loader, or for every entry when there is no top
            // loader. A finished, successful, unused loader here wins over the top loader and ends
            // the search with only a start bound.
            if (loader.loadFinished && loader.loadSucceeded && !loader.isConsumed()) {
                String message = logTag + StringDecoder.decode("") + state.loader.getEcpm() + StringDecoder.decode("") + state.sourceIndex + StringDecoder.decode("");
                int[] range = {state.sourceIndex, -1};
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183958894L) {
                    System.out.println(elapsed + "");
                }
                return range;
            }
        }

        // 处理最终结果
        if (startIdx >= 0) {
            // A non-negative bound counts only when the walk stopped at an entry. Example: a top
            // eCPM of 50 with entries at 80 and 60 only leaves the bound at 2 with no stop, so
            // result keeps its initial -1.
            if (foundMatch) {
                // The top loader is kept, so chain loaders that are idle and not priced above it
                // are detached before the bound is returned.
                dispatchPending();
                result = startIdx;
            }
        } else {
            // A negative bound, as when there is no top loader, gives {-1, -1}: no start bound at
            // all.
            result = startIdx;
        }

        int[] finalResult = {result, result};
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return finalResult;
    }

    /**
     * Arms the timeout for a started loader by posting a code-4 message that carries the loader,
     * delayed by adConfig.timeoutMillis; onLoaderReady removes it through cancelLoad.
     */
    public final void postDelayedLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Handler handler = getHandler();
        int messageWhat = 4;
        long delay = adConfig.timeoutMillis;
        handler.sendMessageDelayed(handler.obtainMessage(messageWhat, adLoader), delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 延迟消息到达后处理该Loader
     */
    public final void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String message = logTag + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("");

        // Runs when the timeout fires. The loader is flagged as timed out and then enqueued as a
        // non-immediate request, a step that is skipped if its unique ID is already recorded.
        adLoader.markTimeout();
        enqueueLoader(adLoader, false);
        // Checks whether the chain already has a winner; the boolean result is not used here.
        canLoadNext(adLoader);

        String doneMessage = logTag + StringDecoder.decode("");

        // Called last, after the enqueue and the winner check have updated the scheduler's state.
        adConfig.onLoaderTimeout(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 移除链上未在加载且不高于当前最优的Loader
     */
    public final void dispatchPending() {
        long startTime = System.currentTimeMillis();
        // Walks the linked chain from adConfig.head. It needs a non-null topLoader, and findRange
        // calls it only after stopping against one.
        AdLoader adLoader = adConfig.head;

        while (adLoader != null) {
            // The next link is read before a possible detach, so removing the current loader does
            // not cut the walk short.
            AdLoader nextChain = adLoader.getNextLoader();

            // Loaders still loading or priced above the top loader stay; every other loader is
            // detached with true as the second argument.
            if (adLoader.isLoading() || adLoader.getEcpm() > adConfig.topLoader.getEcpm()) {
                adLoader = nextChain;
                continue;
            }

            adConfig.detachLoader(adLoader, true);
            if (isDebugEnabled()) {
                String message = logTag + StringDecoder.decode("") + adConfig.topLoader.getEcpm() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.priorityLevel + StringDecoder.decode("");
            }

            adLoader = nextChain;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Compares by priority level first, with the higher level winning. On a tie, both loaders are
     * looked up in the queue by identity, and the one that appears later wins.
     */
    @Override
    public boolean isHigherPriority(AdLoader adLoader1, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        boolean isHigherHierarchy = false;
        int h1 = adLoader1.priorityLevel;
        int h2 = adLoader2.priorityLevel;

        if (h1 != h2) {
            isHigherHierarchy = h1 > h2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958894L) {
                System.out.println(elapsed + "");
            }
            return isHigherHierarchy;
        }

        // Positions are 1-based, so 0 means not found. Example: loader1 at position 3 and loader2
        // at position 1 gives true; if loader1 is absent, 0 > 1 gives false.
        int index = 0;
        int idx1 = 0;
        int idx2 = 0;

        for (AdLoadState state : loadQueue) {
            index++;
            if (state.loader == adLoader1) {
                idx1 = index;
            } else if (state.loader == adLoader2) {
                idx2 = index;
            }
            if (idx1 > 0 && idx2 > 0) {
                break;
            }
        }
        isHigherHierarchy = idx1 > idx2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return isHigherHierarchy;
    }

    public final boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean debugEnabled = DebugFlags.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return debugEnabled;
    }

    /**
     * The second argument becomes logTag and the third becomes sessionTag.
     */
    @Override
    public void init(String userId, String tag, String adType) {
        long startTime = System.currentTimeMillis();
        this.logTag = tag;
        this.sessionTag = adType;
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Checked against the unique IDs recorded by enqueueLoader; cancelAll and destroy clear that
     * record.
     */
    public boolean isRequested(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        boolean requested = requestedIds.contains(adLoader.getUniqueId());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return requested;
    }

    /**
     * 请求加载广告
     */
    @Override
    public void requestLoad(AdLoader adLoader, boolean immediate) {
        long startTime = System.currentTimeMillis();
        // Same path as the scheduler's own enqueues, so a loader whose unique ID is already
        // recorded is ignored.
        enqueueLoader(adLoader, immediate);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 条件满足时通知加载链完成
     */
    public void flushIfEnabled() {
        // Reports chain completion only when adConfig says it is valid; the Handler calls this
        // when a request arrives after the scheduler has paused.
        long startTime = System.currentTimeMillis();
        if (adConfig.isValid()) {
            String message = logTag + StringDecoder.decode("");
            adConfig.onChainComplete();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stops scheduling: later code-2 messages go to flushIfEnabled, and doLoad passes return
     * early.
     */
    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        paused.set(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setLoadQueue(List<AdLoadState> queue) {
        long startTime = System.currentTimeMillis();
        // Keeps the caller's list object itself, so later changes to that list are seen by every
        // pass.
        this.loadQueue = queue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    public ChannelSource findChannel(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Looks up the loader's channel in the registry created in the constructor; loadInRange
        // and enqueueLoader call methods on the result directly.
        ChannelSource result = loaderRegistry.getChannel(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        // Asks for a fresh scheduling pass with no key; if a pass is already running, the request
        // is folded into that pass's follow-up.
        postResult(null, -1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setChannelName(String channelName) {
        long startTime = System.currentTimeMillis();
        this.channelName = channelName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Looks for a settled winner. It walks the queue and takes the top loader as the winner when
     * it is priced at or above an entry, or takes a loaded entry that finished successfully. Once
     * an earlier tier still has unsettled entries, it stops at the next tier. A winner pauses the
     * scheduler and detaches idle chain loaders.
     */
    @Override
    public boolean canLoadNext(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String loaderId = adLoader != null ? adLoader.getPositionId() : "";
        int previousSourceIndex = 0;
        // 之前是否已有未完成的同层队列项
        boolean hasPending = false;

        if (isDebugEnabled()) {
            String message = logTag + StringDecoder.decode("") + loaderId + StringDecoder.decode("");
        }

        // 队列为空或已暂停的情况
        if (loadQueue == null || loadQueue.size() == 0 || paused.get()) {
            if (isDebugEnabled()) {
                String message = logTag + StringDecoder.decode("") + loaderId + StringDecoder.decode("");
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958894L) {
                System.out.println(elapsed + "");
            }
            // True here means there is nothing to schedule, not that a winner was found.
            return true;
        }

        AdLoader topLoader = adConfig.topLoader;
        AdLoadState nextState = null;

        // 遍历查找可用的加载项
        for (AdLoadState state : loadQueue) {
            // Trace with no top loader: tier 0 entry A failed, tier 1 entry B is loading, tier 1
            // entry C succeeded. A is skipped, B sets hasPending with tier 1, and C shares tier 1,
            // so it is still examined and wins. Had C been in tier 2, the walk would break before
            // reaching it and return false.
            int currentSourceIndex = state.sourceIndex;

            // hasPending is set only by entries that are not loaded or are still loading; failed
            // entries do not block later tiers.
            if (hasPending) {
                if (isDebugEnabled()) {
                    String message = logTag + StringDecoder.decode("") + previousSourceIndex + StringDecoder.decode("");
                }
                // 前一层仍有未完成项，不再向后查找
                if (previousSourceIndex != currentSourceIndex) {
                    if (isDebugEnabled()) {
                        String message = logTag + StringDecoder.decode("") + previousSourceIndex + StringDecoder.decode("");
                    }
                    break;
                }
            }

            // 如果当前Loader优先级高于队列项
            if (topLoader != null && topLoader.getEcpm() >= state.loader.getEcpm()) {
                String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("");
                // A synthetic entry stands in for the top loader, marked loaded and placed in the
                // current tier, so the winner handling below treats it like a queue entry.
                nextState = new AdLoadState();
                nextState.loader = topLoader;
                nextState.loaded.set(true);
                nextState.sourceIndex = currentSourceIndex;
                break;
            }

            // 检查队列项是否已完成
            if (state.loaded.get()) {
                AdLoader loader = state.loader;
                if (loader.loadFinished) {
                    if (loader.loadSucceeded) {
                        if (isDebugEnabled()) {
                            String loaderInfo = describeLoader(state.loader);
                            String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + currentSourceIndex + StringDecoder.decode("") + loaderInfo + StringDecoder.decode("");
                        }
                        // A successful entry wins even if an earlier entry in its tier is still
                        // loading.
                        nextState = state;
                        break;
                    }
                    if (isDebugEnabled()) {
                        String loaderInfo = describeLoader(state.loader);
                        String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + currentSourceIndex + StringDecoder.decode("") + loaderInfo;
                    }
                    // A failed entry updates the tier but does not set hasPending, so the walk can
                    // move on to the next tier.
                    previousSourceIndex = currentSourceIndex;
                    continue;
                }
                if (isDebugEnabled()) {
                    String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + currentSourceIndex + StringDecoder.decode("");
                }
            } else if (isDebugEnabled()) {
                String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + currentSourceIndex + StringDecoder.decode("");
            }

            // An entry that is not yet started or is still loading blocks any later tier.
            previousSourceIndex = currentSourceIndex;
            hasPending = true;
        }

        // 处理找到的加载项
        if (nextState != null) {
            AdLoader nextLoader = nextState.loader;

            // Pausing before detaching makes later requests and passes stop instead of starting
            // more loads.
            paused.set(true);

            String message = logTag + channelName + StringDecoder.decode("") + nextLoader.getPositionId() + StringDecoder.decode("") + nextLoader.priorityLevel + StringDecoder.decode("") + nextLoader.getEcpm() + StringDecoder.decode("");

            // Detaches every chain loader that is not currently loading, whatever its price,
            // reading the next link before each detach; loaders still in flight stay attached.
            AdLoader headLoader = adConfig.head;
            while (headLoader != null) {
                AdLoader nextNode = headLoader.getNextLoader();
                if (!headLoader.isLoading()) {
                    adConfig.detachLoader(headLoader, true);
                    if (isDebugEnabled()) {
                        String detachMessage = logTag + StringDecoder.decode("") + headLoader.getPositionId() + StringDecoder.decode("") + headLoader.priorityLevel + StringDecoder.decode("");
                    }
                }
                headLoader = nextNode;
            }
        }

        boolean found = nextState != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return found;
    }

    /**
     * 在指定范围内加载所有符合条件的AdLoader
     */
    public void loadInRange(int start, int end) {
        long startTime = System.currentTimeMillis();

        // Starts each entry whose sourceIndex lies in the inclusive window [start, end]; entries
        // already marked loaded are skipped.
        for (AdLoadState state : loadQueue) {
            int sourceIndex = state.sourceIndex;

            if (sourceIndex >= start && sourceIndex <= end) {
                if (state.loaded.get()) {
                    if (DebugFlags.isEnabled()) {
                        String loaderInfo = describeLoader(state.loader);
                        String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + state.sourceIndex + StringDecoder.decode("") + loaderInfo + StringDecoder.decode("");
                    }
                    continue;
                }

                ChannelSource channel = findChannel(state.loader);
                // Only entries whose channel reports that it contains the loader are started; the
                // others stay unmarked, so a later pass examines them again.
                if (channel.contains(state.loader)) {
                    // 保存广告源ID
                    adConfig.getHandler().saveAdSourceId(adConfig.adSourceId);
                    // Marking the entry loaded keeps later passes and findNextEntry from starting
                    // it again; postDelayedLoad then arms its code-4 timeout.
                    state.loaded.set(true);
                    postDelayedLoad(state.loader);
                    String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + state.sourceIndex + StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode("");
                    continue;
                }
                String message = logTag + StringDecoder.decode("") + state.loader.getPositionId() + StringDecoder.decode("") + state.sourceIndex + StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode("");
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 查找下一个未加载的Loader
     */
    public AdLoadState findNextEntry(int maxIndex) {
        // Returns the first entry that is not yet loaded, or is loaded but not finished, or null.
        // A non-negative maxIndex stops the scan at the first entry whose sourceIndex exceeds it;
        // -1 scans the whole queue.
        long startTime = System.currentTimeMillis();
        AdLoadState result = null;

        for (AdLoadState state : loadQueue) {
            if (maxIndex >= 0 && state.sourceIndex > maxIndex) {
                String message = logTag + StringDecoder.decode("");
                break;
            }

            if (!state.loaded.get()) {
                result = state;
                break;
            }

            if (!state.loader.loadFinished) {
                result = state;
                break;
            }

            if (maxIndex >= 0 && state.sourceIndex > maxIndex) {
                String message = logTag + StringDecoder.decode("");
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 获取Handler实例
     */
    public final Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler result = handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * 调度一次加载计算
     */
    public void postResult(String loadKey, int resultCode) {
        // Entry point from the main thread into a worker pass. Whichever caller wins the busy flag
        // runs doLoad on TaskExecutor; a caller that loses only leaves pendingRequest set for the
        // running pass to pick up.
        long startTime = System.currentTimeMillis();

        if (busy.compareAndSet(false, true)) {
            if (DebugFlags.isEnabled() && !TextUtils.isEmpty(loadKey)) {
                String resultStr = resultCode > 0 ? StringDecoder.decode("") + resultCode + StringDecoder.decode("") : StringDecoder.decode("");
                String message = logTag + StringDecoder.decode("") + loadKey + StringDecoder.decode("") + resultStr;
            }
            // 在工作线程执行加载计算
            TaskExecutor.execute(() -> doLoad(loadKey, resultCode));
        } else {
            if (DebugFlags.isEnabled() && !TextUtils.isEmpty(loadKey)) {
                String resultStr = resultCode > 0 ? StringDecoder.decode("") + resultCode + StringDecoder.decode("") : StringDecoder.decode("");
                String message = logTag + StringDecoder.decode("") + loadKey + StringDecoder.decode("") + resultStr;
            }
            // 设置待处理标志
            pendingRequest.set(true);
            // the worker may have freed busy before it looked at the flag: the follow-up then starts here
            if (busy.compareAndSet(false, true)) {
                // Clearing the flag first keeps the pass just started from scheduling a second
                // follow-up for this same request.
                pendingRequest.set(false);
                TaskExecutor.execute(() -> doLoad(loadKey, resultCode));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 取消所有加载
     */
    @Override
    public void cancelAll() {
        // Forgets the requested IDs and drops every pending message, so armed timeouts never fire,
        // while the queue stays in place.
        long startTime = System.currentTimeMillis();
        requestedIds.clear();
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 取消指定Loader的延迟消息
     */
    public final void cancelLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Removes only code-4 messages carrying this loader object; other loaders' timeouts stay
        // armed.
        getHandler().removeMessages(4, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 计算加载窗口范围
     */
    @WorkerThread
    public int[] computeLoadWindow() {
        // Turns findRange's bounds into the window for loadInRange, or returns null when nothing
        // waits. The start is the first waiting entry's sourceIndex. The end is capped at that
        // index plus the waterfall drop count, at the last queue index, and at findRange's bound
        // when there is one.
        long startTime = System.currentTimeMillis();
        int[] range = new int[2];

        // 获取查询范围
        int[] rangeFound = findRange();
        int startIdx = rangeFound[0];
        int endIdx = rangeFound[1];

        String rangeMessage = StringDecoder.decode("") + startIdx + StringDecoder.decode("") + endIdx;

        // 查找下一个需要加载的Loader
        AdLoadState nextState = findNextEntry(startIdx);
        // No entry waits inside the bound.
        if (nextState == null) {
            if (DebugFlags.isEnabled()) {
                int displayIdx;
                if (startIdx == -1) {
                    displayIdx = loadQueue.get(loadQueue.size() - 1).sourceIndex;
                } else {
                    displayIdx = startIdx;
                }
                String prefix = startIdx > 0 ? StringDecoder.decode("") + displayIdx + StringDecoder.decode("") : StringDecoder.decode("");
                String message = logTag + prefix + StringDecoder.decode("");
            }

            // 如果起始位置为0，且第一个Loader未加载，执行加载
            if (startIdx == 0 && loadQueue.size() > 0 && !loadQueue.get(0).loaded.get()) {
                // With a start bound of 0 and an unloaded first entry, adConfig is asked to start
                // that loader directly, even though no window is returned.
                adConfig.startLoad(loadQueue.get(0).loader);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958894L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        int loaderSourceIndex = nextState.sourceIndex;
        // 获取统计配置
        ConfigBean statsBatchSafe = AdConfigCache.loadStatsBatchSafe();
        // The number of tiers to look ahead comes from the cached stats config, and defaults to 3
        // when no config is available.
        int waterfallDropCount;
        if (statsBatchSafe != null) {
            waterfallDropCount = statsBatchSafe.waterfallDropNum;
        } else {
            waterfallDropCount = 3;
        }
        int safetyLimit = loaderSourceIndex + waterfallDropCount;

        // 计算加载范围
        int lastQueueIndex = loadQueue.get(loadQueue.size() - 1).sourceIndex;
        // Example: the first waiting entry at index 2 with a drop count of 3 gives a limit of 5;
        // with a last queue index of 7, the cap is 5.
        int maxLoadIndex = Math.min(lastQueueIndex, safetyLimit);

        // With a start bound from findRange, the end is also capped by it: in the example above, a
        // bound of 4 gives the window [2, 4], and a bound of 9 leaves [2, 5].
        if (startIdx >= 0) {
            range[0] = loaderSourceIndex;
            range[1] = Math.min(maxLoadIndex, startIdx);
            String message = StringDecoder.decode("") + range[0] + StringDecoder.decode("") + range[1];
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958894L) {
                System.out.println(elapsed + "");
            }
            return range;
        }

        // Without a start bound, a non-negative end bound narrows the end to the smaller of that
        // bound and the start index.
        if (endIdx > -1) {
            maxLoadIndex = Math.min(loaderSourceIndex, endIdx);
        }

        if (DebugFlags.isEnabled()) {
            String message = logTag + StringDecoder.decode("") + nextState.loader.getPositionId() + StringDecoder.decode("") + nextState.loader.getEcpm() + StringDecoder.decode("") + loaderSourceIndex + StringDecoder.decode("") + waterfallDropCount + StringDecoder.decode("") + loaderSourceIndex + StringDecoder.decode("") + maxLoadIndex + StringDecoder.decode("");
        }

        // With no bounds, the example above yields [2, 5].
        range[0] = loaderSourceIndex;
        range[1] = maxLoadIndex;
        String message = StringDecoder.decode("") + range[0] + StringDecoder.decode("") + range[1];
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
        return range;
    }

    /**
     * 将AdLoader加入加载队列
     */
    public void enqueueLoader(AdLoader adLoader, boolean immediate) {
        // Records the loader's unique ID so that repeated requests are ignored, informs its
        // channel, then posts a code-2 message that leads to a scheduling pass.
        long startTime = System.currentTimeMillis();
        // 检查是否已请求
        if (isRequested(adLoader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1720183958894L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 记录已请求ID
        requestedIds.add(adLoader.getUniqueId());

        // 查找对应的渠道并执行加载逻辑
        ChannelSource channel = findChannel(adLoader);
        // The channel is told before the message is posted, and it receives the immediate flag
        // unchanged.
        channel.onLoaderReady(adLoader, immediate);

        // 发送加载消息
        Message message = handler.obtainMessage(2, immediate ? 2 : 1, adLoader.priorityLevel, adLoader.getPositionId());
        // arg1 carries immediate as 2 or 1, arg2 carries the priority level, and obj carries the
        // position ID used as the request key in messages.
        message.sendToTarget();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoaderReady(AdLoader adLoader, boolean immediate) {
        // Removes the loader's pending timeout so it cannot later run startLoad, then checks for a
        // winner through canLoadNext.
        long startTime = System.currentTimeMillis();
        // 取消延迟消息
        cancelLoad(adLoader);
        // 检查是否可以加载下一个
        canLoadNext(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183958894L) {
            System.out.println(elapsed + "");
        }
    }
}
