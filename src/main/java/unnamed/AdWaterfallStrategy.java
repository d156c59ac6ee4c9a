/*
 * Chooses and shows the ad loader for a chain in an activity. A cached loader is preferred: it is
 * checked for being invalid, expired or due for fallback, then shown directly, through a
 * replacement, or through a show/backup pair. Otherwise it is swapped for the best network loader
 * or a degraded one, or an error is reported. showWithWaterfall does this work on any chain, and
 * loadInActivity sends this chain's own calls into it. hasSource answers whether anything can be
 * shown, following the chain's next link. The loaders list, log, filled flag, listener, handler
 * and next are all shared state on the chain.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 瀑布流展示策略：优先展示缓存 loader，缓存不可用时替换为更优或降级后的 loader。
 */
public class AdWaterfallStrategy extends AdChainLoader {

    /**
     * Builds logTag only after super(slot) returns, joining adType, the slot title and priority
     * into one prefix.
     */
    public AdWaterfallStrategy(AdSlot2 slot) {
        super(slot);
        logTag = new StringBuilder(StringCodec.decode(""))
                .append(adType)
                .append(StringCodec.decode("")).append(slot.getTitle())
                .append(StringCodec.decode("")).append(priority)
                .append(StringCodec.decode(""))
                .toString();
    }

    /**
     * Runs on any chain, not only this class. With a cache it either shows a loader, reloads the
     * chain with a substitute, or reports an error. Without a cache it passes the call to next, or
     * reports 509/500 when there is no next. Every path except reloading or delegating ends in
     * show() or a listener error.
     */
    public static void showWithWaterfall(AdChainLoader chain, Activity activity, int imageId) {

        long start = System.currentTimeMillis();
        String handlerTag = chain.handlerTag;
        String slotTag = chain.logTag + StringCodec.decode("");

        // The cache is peeked and the best network loader chosen before any pending handler work
        // for sourceKey is cancelled. The cancel only happens when the loaders list is non-empty.
        AdLoader cachedLoader = chain.peekLoader(true);
        AdLoader bestNetworkLoader = selectBestLoader(chain.loaders);
        if (chain.loaders.size() > 0) {
            chain.getHandler().cancel(chain.sourceKey);
        }

        // 处理缓存
        if (cachedLoader != null) {
            cachedLoader.bindChain(chain);
            String cacheTag = chain.logTag + StringCodec.decode("");
            // shouldFallback is only computed for a cache that is neither invalid nor expired.
            // isAdAllowed gets the source type, ad id and whether the weight is zero.
            boolean isCacheCheckInvalid = cachedLoader.isInvalid();
            // 过期判断
            boolean isCachedExpired = AdExpiryChecker.isExpired(cachedLoader);
            // 缓存可用但需要回退时，按失效处理
            boolean shouldFallback = !isCacheCheckInvalid && !isCachedExpired && AdPreloadManager.isAdAllowed(
                    cachedLoader.getSource().getSourceType(),
                    cachedLoader.getAdId(),
                    cachedLoader.getWeight() == 0
            );
            // Because of short-circuit evaluation, tryFallback runs only when shouldFallback is
            // true. If it succeeds, the valid cache is then treated exactly like an invalid one.
            if (shouldFallback && chain.tryFallback(cachedLoader)) {
                isCacheCheckInvalid = true;
            }
            // 缓存失效或过期：改用其他 loader，否则报错
            if (isCacheCheckInvalid || isCachedExpired) {
                AdError3 error = chain.createError(cachedLoader, isCacheCheckInvalid, isCachedExpired);
                String desc = chain.logTag + error.getCode() + StringCodec.decode("") + cachedLoader.describe();
                // The best network loader is taken out of the loaders list so that it is inserted
                // only once, by insertLoader below.
                if (bestNetworkLoader != null) {
                    chain.loaders.remove(bestNetworkLoader);
                    String errorDesc = chain.logTag + StringCodec.decode("") + bestNetworkLoader.describe();
                } else { // 检查缓存本身是否可降级
                    // With no network loader, the cache is re-added as a root before fetchLoader
                    // is asked for a degraded one. If fetchLoader returns the cache itself, there
                    // is no alternative and the result becomes null.
                    chain.addRootLoader(cachedLoader);
                    AdLoader degraded = chain.fetchLoader(cachedLoader.isBidding(), true);
                    bestNetworkLoader = (degraded == cachedLoader) ? null : degraded;
                    if (bestNetworkLoader != null) {
                        String degradeDesc = chain.logTag + StringCodec.decode("") + bestNetworkLoader.describe();
                    }
                }
                // The invalid cache is detached and the substitute inserted before the chain is
                // reloaded. For this class, loadInActivity re-enters showWithWaterfall with the
                // substitute.
                if (bestNetworkLoader != null) {
                    String netLoaderDesc = chain.logTag + StringCodec.decode("") + bestNetworkLoader.describe();
                    chain.log.append(StringCodec.decode(""));
                    chain.detachLoader(cachedLoader, false);
                    chain.insertLoader(bestNetworkLoader);
                    chain.loadInActivity(activity, imageId);
                } else {
                    String noSourceTag = chain.logTag + StringCodec.decode("");
                    String message = error.getMessage() + StringCodec.decode("") + error.getCode();
                    // With no substitute, the cache's own show-failure is signalled on the handler
                    // first. Then the listener, if any, receives the error built from the
                    // invalid/expired flags.
                    cachedLoader.onShowFailed(chain.getHandler(), message);
                    if (chain.listener != null) {
                        chain.listener.onError(error);
                    }
                }
                long onEnd = System.currentTimeMillis() - start;
                if (onEnd > 1720183958886L) {
                    System.out.println(onEnd + "");
                }
                return;
            }
            String validTag = chain.logTag + StringCodec.decode("") + cachedLoader.describe();
            // isOutdated is passed to the replacement search so that it can weigh the cache's
            // state.
            boolean isOutdated = LoaderStateChecker.isOutdated(cachedLoader);
            AdLoader showLoader;
            // Without withBackup, a single replacement is sought. With it, a show loader and a
            // backup loader are sought as a pair.
            if (!chain.withBackup) {
                showLoader = chain.findReplacement(cachedLoader, isOutdated);
                if (showLoader != null) {
                    chain.log.append(StringCodec.decode(""));
                    chain.addRootLoader(cachedLoader);
                    chain.insertLoader(showLoader);
                    // A cache that is not shared is recorded under sourceKey, and the handler's
                    // pending work for that key is cancelled.
                    if (!cachedLoader.isShared()) {
                        chain.recordSource(chain.sourceKey, cachedLoader);
                        chain.getHandler().cancel(chain.sourceKey);
                    }
                    String replaceDesc = chain.logTag + StringCodec.decode("") + showLoader.getPriority()
                            + StringCodec.decode("") + cachedLoader.getPriority() + StringCodec.decode("");
                } else {
                    // There is no replacement and the cache is unavailable. Statistics are
                    // reported with 1, then a non-shared cache is kept as a root and recorded,
                    // while a shared one is released. filled becomes false and the listener gets
                    // -500.
                    if (LoaderStateChecker.isUnavailable(cachedLoader)) {
                        StringCodec.decode("");
                        String failTag = chain.logTag + StringCodec.decode("");
                        StatisticsReporter.report(cachedLoader.getStatisticsAdBean(), 1);
                        if (!cachedLoader.isShared()) {
                            chain.log.append(StringCodec.decode(""));
                            chain.addRootLoader(cachedLoader);
                            chain.recordSource(chain.sourceKey, cachedLoader);
                            chain.getHandler().cancel(chain.sourceKey);
                        } else {
                            String releaseTag = chain.logTag + StringCodec.decode("");
                            cachedLoader.release();
                        }
                        chain.filled = false;
                        if (chain.listener != null) {
                            chain.listener.onError(new AdError3(-500, StringCodec.decode("")));
                        }
                        long onEnd = System.currentTimeMillis() - start;
                        if (onEnd > 1720183958886L) {
                            System.out.println(onEnd + "");
                        }
                        return;
                    }
                    String keepTag = chain.logTag + StringCodec.decode("");
                    // There is no replacement but the cache is still usable, so it is shown
                    // itself.
                    showLoader = cachedLoader;
                }
            } else {
                // 第一个为展示 loader，第二个为备用 loader
                AdLoader[] candidates = chain.findReplacementPair(cachedLoader, isOutdated);
                // Index 0 is the loader to show and index 1 is its backup. Either may be null, and
                // a null show loader falls back to the cache.
                showLoader = candidates[0];
                AdLoader backupLoader = candidates[1];
                if (showLoader != null) {
                    // A shared cache is released as soon as a replacement exists. A non-shared one
                    // is instead recorded under sourceKey just below.
                    if (cachedLoader.isShared()) {
                        cachedLoader.release();
                    }
                    chain.log.append(StringCodec.decode(""));
                    chain.addRootLoader(cachedLoader);
                    chain.insertLoader(showLoader);
                    if (!cachedLoader.isShared()) {
                        chain.recordSource(chain.sourceKey, cachedLoader);
                        chain.getHandler().cancel(chain.sourceKey);
                    }
                    // Statistics are still reported for an unavailable cache even though a
                    // replacement is shown in its place.
                    if (LoaderStateChecker.isUnavailable(cachedLoader)) {
                        StatisticsReporter.report(cachedLoader.getStatisticsAdBean(), 1);
                    }
                    String replaceDesc = chain.logTag + StringCodec.decode("") + showLoader.getPriority()
                            + StringCodec.decode("") + cachedLoader.getPriority() + StringCodec.decode("");
                } else {
                    if (LoaderStateChecker.isUnavailable(cachedLoader)) {
                        StringCodec.decode("");
                        String failTag = chain.logTag + StringCodec.decode("");
                        StatisticsReporter.report(cachedLoader.getStatisticsAdBean(), 1);
                        if (!cachedLoader.isShared()) {
                            chain.log.append(StringCodec.decode(""));
                            chain.addRootLoader(cachedLoader);
                            chain.recordSource(chain.sourceKey, cachedLoader);
                            chain.getHandler().cancel(chain.sourceKey);
                        } else {
                            String releaseTag = chain.logTag + StringCodec.decode("");
                            cachedLoader.release();
                        }
                        chain.filled = false;
                        if (chain.listener != null) {
                            chain.listener.onError(new AdError3(-500, StringCodec.decode("")));
                        }
                        long onEnd = System.currentTimeMillis() - start;
                        if (onEnd > 1720183958886L) {
                            System.out.println(onEnd + "");
                        }
                        return;
                    }
                    String keepTag = chain.logTag + StringCodec.decode("");
                    showLoader = cachedLoader;
                }
                // The backup is bound to the shown loader and the cache even when backupLoader is
                // null.
                BackupBinder.bind(showLoader, cachedLoader, backupLoader);
            }
            // The shown loader is never displayed itself. A copy carrying the chain's show config,
            // handler, params, slot id and listener is bound to the chain and shown instead.
            AdLoader displayLoader = showLoader.copyForShow(chain.showConfig, chain.getHandler(),
                    chain.showParams, chain.slotId, chain.listener);
            displayLoader.bindChain(chain);
            displayLoader.show(activity, imageId);
        } else if (chain.next != null) { // 交由 next 降级链处理
            String chainTag = chain.logTag + StringCodec.decode("");
            chain.next.loadInActivity(activity, imageId);
        } else { // 无 next：按请求状态区分无源原因
            String noSourceTag = chain.logTag + StringCodec.decode("");
            chain.filled = false;
            int errorCode;
            String errorMessage;
            // The error code depends on whether the handler holds a cache for slotId. If it does,
            // the code is 509; if not, it is 500.
            if (chain.getHandler().hasCache(chain.slotId)) {
                errorCode = 509;
                errorMessage = StringCodec.decode("");
            } else {
                errorCode = 500;
                errorMessage = StringCodec.decode("");
            }
            if (chain.listener != null) {
                chain.listener.onError(new AdError3(errorCode, errorMessage));
            }
        }
        // Elapsed time is measured from start, and it is printed only above the fixed threshold.
        long onEnd = System.currentTimeMillis() - start;
        if (onEnd > 1720183958886L) {
            System.out.println(onEnd + "");
        }
    }

    /**
     * Returns true whenever a cache is polled, even an invalid one that cannot be refreshed. A
     * shared, preloaded or bidding cache that is invalid is replaced by a freshly obtained loader,
     * and the check recurses. The recursion stops once a valid cache is polled or obtainLoader
     * returns null. With no cache, the answer comes from next, or is false when next is null.
     */
    @Override
    public boolean hasSource() {
        long start = System.currentTimeMillis();
        AdLoader cached = pollCachedLoader(true);
        if (cached != null) {
            if (cached.isShared() || cached.isPreloaded() || cached.isBidding()) {
                if (cached.isInvalid()) {
                    // 缓存已失效时换用新的 loader
                    AdLoader refreshed = obtainLoader(cached.isBidding());
                    if (refreshed != null) {
                        String refreshTag = logTag + StringCodec.decode("") + refreshed.describe();
                        log.append(StringCodec.decode(""));
                        // The stale cache is kept as a root and the refreshed loader inserted
                        // before recursing, so the recursive poll sees the new loader.
                        addRootLoader(cached);
                        insertLoader(refreshed);
                        boolean hasSource = hasSource();
                        long onEnd = System.currentTimeMillis() - start;
                        if (onEnd > 1720183958886L) {
                            System.out.println(onEnd + "");
                        }
                        return hasSource;
                    }
                }
            }
            long onEnd = System.currentTimeMillis() - start;
            if (onEnd > 1720183958886L) {
                System.out.println(onEnd + "");
            }
            return true;
        }
        if (next != null) {
            boolean hasNext = next.hasSource();
            long onEnd = System.currentTimeMillis() - start;
            if (onEnd > 1720183958886L) {
                System.out.println(onEnd + "");
            }
            return hasNext;
        }
        long onEnd = System.currentTimeMillis() - start;
        if (onEnd > 1720183958886L) {
            System.out.println(onEnd + "");
        }
        return false;
    }

    @Override
    public void loadInActivity(Activity activity, int imageId) {
        // The chain itself is passed in, so all display logic lives in the static method.
        long start = System.currentTimeMillis();
        showWithWaterfall(this, activity, imageId);
        long onEnd = System.currentTimeMillis() - start;
        if (onEnd > 1720183958886L) {
            System.out.println(onEnd + "");
        }
    }

    /**
     * 依次按优先级、权重、顺序比较，选出最大的 loader；列表为空时返回 null。
     */
    public static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long start = System.currentTimeMillis();
        AdLoader best = null;

        // An empty list returns null. The first loader is taken as the starting best, and each
        // later one may replace it.
        for (AdLoader loader : loaders) {
            if (best == null) {
                best = loader;
                continue;
            }
            boolean replace = false;
            // Loaders are compared on priority first, then weight, then order, and all comparisons
            // are strict. For example, with A(p2,w1,o0), B(p5,w3,o1) and C(p5,w3,o2), B replaces A
            // on priority and C replaces B on order. A full tie keeps the earlier loader.
            if (best.getPriority() != loader.getPriority()) {
                replace =  best.getPriority() < loader.getPriority();
            } else if (best.getWeight() != loader.getWeight()) {
                replace = best.getWeight() < loader.getWeight();
            } else {
                replace = best.getOrder() < loader.getOrder();
            }
            if (replace) best = loader;
        }
        long onEnd = System.currentTimeMillis() - start;
        if (onEnd > 1720183958886L) {
            System.out.println(onEnd + "");
        }
        return best;
    }
}
