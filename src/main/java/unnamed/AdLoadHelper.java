/*
 * Turns a position's ad configuration into ad loaders and links them into a dispatch structure.
 * buildChain is the entry point. It first walks the bid configs, builds each loader through
 * createLoaderForItem and obtainLoader, and collects the survivors into one lazily created bid or
 * waterfall dispatcher. It then walks the ordinary configs, runs per-item checks in findAdLoader
 * and groups the accepted loaders into linked chains by priority. Rejections are reported through
 * ReportUtils with numeric codes and skip the item instead of failing the build, while the handler
 * inside LoadParams supplies the request id, listener and container shared by everything built.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.ad.loader.FallbackAdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

/**
 * 广告加载与链路构建的工具类，负责将 PositionConfigBean 中的竞价配置、
 * 普通配置转换为 AdLoader 对象与 AbstractAdChain 链路。
 */
public class AdLoadHelper {

    /**
     * 根据位置配置创建 AdLoader。
     * 找不到平台适配器，或只得到占位加载器时返回 null。
     */
    public static AdLoader createLoaderForItem(String tag, Context context,
                                        PositionConfigBean.PositionConfigItem item,
                                        AdListener3 listener, AdContainer2 container,
                                        XYAdRequest request, long timeout,
                                        String requestId, XYAdHandler handler,
                                        int priority) {
        long startTime = System.currentTimeMillis();
        String platform = item.getAdPlatform();
        // Adapters are looked up by the item's platform string; a platform with no registered
        // adapter cannot yield a real loader.
        AdSlot3 source = AdSourceManager.getInstance().getAdapter(platform);
        if (source == null) { // 找不到平台适配器，借占位加载器上报后返回 null
            String message = StringDecoder.decode("") + platform;
            // A throwaway FallbackAdLoader on a FallbackAdSourceAdapter exists only to supply a
            // statistics bean, so the missing-adapter case is reported with code 501 under the
            // same item, listener and request id as a normal loader.
            FallbackAdSourceAdapter fallbackSource = new FallbackAdSourceAdapter(platform);
            ReportUtils.reportWithCheck(new FallbackAdLoader(context, fallbackSource, item, listener, container,
                    requestId).getStatisticsAdBean(), 501, StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return null;
        }
        AdLoader loader;
        // obtainLoader never returns null; when both factories fail it returns a FallbackAdLoader,
        // which the instanceof check below catches.
        loader = obtainLoader(context, source, item, listener, container, requestId);
        // All setters run before prepare(). The tag serves as both placement id and statistics
        // description, and priority comes from the caller: both buildChain and findAdLoader pass
        // the position's expireTime.
        loader.setRequest(request);
        loader.setTimeout(timeout);
        loader.bindHandler(handler, tag);
        loader.setPlacementId(tag);
        loader.setPriority(priority);
        loader.getStatisticsAdBean().setDescription(tag);
        loader.prepare();
        // A fallback loader means neither factory produced a loader for the item, so it is
        // reported with code 502 and dropped; callers therefore get either a configured real
        // loader or null.
        if (loader instanceof FallbackAdLoader) {
            ReportUtils.reportWithCheck(loader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return null;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183958885L) {
            System.out.println(costTime + "");
        }
        return loader;
    }

    /**
     * 根据配置列表构建竞价/瀑布流链路。
     * 存在调度器时返回调度器，否则返回链路头。
     */
    public static AbstractAdChain buildChain(LoadParams params) {
        long startTime = System.currentTimeMillis();
        String tag = params.tag;
        boolean bid = params.bidMode;
        Context context = params.context;
        PositionConfigBean config = params.config;
        XYAdHandler handler = params.handler;
        // Request id, listener and container are read from the handler, so the handler must be
        // non-null, and every loader and slot built here shares its request id.
        String requestId = handler.getRequestId();
        String placementId = params.sceneId;
        AdListener3 listener = handler.getListener();
        AdContainer2 container = handler.getAdContainer();
        XYAdRequest request = params.request;
        long timeout = params.timeout;
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoStrategy = config.isAutoStrategy();
        boolean bidStrategy = config.isBidStrategy();
        // RTB counts only when bidStrategy is on, bid configs exist and the config was not served
        // from cache; a cached config with bid configs is treated as having no RTB even though
        // bidStrategy is true.
        boolean hasRtb = bidStrategy
                && config.getBidConfigs() != null
                && config.getBidConfigs().size() > 0
                && !config.isConfigFromCache();
        // Debug-only branch for bid strategy without RTB; it only builds message strings and
        // changes no state.
        if (DebugFlags.isEnabled() && bidStrategy && !hasRtb) {
            if (config.isConfigFromCache()) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + requestId + StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + requestId + StringDecoder.decode("");
            }
        }
        String autoStrategyId = config.getAutoStrategyId();
        // Collects loaders accepted from the ordinary configs under this request id; at the end it
        // is bound to the dispatcher only when autoStrategy is off.
        AdLoadTracker loaderCache = new AdLoadTracker(requestId);
        int adPositionType = config.getAdPositionType();
        // The position type selects a strategy entry: its expireTime becomes each loader's
        // priority and its overTime the total timeout of dispatchers and chains.
        ConfigBean.PositionAdType stg = AdConfigManager2.getInstance().getAdByIndex(adPositionType);
        int posKeepTime = stg.expireTime;
        int totalTimeout = stg.overTime;
        ArrayList<PositionConfigBean.PositionConfigItem> rtbConfigs = config.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> channelConfigs = config.getAdConfig();
        // With RTB the ordinary configs are replaced by one empty item, so the second loop runs
        // exactly once and, because autoMode is then true, builds a single chain of priority 1
        // holding no loader of its own.
        if (hasRtb) {
            channelConfigs = new ArrayList<>();
            channelConfigs.add(new PositionConfigBean.PositionConfigItem());
        }
        boolean hasFilteredAds = false;
        AdFilter filter = null;
        // The exclusion filter exists only in debug mode; when it stays null nothing is filtered
        // here or in findAdLoader, and the toast at the end is never shown.
        if (AppInitializer.isDebugMode()) {
            filter = new AdLoadOptions();
        }
        // One RequestRecord with the request and timeout is shared by every slot built below, for
        // the dispatcher and all chains alike.
        AdSlot2.RequestRecord record = new AdSlot2.RequestRecord();
        record.setRequest(request);
        record.setTimeout(timeout);
        AdWaterfall posController = null;
        AdShowController rtbController = null;
        // First pass: each bid config yields at most one loader, and all accepted loaders go into
        // a single dispatcher whose kind follows bidMode.
        for (PositionConfigBean.PositionConfigItem item : rtbConfigs) {
            if (filter != null) {
                if (filter.isExcluded(item)) {
                    hasFilteredAds = true;
                    continue;
                }
            }

            // Unlike the ordinary path through findAdLoader, this pass applies no floor-price or
            // show-count checks.
            AdLoader loader = createLoaderForItem(tag, context, item, listener, container, request,
                    timeout, requestId, handler, posKeepTime);
            // A null loader means no adapter or only a fallback; the reason was already reported
            // by createLoaderForItem, so the item is just skipped.
            if (loader == null) {
                String platform = item.getAdPlatform();
                String platformText = StringDecoder.decode("") + platform;
                String failText = platform + StringDecoder.decode("");
                continue;
            }
            loader.setConfigBean(config);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            item.getAdId();
            //数据清洗
            AdItemFilter dataFilter = new AdItemFilter();
            // Statuses 1, 2 and 3 tell which data check rejected the item; the loader has already
            // been created and prepared at this point and is discarded.
            if (dataFilter.isBlankPlatform(item)) {
                ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 1);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;

            }

            if (dataFilter.isExcluded(item)) {
                ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 2);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;

            }
            if (dataFilter.isSkipped(item)) {
                ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 3);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                continue;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // Loaders that cannot show are dropped without any report, unlike the checks above.
            if (!loader.canShowAd()) {
                continue;
            }
            // 构建链路参数
            AdSlot2 ss = new AdSlot2();
            // A new slot is built for each accepted item but only used when the dispatcher does
            // not yet exist, so later slots are discarded; adCount is 0 here, whereas chain slots
            // carry the chain priority.
            ss.setHandler(handler);
            ss.setAdCount(0);
            ss.setRequestId(requestId);
            ss.setDescription(placementId);
            ss.setConfig(listener);
            ss.setContext(context);
            ss.setFormat(container);
            ss.setTitle(config.getStgId());
            ss.setPosition(adPositionType);
            ss.setAppKey(tag);
            ss.setRecord(record);
            ss.setEnabled(autoStrategy);
            ss.setPriority(autoStrategyType);
            ss.setPlacementId(autoStrategyId);
            ss.setClosable(bidStrategy);
            if (bid) { //竞价模式
                // In bid mode an unavailable loader is marked unavailable, reported with code 508
                // and skipped before it can join the dispatcher.
                if (!loader.isAvailable()) {
                    loader.setAvailable(false);
                    ReportUtils.reportWithCheck(loader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                    String message = StringDecoder.decode("") + item.getAdPlatform();
                    continue;
                }
                // The dispatcher is created on the first accepted loader, so it stays null when no
                // bid config survives, and buildChain then returns the root chain instead.
                if (rtbController == null) {
                    rtbController = new AdShowController(ss);
                    rtbController.setTimeoutMillis(totalTimeout);
                    // autoStrategy is passed as autoMode, so with RTB but no auto strategy the RTB
                    // controller is chosen.
                    rtbController.setAdTimer(createController(rtbController, autoStrategy, hasRtb));
                }
                rtbController.appendLoader(loader);
                // The statistics chain index is whatever countLoaders returns right after this
                // loader is appended.
                loader.getStatisticsAdBean().setChainIndex(rtbController.countLoaders());
            } else { //瀑布流模式
                if (posController == null) {
                    posController = new AdWaterfall(ss);
                    posController.setTimeoutMillis(totalTimeout);
                    posController.setAdTimer(createController(posController, autoStrategy, hasRtb));
                }
                posController.appendLoader(loader);
                loader.getStatisticsAdBean().setChainIndex(posController.countLoaders());
            }
        }
        // Second pass: consecutive items with the same priority share one chain, and each change
        // of priority starts a new chain linked after the previous one. Priorities 1, 1, 2, 1 give
        // three chains, [1, 1] then [2] then [1]; equal priorities that are not adjacent are not
        // merged.
        int lastPriority = -1;
        AbstractAdChain rootChain = null, currentChain = null;
        for (PositionConfigBean.PositionConfigItem second : channelConfigs) {
            boolean autoMode = autoStrategy || hasRtb;
            AdLoader promotedLoader;
            if (autoMode) { // 自动策略或竞价链路时不预先创建加载器
                promotedLoader = null;
            } else {
                // findAdLoader applies the filter, floor-price, availability, data and show-count
                // checks; a null loader means rejection, and its blocked flag still feeds the
                // debug toast.
                LoadResult findResult = findAdLoader(params, second, stg, filter);
                hasFilteredAds |= findResult.blocked;
                promotedLoader = findResult.loader;
                if (promotedLoader == null) {
                    TextUtils.isEmpty(findResult.message);
                    continue;
                }
                loaderCache.track(promotedLoader);
            }
            //获取要构建的链路
            int chainPriority = second.getPriorityS();
            // Auto or RTB items all collapse to priority 1, so together they form one chain.
            if (autoMode) {
                chainPriority = 1;
            }
            AbstractAdChain newChain;
            if (lastPriority != chainPriority) {
                // 构建链路参数
                AdSlot2 mSlot = new AdSlot2();
                mSlot.setHandler(handler);
                // Chain slots store the chain priority in adCount, unlike the dispatcher slot,
                // which stores 0.
                mSlot.setAdCount(chainPriority);
                mSlot.setRequestId(requestId);
                mSlot.setDescription(placementId);
                mSlot.setConfig(listener);
                mSlot.setContext(context);
                mSlot.setFormat(container);
                mSlot.setTitle(config.getStgId());
                mSlot.setAppKey(tag);
                mSlot.setRecord(record);
                mSlot.setPosition(adPositionType);
                mSlot.setEnabled(autoStrategy);
                mSlot.setPriority(autoStrategyType);
                mSlot.setPlacementId(autoStrategyId);
                mSlot.setClosable(bidStrategy);
                // The chain class depends first on autoStrategy, then on RTB, then on ordinary
                // config, each with a bid and a waterfall variant; autoStrategy wins even when RTB
                // is also present.
                if (autoStrategy) {
                    if (bid) {
                        newChain = new AutoBidChain(mSlot, config);
                    } else {
                        newChain = new AutoWaterfallChain(mSlot, config);
                    }
                } else if (hasRtb) {
                    if (bid) {
                        newChain = new BidChain(mSlot, config);
                    } else {
                        newChain = new WaterfallChain(mSlot, config);
                    }
                } else if (bid) {
                    // 普通配置的竞价链
                    newChain = new DefaultBidChain(mSlot);
                } else {
                    // 普通配置的瀑布流链
                    newChain = new DefaultWaterfallChain(mSlot);
                }
                // Each new chain observes the dispatcher for the current mode, but only if the
                // first pass created one.
                AdWaterfallDispatcher timer = (bid) ? rtbController : posController;
                if (timer != null) {
                    newChain.addObserver(timer);
                }
                newChain.setTimeoutMillis(totalTimeout);
                // The first chain becomes the root and later ones are attached through setNext on
                // the previous chain, so chains keep config order.
                if (rootChain == null) {
                    rootChain = newChain;
                } else {
                    currentChain.setNext(newChain);
                }
                lastPriority = chainPriority;
            } else {
                newChain = currentChain;
            }
            // Auto and RTB chains receive no loaders here; ordinary chains receive the loader that
            // findAdLoader accepted.
            if (!autoMode && promotedLoader != null) {
                newChain.appendLoader(promotedLoader);
            }
            currentChain = newChain;
        }
        if (hasFilteredAds) {
            // 有广告源被过滤时给出提示
            Toast.makeText(AppInitializer.getAppContext(), StringDecoder.decode(""),
                    Toast.LENGTH_SHORT).show();
        }
        // 存在调度器时由调度器作为入口
        AdWaterfallDispatcher dispatcher = (bid) ? rtbController : posController;
        // The dispatcher may still be null at this point, since the first pass creates it only for
        // an accepted loader.
        if (!autoStrategy) {
            loaderCache.bind(dispatcher, requestId);
        }
        // With a dispatcher, the chain list hangs below it as its sub-dispatcher and the
        // dispatcher is returned; otherwise the root chain is returned, which is null when no
        // ordinary item produced a chain.
        if (dispatcher != null) {
            if (rootChain != null) {
                dispatcher.setSubDispatcher(rootChain);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return dispatcher;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183958885L) {
            System.out.println(costTime + "");
        }
        return rootChain;
    }

    // 根据策略选择调度器使用的控制器
    public static AdConfigListener createController(AdWaterfallDispatcher parent, boolean autoMode, boolean hasRtb) {
        long startTime = System.currentTimeMillis();
        AdConfigListener controller;
        // autoMode takes precedence over hasRtb, and with neither a plain load controller is used;
        // each controller is built around the given dispatcher.
        if (autoMode) {
            controller = new ExpressAdView(parent);
        } else if (hasRtb) {
            controller = new AdRequestController(parent);
        } else {
            controller = new AdLoadController(parent);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183958885L) {
            System.out.println(costTime + "");
        }
        return controller;
    }

    /**
     * 针对单个配置条目创建加载器，并进行过滤、ECPM、曝光次数等检测。
     */
    public static LoadResult findAdLoader(LoadParams params, PositionConfigBean.PositionConfigItem item,
                                   ConfigBean.PositionAdType stg, @Nullable AdFilter filter) {
        long startTime = System.currentTimeMillis();
        // The result starts with a null loader and blocked false; each early return leaves the
        // loader null with a message, which buildChain treats as rejection.
        LoadResult result = new LoadResult();
        String tag = params.tag;
        boolean bid = params.bidMode;
        Context context = params.context;
        PositionConfigBean config = params.config;
        XYAdHandler caller = params.handler;
        String requestId = caller.getRequestId();
        AdListener3 listener = caller.getListener();
        AdContainer2 container = caller.getAdContainer();
        XYAdRequest request = params.request;
        long timeout = params.timeout;
        // expireTime is passed on as the loader's priority, and overTime is stored as the chain
        // index once every check passes.
        int priority = stg.expireTime;
        int timeoutValue = stg.overTime;
        // Only this debug filter sets blocked, which buildChain uses to decide on its toast.
        if (filter != null) {
            if (filter.isExcluded(item)) {
                result.blocked = true;
                result.message = StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1720183958885L) {
                    System.out.println(costTime + "");
                }
                return result;
            }
        }
        Double thirdEcpm = item.getThirdEcpm();
        // Floor-price check: the item is rejected when the handler's floor is at least the item's
        // ECPM, e.g. floor 10.0 with ECPM 10.0 rejects while ECPM 10.5 passes; a missing floor or
        // ECPM skips it. It runs before loader creation, so a rejected item costs no loader.
        if (caller.hasFloorPrice()) {
            if (caller.getFloorPrice() != null && thirdEcpm != null) {
                if (caller.getFloorPrice() >= thirdEcpm) {
                    result.message = StringDecoder.decode("") + item.getAdId()
                            + StringDecoder.decode("")
                            + thirdEcpm + StringDecoder.decode("")
                            + caller.getFloorPrice() + StringDecoder.decode("");
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1720183958885L) {
                        System.out.println(costTime + "");
                    }
                    return result;
                }
            }
        }
        AdLoader loader = createLoaderForItem(tag, context, item, listener, container, request, timeout,
                requestId, caller, priority);
        // createLoaderForItem has already reported why no loader exists; only the result message
        // is set here.
        if (loader == null) {
            result.message = StringDecoder.decode("") + item.getAdPlatform();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return result;
        }
        loader.setConfigBean(config);
        // Same availability rule as the first pass: in bid mode an unavailable loader is reported
        // with 508 and rejected.
        if (bid) {
            if (!loader.isAvailable()) {
                loader.setAvailable(false);
                ReportUtils.reportWithCheck(loader.getStatisticsAdBean(), 508,
                        StringDecoder.decode(""));
                result.message = StringDecoder.decode("") + item.getAdPlatform();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1720183958885L) {
                    System.out.println(costTime + "");
                }
                return result;
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        item.getAdId();
        //数据清洗
        AdItemFilter dataFilter = new AdItemFilter();
        // Statuses 1, 2 and 3 mark which data check rejected the item, matching the codes used in
        // buildChain.
        if (dataFilter.isBlankPlatform(item)) {
            ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.message = StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return result;
        }
        if (dataFilter.isExcluded(item)) {
            ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 2);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.message = StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return result;
        }
        if (dataFilter.isSkipped(item)) {
            ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 3);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            result.message = StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return result;
        }
        // 检测该广告源是否需要进行展现次数校验
        loader.setShowLimited(false);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The show-limit flag, reset to false just above, turns true only when a record key
        // exists, ecpmLimit is not Integer.MAX_VALUE, the ECPM is known and the ECPM is at least
        // the limit; if any of these is missing the loader stays unlimited.
        String keyName = item.getRecordShowCountKey();
        if (keyName == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String keyText = StringDecoder.decode("") + keyName;
            int ecpmLimit = config.getEcpmLimit();
            StringDecoder.decode("");
            String limitText = StringDecoder.decode("") + ecpmLimit;
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String ecpmText = StringDecoder.decode("") + thirdEcpm;
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        int maxShowTime = item.getMaxShowCount();
                        StringDecoder.decode("");
                        String maxShowText = StringDecoder.decode("") + maxShowTime;
                        // Example: limit 50, ECPM 60, max 3; a stored count of 3 reports status 4
                        // and rejects the item, while a count of 2 keeps the loader, marked
                        // show-limited.
                        int    tempShow = AdStatsTracker.getShared()
                                .getKeyCount(keyName);
                        StringDecoder.decode("");
                        String showCountText = StringDecoder.decode("") + tempShow;
                        loader.setShowLimited(true);
                        if (tempShow >= maxShowTime) {
                            ReportUtils.reportWithStatus(loader.getStatisticsAdBean(), 4);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            result.message = StringDecoder.decode("");
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1720183958885L) {
                                System.out.println(costTime + "");
                            }
                            return result;
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Here the chain index holds the position's overTime, unlike the first pass in buildChain,
        // which stores the dispatcher's loader count.
        loader.getStatisticsAdBean().setChainIndex(timeoutValue);
        result.loader = loader;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183958885L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * 依次尝试两个工厂创建加载器，都失败时返回占位加载器。
     */
    public static AdLoader obtainLoader(Context context, AdSlot3 mSlot, PositionConfigBean.PositionConfigItem slotConfig, AdListener listener,
                                    AdContainer2 container, String requestId) {
        long startTime = System.currentTimeMillis();
        // The bid factory is tried first and the source factory second; the first non-null loader
        // is returned.
        AdLoader loader = BidLoaderFactory.obtainLoader(context, mSlot, slotConfig, listener, container, requestId);
        if (loader != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return loader;
        }
        loader = AdSourceFactory.obtainLoader(context, mSlot, slotConfig, listener, container, requestId);
        if (loader != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958885L) {
                System.out.println(costTime + "");
            }
            return loader;
        }
        // The fallback is created with new, so this method never returns null; createLoaderForItem
        // relies on instanceof FallbackAdLoader to detect this case.
        FallbackAdLoader fallbackLoader = new FallbackAdLoader(context, mSlot, slotConfig, listener, container, requestId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1720183958885L) {
            System.out.println(costTime + "");
        }
        return fallbackLoader;
    }

    /**
     * Outcome of findAdLoader: loader is set only when the item passed every check, message
     * otherwise holds the rejection text, and blocked marks rejection by the debug filter alone.
     */
    public static final class LoadResult {
        public boolean blocked;
        public String message;
        public AdLoader loader;
    }

    /**
     * Data checks run on each item after its loader has been created. In the shown code every
     * method here returns false on every path, so the report-and-skip branches for statuses 1 to 3
     * in buildChain and findAdLoader are not taken.
     */
    public static final class AdItemFilter {
        public boolean isBlankPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1720183958884L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958884L) {
                System.out.println(costTime + "");
            }
            return false;
        }

        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958884L) {
                System.out.println(costTime + "");
            }
            return false;
        }

        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            String platform = item.getAdPlatform();
            item.getAdPositionType();
            if (platform.equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1720183958884L) {
                    System.out.println(costTime + "");
                }
                return false;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1720183958884L) {
                System.out.println(costTime + "");
            }
            return false;
        }
    }

    /**
     * Inputs shared by buildChain and findAdLoader: bidMode chooses bid or waterfall structures,
     * sceneId becomes each slot's description, and handler is required because the request id,
     * listener and container are read from it.
     */
    public static final class LoadParams {
        public String tag;
        public boolean bidMode;
        public Context context;
        public PositionConfigBean config;
        public XYAdHandler handler;
        public String sceneId;
        public XYAdRequest request;
        public long timeout;
    }
}
