/*
 * Fetches ad position configurations and routes them to each request's callback. A config comes
 * from a preset-cache hit or from a network request through AdConfigClient. Successful responses
 * pass through loadPositionConfig, which may swap in a stored strategy, and then dispatchConfig,
 * which copies position-level fields onto every config item before calling onSuccess. That success
 * callback uses checkStrategyValid to decide between saving the config to the persistent store and
 * keeping it only in the in-memory cache. Network failures go through handleLoadError, which tries
 * stored and loader-cached configs before reporting a code from buildErrorPair. Separate download
 * methods parse high-eCPM pools, preload settings and product-to-position mappings with fastjson.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;
import com.cyridor.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.data.PreLoadBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only the application context and one AdConfigClient. All per-request state travels in the
 * AdRequestBuilder2 and the callbacks passed to each call, so one instance can serve every ad
 * position.
 */
public class PositionConfigManager {
    /**
     * Volatile so the double-checked locking in getInstance never exposes a partly constructed
     * manager to another thread.
     */
    public static volatile PositionConfigManager instance;
    public final Context context;
    /**
     * Sends every network request made here: position config, high-eCPM pools, preload settings
     * and product mappings.
     */
    public final AdConfigClient repository;
    public static final String DECODED_VALUE;

    static {
        DECODED_VALUE = StringDecoder.decode("");
    }

    public PositionConfigManager(Context context) {
        // Keeps the application context rather than the caller's, so the process-wide singleton
        // does not hold an Activity alive.
        this.context = context.getApplicationContext();
        this.repository = new AdConfigClient(this.context);
    }

    /**
     * Double-checked lock: only the first successful caller's context builds the instance, and
     * later contexts are ignored. If the constructor throws, the exception is rethrown and
     * instance stays null, so the next call tries again.
     */
    public static PositionConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PositionConfigManager.class) {
                try {
                    if (instance == null) {
                        instance = new PositionConfigManager(context);
                    }
                } catch (Throwable e) {
                    long timeDiff = System.currentTimeMillis() - startTime;
                    if (timeDiff > 1720183958850L) {
                        System.out.println(timeDiff + "");
                    }
                    throw e;
                }
            }
        }
        PositionConfigManager positionConfigManager = instance;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
        return positionConfigManager;
    }

    // Tells whether the received config may be saved to the persistent store
    public static boolean applyBidStrategy(PositionConfigManager manager, AdRequestBuilder2 requestBuilder, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Static bridge that lets the anonymous BiddingCallback in loadPositionConfig reach
        // checkStrategyValid. Its result is passed through unchanged.
        boolean valid = manager.checkStrategyValid(requestBuilder, config);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
        return valid;
    }

    /**
     * Two ways to get a config. If the loader cache holds one for this position id and source key,
     * it is delivered synchronously. Otherwise the network request answers later, on
     * loadConfigListener or loadErrorListener.
     */
    public void requestPositionConfig(final AdRequestBuilder2 requestBuilder) {
        long startTime = System.currentTimeMillis();
        Response.Listener<PositionConfigBean> loadConfigListener = response -> loadPositionConfig(requestBuilder, response);
        Response.ErrorListener loadErrorListener = error -> handleLoadError(requestBuilder, error);
        StringDecoder.decode("");
        StringDecoder.decode("");
        CachedConfigResult cachedConfigResult = AdConfigLoader.getInstance().loadConfigResult(requestBuilder.getPositionId(), requestBuilder.getSourceKey());
        PositionConfigBean cachedConfig;
        // A cache hit whose config is null still falls through to the network request, so a config
        // is delivered only when it is non-null.
        if (!cachedConfigResult.hit || (cachedConfig = cachedConfigResult.getConfig()) == null) {
            repository.requestAdConfig(requestBuilder, loadConfigListener, loadErrorListener);
        } else {
            StringDecoder.decode("");
            String positionId = StringDecoder.decode("") + requestBuilder.getPositionId() + StringDecoder.decode("");
            // Marks the cached config as a preset-cache config. Because checkStrategyValid returns
            // false whenever usePresetCache is set, this config is later only cached in memory and
            // never saved to the persistent store.
            cachedConfig.setUseLocalStgReason(StringDecoder.decode(""));
            cachedConfig.setUsePresetCache(true);
            // Uses the same listener as the network path, so cached and fetched configs both go
            // through loadPositionConfig and the same success handling.
            loadConfigListener.onResponse(cachedConfig);
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * Resolves a failed config request. It either delivers a fallback config with a reason string
     * built from the error, or calls the request callback's onFail with the code and message from
     * buildErrorPair.
     */
    private void handleLoadError(AdRequestBuilder2 requestBuilder, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean fallbackConfig = null;
        // A NoConnectionError skips every fallback. An offline request therefore always ends in
        // onFail, with code -500 from buildErrorPair.
        if (!(error instanceof NoConnectionError)) {
            // Cache-only requests also get no fallback lookup here and go straight to onFail.
            if (!requestBuilder.isCacheOnly()) {
                // Fallback order: first the persistent store for this position, then the loader's
                // cached config. The first non-null config found wins.
                fallbackConfig = AdConfigCache.loadPositionConfigFromStore(requestBuilder.getPositionId());
                if (fallbackConfig == null) {
                    StringDecoder.decode("");
                    String errorMsg = StringDecoder.decode("") + error.getClass().getSimpleName();
                    fallbackConfig = AdConfigLoader.getInstance().loadCachedConfig(requestBuilder.getPositionId(), 0).getConfig();
                    if (fallbackConfig == null) {
                        StringDecoder.decode("");
                        String failMsg = StringDecoder.decode("") + requestBuilder.getPositionId() + StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                String cacheOnlyMsg = StringDecoder.decode("") + error;
            }
        }
        // Built on both paths. With a fallback it becomes the local-strategy reason text, and
        // without one it becomes the onFail code and message.
        Pair<Integer, String> errorPair = buildErrorPair(error);
        if (fallbackConfig != null) {
            // Flags the config as local-cache before dispatch, so fillItemFields copies the reason
            // string onto each item.
            fallbackConfig.setLocalCacheConfig(true);
            fallbackConfig.setUseLocalStgReason(errorPair.first + StringDecoder.decode("") + errorPair.second);
            // Dispatches straight to the request's own callback, not through the BiddingCallback
            // of loadPositionConfig. A fallback config is therefore never re-saved to the
            // persistent store by checkStrategyValid.
            dispatchConfig(requestBuilder, requestBuilder.getCallback(), fallbackConfig);
            // Puts the fallback into the in-memory cache only after the callback has received it.
            AdConfigCache.cacheConfig(requestBuilder.getPositionId(), fallbackConfig);
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
                return;
            }
            return;
        }
        // With no callback on the request, the failure is dropped without notice.
        if (requestBuilder.getCallback() != null) {
            requestBuilder.getCallback().onFail(errorPair.first, errorPair.second);
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * Handles every received config, whether fetched or from the preset cache. It reports the
     * position type, may replace the config with a stored strategy, and dispatches it through a
     * callback that decides how to persist the result.
     */
    private void loadPositionConfig(final AdRequestBuilder2 requestBuilder, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        AdConfigCache.addBlockedPosition(requestBuilder.getPositionId());
        // Only positive position types are reported; zero or negative values are skipped.
        if (config.getAdPositionType() > 0) {
            PositionTypeReporter.report(config.getAdPositionType());
        }
        PositionConfigBean finalConfig = null;
        // Clears the local-cache flag on whichever config arrives here, including preset-cache
        // hits. Only handleLoadError fallbacks carry the flag as true.
        config.setLocalCacheConfig(false);
        // When the response asks for the stored strategy, the stored config replaces it but keeps
        // the fresh response's multi-bid group list. If nothing is stored, the fresh config is
        // used as is.
        if (config.isUsePreStg()) {
            StringDecoder.decode("");
            String positionId = StringDecoder.decode("") + requestBuilder.getPositionId();
            finalConfig = AdConfigCache.loadPositionConfigFromStore(requestBuilder.getPositionId());
            if (finalConfig != null) {
                if (AppInitializer.isDebugMode()) {
                    StringDecoder.decode("");
                    String configStr = StringDecoder.decode("") + JSON.toJSONString(finalConfig);
                }
                finalConfig.setUseLocalStgReason(StringDecoder.decode(""));
                finalConfig.setMultiBidPositionConfigList(config.getMultiBidPositionConfigList());
            }
        }
        // Wraps the request callback. On success it first persists or caches the config, then
        // forwards it; failures are forwarded unchanged.
        BiddingCallback loadCallback = new BiddingCallback() {
            @Override
            public void onSuccess(PositionConfigBean configSuccessResponse) {
                long startTime = System.currentTimeMillis();
                if (configSuccessResponse != null) {
                    // Example: a bid-strategy config with an empty request bid list makes
                    // checkStrategyValid false, so the config is only cached in memory. A config
                    // with none of the four blocking flags is saved to the persistent store.
                    if (applyBidStrategy(PositionConfigManager.this, requestBuilder, configSuccessResponse)) {
                        StringDecoder.decode("");
                        String positionId = StringDecoder.decode("") + requestBuilder.getPositionId() + StringDecoder.decode("");
                        AdConfigCache.saveConfigToStore(requestBuilder.getPositionId(), configSuccessResponse);
                    } else {
                        AdConfigCache.cacheConfig(requestBuilder.getPositionId(), configSuccessResponse);
                    }
                }
                // Forwarded even when the config is null, in which case nothing was stored.
                if (requestBuilder.getCallback() != null) {
                    requestBuilder.getCallback().onSuccess(configSuccessResponse);
                }
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1720183958850L) {
                    System.out.println(timeDiff + "");
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                long startTime = System.currentTimeMillis();
                if (requestBuilder.getCallback() != null) {
                    requestBuilder.getCallback().onFail(errorCode, errorMessage);
                }
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime;
                if (timeDiff > 1720183958850L) {
                    System.out.println(timeDiff + "");
                }
            }
        };
        // The stored config wins when one was found and the response asked for it.
        dispatchConfig(requestBuilder, loadCallback, finalConfig != null ? finalConfig : config);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * Final preparation step before a config reaches a listener. The order is: refresh the
     * algorithm manager, reject null or empty configs, fill a missing ip, stamp the items, then
     * call onSuccess.
     */
    public final void dispatchConfig(AdRequestBuilder2 requestBuilder, BiddingCallback listener, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Runs before the listener check, so the algorithm refresh happens even when nobody will
        // receive the config.
        if (config != null && config.isAlgStrategy()) {
            AlgorithmManager.getInstance().refresh();
        }
        // With no listener, the method returns before any field filling, so the config's items
        // stay unstamped.
        if (listener == null) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
                return;
            }
            return;
        }
        // A null or empty config reaches the listener as onFail with code -1, never as onSuccess.
        if (config == null || config.isEmpty()) {
            listener.onFail(-1, StringDecoder.decode(""));
            long endTime2 = System.currentTimeMillis();
            long timeDiff2 = endTime2 - startTime;
            if (timeDiff2 > 1720183958850L) {
                System.out.println(timeDiff2 + "");
                return;
            }
            return;
        }
        // Must run before fillItemFields, because every item copies config.getIp(). An empty ip is
        // replaced with the source id from AdConfigManager2.
        if (TextUtils.isEmpty(config.getIp())) {
            config.setIp(AdConfigManager2.getInstance().getSourceId());
        }
        // Main position items get the request's product and position ids.
        fillItemFields(requestBuilder.getProductId(), requestBuilder.getPositionId(), config, config.getAdConfig());
        fillItemFields(requestBuilder.getProductId(), requestBuilder.getPositionId(), config, config.getBidConfigs());
        if (config.hasHelperBiddingGroup()) {
            for (PositionConfigBean item : config.getMultiBidPositionConfigList()) {
                // Helper-group items get a null product id and their own adPosId, and are stamped
                // from their own group config rather than from the parent.
                fillItemFields(null, item.getAdPosId(), item, item.getAdConfig());
                fillItemFields(null, item.getAdPosId(), item, item.getBidConfigs());
            }
        }
        listener.onSuccess(config);
        long endTime3 = System.currentTimeMillis();
        long timeDiff3 = endTime3 - startTime;
        if (timeDiff3 > 1720183958850L) {
            System.out.println(timeDiff3 + "");
        }
    }

    /**
     * Maps a Volley error to an error code and message. StarbabaServerError keeps its server code.
     * ParseError keeps -500 and appends the stack trace. TimeoutError gives 500, NoConnectionError
     * keeps -500, and any other type gives -1. Example: a TimeoutError yields code 500 and a fixed
     * text.
     */
    public final Pair<Integer, String> buildErrorPair(VolleyError error) {
        long startTime = System.currentTimeMillis();
        int errorCode = -500;
        // The base message is the error's simple class name, a separator and getMessage(). It is
        // kept for server, parse and other errors, but replaced outright for timeout and
        // no-connection errors.
        String errorTitle = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        String errorMsg = errorTitle;
        if (error instanceof StarbabaServerError) {
            errorMsg = StringDecoder.decode("") + errorMsg;
            errorCode = ((StarbabaServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            StackTraceElement[] stackTrace = error.getStackTrace();
            // Appends every stack frame, each with a prefix, so a parse-error message can grow
            // long.
            for (StackTraceElement element : stackTrace) {
                sb.append(StringDecoder.decode(""));
                sb.append(element.toString());
            }
            errorMsg = errorMsg + sb.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            errorMsg = StringDecoder.decode("");
        } else {
            errorCode = -1;
        }
        Pair<Integer, String> result = new Pair<>(errorCode, errorMsg);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
        return result;
    }

    /**
     * Valid only when none of four flags holds: usePreStg, a bid strategy with a null or empty
     * request bid list, usePresetCache, or a helper bidding group. Example: usePreStg false,
     * non-bid strategy, no preset cache and no helper group gives true. Any single true flag gives
     * false.
     */
    public final boolean checkStrategyValid(AdRequestBuilder2 requestBuilder, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        boolean isMissingBidList = config.isBidStrategy() && (requestBuilder.getBidList() == null || requestBuilder.getBidList().size() == 0);
        boolean usePreStg = config.isUsePreStg();
        boolean usePresetCache = config.isUsePresetCache();
        boolean existHelpGroup = config.hasHelperBiddingGroup();
        boolean valid = !(usePreStg || isMissingBidList || usePresetCache || existHelpGroup);
        // This branch only builds text for debugging and does not change the returned value.
        if (DebugFlags.isEnabled() && !valid) {
            if (usePreStg) {
                StringDecoder.decode("");
                String positionId = StringDecoder.decode("") + requestBuilder.getPositionId() + StringDecoder.decode("");
            } else if (isMissingBidList) {
                StringDecoder.decode("");
                String positionId2 = StringDecoder.decode("") + requestBuilder.getPositionId() + StringDecoder.decode("");
            } else if (existHelpGroup) {
                StringDecoder.decode("");
                String positionId3 = StringDecoder.decode("") + requestBuilder.getPositionId() + StringDecoder.decode("");
            }
        }
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
        return valid;
    }

    /**
     * Downloads high-eCPM pool configs. On a network error, onFail receives the Volley error's
     * message.
     */
    public void loadHighEcpmConfig(final DownloadCallback<HighEcpmPositionConfigBean> downloadCallback) {
        long startTime = System.currentTimeMillis();
        this.repository.sendJsonRequestWithParams(response -> parseHighEcpmConfig(downloadCallback, response), error -> {
            long startTime2 = System.currentTimeMillis();
            downloadCallback.onFail(error.getMessage());
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime2;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }

    private void parseHighEcpmConfig(DownloadCallback<HighEcpmPositionConfigBean> downloadCallback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // fastjson parses the org.json response's string form straight into the bean.
        HighEcpmPositionConfigBean positionConfigBean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        // Each of the four pool lists is filled separately; fillPoolConfigs skips null lists.
        if (positionConfigBean != null) {
            fillPoolConfigs(positionConfigBean.poolConfigs);
            fillPoolConfigs(positionConfigBean.errorPoolConfigs);
            fillPoolConfigs(positionConfigBean.bottomAdPoolConfigs);
            fillPoolConfigs(positionConfigBean.errorBottomAdPoolConfigs);
        }
        // Called even when parsing gave null, so the callback must accept a null bean.
        downloadCallback.onSuccess(positionConfigBean);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * Downloads preload settings. Unlike loadHighEcpmConfig, a null parse result is reported
     * through onFail rather than passed to onSuccess.
     */
    public void loadPreLoadConfig(final DownloadCallback<PreLoadBean> downloadCallback) {
        long startTime = System.currentTimeMillis();
        this.repository.sendSecondaryJsonRequest(response -> {
            long startTime2 = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                downloadCallback.onSuccess(preLoadBean);
                long endTime = System.currentTimeMillis();
                long timeDiff = endTime - startTime2;
                if (timeDiff > 1720183958850L) {
                    System.out.println(timeDiff + "");
                    return;
                }
                return;
            }
            downloadCallback.onFail(StringDecoder.decode(""));
            long endTime2 = System.currentTimeMillis();
            long timeDiff2 = endTime2 - startTime2;
            if (timeDiff2 > 1720183958850L) {
                System.out.println(timeDiff2 + "");
            }
        }, error -> {
            long startTime2 = System.currentTimeMillis();
            downloadCallback.onFail(error.getMessage());
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime2;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }

    /**
     * Pools carry a pool id and name instead of position ids. Each pool's id is copied into both
     * ad position id fields and its name into the position name, before the pool's items are
     * stamped with them.
     */
    public final void fillPoolConfigs(List<? extends PositionConfigBean> poolConfigs) {
        long startTime = System.currentTimeMillis();
        if (poolConfigs == null) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
                return;
            }
            return;
        }
        for (PositionConfigBean item : poolConfigs) {
            item.setCpAdPosId(item.getAdPoolId());
            item.setVAdPosId(item.getAdPoolId());
            item.setAdPosName(item.getAdPoolName());
            // Items get a null product id and the pool id as their position id.
            fillItemFields(null, item.getAdPoolId(), item, item.getAdConfig());
            fillItemFields(null, item.getAdPoolId(), item, item.getBidConfigs());
        }
        long endTime2 = System.currentTimeMillis();
        long timeDiff2 = endTime2 - startTime;
        if (timeDiff2 > 1720183958850L) {
            System.out.println(timeDiff2 + "");
        }
    }

    /**
     * Copies the parent config's identity, strategy, limit and flag fields onto each item,
     * overwriting any values the items already hold. The parent's showLimit lands in the item's
     * maxShowCount. The copy reflects the config as it stands at call time, so setters such as
     * setIp or setUseLocalStgReason must run before this.
     */
    public final void fillItemFields(String productId, String positionId, PositionConfigBean config, ArrayList<PositionConfigBean.PositionConfigItem> configList) {
        long startTime = System.currentTimeMillis();
        // A null item list is skipped; an empty list simply loops zero times.
        if (configList == null) {
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
                return;
            }
            return;
        }
        Iterator<PositionConfigBean.PositionConfigItem> it = configList.iterator();
        while (it.hasNext()) {
            PositionConfigBean.PositionConfigItem item = it.next();
            item.setVAdPosId(config.getVAdPosId());
            item.setVadPosName(config.getVadPosName());
            // The product id may be null here; pool and helper-group callers pass null.
            item.setAdProductID(productId);
            item.setAdPositionID(positionId);
            item.setStgId(config.getStgId());
            item.setStgName(config.getStgName());
            item.setCrowdId(config.getCrowdId());
            item.setModuleId(config.getModuleId());
            item.setModuleName(config.getModuleName());
            item.setCpAdPosId(config.getCpAdPosId());
            item.setAdPosName(config.getAdPosName());
            item.setAdPositionType(config.getAdPositionType());
            item.setAdPositionTypeName(config.getAdPositionTypeName());
            item.setMaxShowCount(config.getShowLimit());
            item.setEcpmLimit(config.getEcpmLimit());
            item.setMuted(config.getMuted());
            item.setAutoStrategyId(config.getAutoStrategyId());
            item.setAutoStrategyType(config.getAutoStrategyType());
            item.setIp(config.getIp());
            item.setBidStrategyType(config.getBidStrategyType());
            item.setUsePresetCache(config.isUsePresetCache());
            item.setUseLocalStgReason(config.getUseLocalStgReason());
        }
        long endTime2 = System.currentTimeMillis();
        long timeDiff2 = endTime2 - startTime;
        if (timeDiff2 > 1720183958850L) {
            System.out.println(timeDiff2 + "");
        }
    }

    /**
     * Downloads product-to-position id mappings. Both a missing array in the response and a
     * network error end in onFail with a null message.
     */
    public void loadProdIdMappings(final DownloadCallback<List<AdProdID2PosAdIDBean>> downloadCallback) {
        long startTime = System.currentTimeMillis();
        this.repository.sendJsonRequest(response -> {
            long startTime2 = System.currentTimeMillis();
            JSONArray jSONArray = response.optJSONArray(StringDecoder.decode(""));
            if (jSONArray == null) {
                downloadCallback.onFail(null);
            } else {
                // fastjson parses the array's string form into mapping beans; an empty array
                // yields an empty list passed to onSuccess.
                List<AdProdID2PosAdIDBean> jsonObjectList = JSON.parseArray(jSONArray.toString(), AdProdID2PosAdIDBean.class);
                downloadCallback.onSuccess(jsonObjectList);
            }
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime2;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
            }
        }, error -> {
            long startTime2 = System.currentTimeMillis();
            downloadCallback.onFail(null);
            long endTime = System.currentTimeMillis();
            long timeDiff = endTime - startTime2;
            if (timeDiff > 1720183958850L) {
                System.out.println(timeDiff + "");
            }
        });
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1720183958850L) {
            System.out.println(timeDiff + "");
        }
    }
}
