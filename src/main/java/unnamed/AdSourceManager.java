/*
 * Builds and holds one registry of ad network adapters from the app's configured slot ids and from
 * the per-network id configs saved by AdIdConfigHolder. obtainInstance must run before
 * getInstance, and the constructor fills the registry through initSources. Each network goes
 * through loadSource, which checks its ids, creates the adapter through AdSourceFactory (or a
 * fallback) and records the network in loadedKeys. Networks whose adapter class is in
 * adapterClasses go through addAdapter instead. Once the registry is filled, initAdapters starts
 * the keyed adapters a single time, and only when ads are enabled.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Keys that initAdapters walks in order; each key is looked up in adapters and is also the
     * lock object for that adapter's start-up.
     */
    public final String[] sourceKeys = {StringDecoder.decode("")};

    /**
     * Static registry of adapter classes shared by every instance; loadSourceConfigs routes a
     * platform to addAdapter when its key is present here.
     */
    public static final Map<String, Class<? extends AdSlot3>> adapterClasses = new HashMap<>();
    /**
     * Adapters keyed by platform (from isRealAdapter) or by the adapter's own source type (from
     * installAdapter and addAdapter); initSources creates or clears it.
     */
    public Map<String, AdSlot3> adapters;

    /**
     * Set once initAdapters has finished its loop, so later calls return at once.
     */
    public boolean                 initialized = false;
    public Config config;

    /**
     * Upper-cased platform names that were registered; loadSourceConfigs uses it to skip networks
     * already loaded.
     */
    public Set<String>                    loadedKeys;

    public static AdSourceManager instance;

    /**
     * Throws instead of creating, so obtainInstance must have run first.
     */
    public static AdSourceManager getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException error = new RuntimeException(StringDecoder.decode(""));
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            throw error;
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return instance;
    }

    /**
     * Double-checked creation under the class lock; the config is used only by the first
     * successful call, and later arguments are ignored.
     */
    public static AdSourceManager obtainInstance(Config config) {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager result = instance;
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return result;
    }

    public AdSourceManager(Config c) {
        this.config = c;

        // Must exist before initSources runs, because loadSource, installAdapter and addAdapter
        // all add to it.
        this.loadedKeys = new HashSet<>();

        this.initSources();
    }

    /**
     * Rebuilds the registry from scratch. It clears any earlier adapters, then registers the fixed
     * slots from config, then the saved server configs, and finally starts the adapters if ads are
     * enabled.
     */
    public final void initSources() {
        long time = System.currentTimeMillis();
        // Clearing rather than replacing keeps the same map object when initSources is called
        // again.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        loadSource(StringDecoder.decode(""), config.getSplashId());

        loadSource(StringDecoder.decode(""), config.getBannerId());

        loadSource(StringDecoder.decode(""), config.getInterstitialId());

        // Slots with both an id and a key register only when both are non-empty, since anyEmpty
        // rejects the call if either is empty.
        loadSource(StringDecoder.decode(""), config.getRewardId(), config.getRewardKey());

        loadSource(StringDecoder.decode(""), config.getNativeId());

        loadSource(StringDecoder.decode(""), config.getFeedId(), config.getFeedKey());

        loadSource(StringDecoder.decode(""), config.getDrawId());

        loadSource(StringDecoder.decode(""), config.getDrawKey());

        loadSource(StringDecoder.decode(""), config.getVideoId(), config.getVideoKey());

        loadSource(StringDecoder.decode(""), config.getAppId());

        loadSource(StringDecoder.decode(""), config.getTestChannelId());

        loadSource(StringDecoder.decode(""), StringDecoder.decode(""));

        loadSource(StringDecoder.decode(""), config.getCustomId(), config.getCustomKey());
        // Registered without any id check; it is stored under the source type the instance
        // reports, not under the given platform name.
        installAdapter(StringDecoder.decode(""), DefaultAdSourceAdapter.class);
        loadSource(StringDecoder.decode(""), config.getTrackId(), config.getTrackKey());
        loadSource(StringDecoder.decode(""), config.getAdUnitId());
        loadSource(StringDecoder.decode(""), config.getAdUnitKey());

        loadSource(StringDecoder.decode(""), StringDecoder.decode(""));
        loadSource(StringDecoder.decode(""), StringDecoder.decode(""));
        loadSource(StringDecoder.decode(""), config.getPlatformId());

        loadSource(StringDecoder.decode(""), config.getStatId());
        loadSource(StringDecoder.decode(""), config.getStatKey());
        // the networks whose ids the server gave, as last saved
        AdIdConfigHolder.load();
        // Runs after the fixed slots, so any network already in loadedKeys is skipped there.
        loadSourceConfigs();

        if (isEnabled()) {
            initAdapters();
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
    }

    /**
     * Each saved network config is turned into an id array and then registered by one of two
     * paths: addAdapter for classes in adapterClasses, or loadSource followed by an immediate
     * init.
     */
    public void loadSourceConfigs() {
        long time = System.currentTimeMillis();
        // 获取广告SDK的配置项
        final Map<String, AdSourceIDConfig> idMaps = AdIdConfigHolder.getInstance().getSourceIdMap();

        for (String platform : idMaps.keySet()) {
            AdSourceIDConfig idConfig = idMaps.get(platform);
            // loadedKeys holds upper-cased names, so this check matches only when the map key is
            // already upper case; a null config is also skipped.
            if (loadedKeys.contains(platform) || idConfig == null) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + platform + StringDecoder.decode("");
            } else {
                List<String> idx = new ArrayList<>();

                // Only non-empty values are kept, in appId, appKey, appSecret order. For example,
                // appId "a", appKey "" and appSecret "s" give ids ["a", "s"], so anyEmpty on ids
                // is always false downstream.
                if (!TextUtils.isEmpty(idConfig.appId)) idx.add(idConfig.appId);
                if (!TextUtils.isEmpty(idConfig.appKey)) idx.add(idConfig.appKey);
                if (!TextUtils.isEmpty(idConfig.appSecret)) idx.add(idConfig.appSecret);

                String[] emptyArray = new String[0];
                final String[] ids = idx.toArray(emptyArray);

                if (AppInitializer.isDebugMode()) {
                    StringDecoder.decode("");
                    String configMessage = StringDecoder.decode("") + platform + " " + idConfig.toString();
                    StringDecoder.decode("");
                    String idsMessage = StringDecoder.decode("") + platform + " " + Arrays.toString(ids);
                }

                // The lookup uses the map key, but the registration below uses idConfig.platform.
                if (adapterClasses.containsKey(platform)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    addAdapter(idConfig.platform, ids);
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // A true result means isRealAdapter stored a factory-made adapter under
                    // idConfig.platform, so getAdapter below finds it.
                    if (loadSource(idConfig.platform, ids)) {
                        // the network starts with the app id the server gave it
                        getAdapter(idConfig.platform).init(AppInitializer.getAppContext(), new AdConfig4(idConfig.appId, idConfig));
                    }
                }
            }
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
    }

    /**
     * Returns true when the ids pass and the factory gave a real adapter. Even on false from a
     * fallback, the fallback stays in adapters. A call with no ids passes, because anyEmpty treats
     * an empty array as not empty.
     */
    public final boolean loadSource(String platform, String... ids) {
        long time = System.currentTimeMillis();
        boolean result;
        if (anyEmpty(ids)) {
            result = false;
        } else {
            result = isRealAdapter(platform);
            // checkVersion either returns true or throws, so a real adapter is always recorded
            // here.
            if (result && checkVersion(platform)) {
                loadedKeys.add(platform.toUpperCase());
            }
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return result;
    }

    /**
     * A failed reflective creation is printed and skipped, leaving adapters and loadedKeys
     * unchanged.
     */
    public final void installAdapter(String platform, Class<? extends AdSlot3> cls) {
        long time = System.currentTimeMillis();
        AdSlot3 adapter;
        try {
            adapter = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            adapter = null;
        }
        if (adapter != null) {
            adapters.put(adapter.getSourceType(), adapter);
            loadedKeys.add(platform.toUpperCase());
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
    }

    /**
     * The ids are only validated, not passed to the adapter. An unregistered platform throws, and
     * an empty id makes the call do nothing.
     */
    public final void addAdapter(final String platform, final String... ids) {
        long time = System.currentTimeMillis();
        final Class<? extends AdSlot3> cls = adapterClasses.get(platform);
        if (cls == null) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(""));
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            throw error;

        } else if (anyEmpty(ids)) {
            String message = StringDecoder.decode("") + cls.getSimpleName() + StringDecoder.decode("");

        } else {
            AdSlot3 adapter = null;
            try {
                adapter = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                String message = cls.getSimpleName() + StringDecoder.decode("");
            }

            if (adapter != null) {
                // Keyed by the adapter's reported source type, which may differ from platform.
                adapters.put(adapter.getSourceType(), adapter);

                loadedKeys.add(platform.toUpperCase());

                String message = StringDecoder.decode("") + adapter.getClass().getSimpleName();
            }
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
    }

    /**
     * Outside debug mode this never checks anything. In debug mode it throws when the parsed
     * current version code is below the minimum, and it also passes when no current version
     * parses.
     */
    public final boolean checkVersion(String platform) {
        long time = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            return true;
        }

        VersionInfo.AppVersion curr = VersionInfo.parseVersion(platform);
        VersionInfo.AppVersion min = VersionInfo.getMinVersion(platform);

        if (curr != null && curr.getCode() < min.getCode()) {
            RuntimeException error = new RuntimeException(StringDecoder.decode("") + platform + StringDecoder.decode("") + min.getName());
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            throw error;
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return true;
    }

    /**
     * Ads count as disabled when the global config is absent or AdConfigManager reports them
     * disabled.
     */
    public final boolean isEnabled() {
        long time = System.currentTimeMillis();
        if (AppInitializer.getConfig() == null) {
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            return false;
        }
        if (AdConfigManager.getInstance().isAdDisabled()) {
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            return false;
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return true;
    }

    /**
     * Starts each keyed adapter at most once. Adapters that are missing, already ready or that
     * support async callback are skipped, and initialized is set even when every one was skipped.
     */
    public void initAdapters() {
        long time = System.currentTimeMillis();
        if (initialized) {
            if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
            return;
        }
        for (String key : sourceKeys) {
            final AdSlot3 adapter = getAdapter(key);
            if (adapter == null) {
                continue;
            }
            if (adapter.isReady()) {
                continue;
            }
            synchronized (key) {
                // Readiness is checked again under the lock, since another thread may have
                // finished init between the first check and entering the block.
                if (adapter.isReady()) {
                    continue;
                }
                if (adapter.isSupportAsynCallback()) {
                    continue;
                }
                // 广告SDK初始化
                adapter.init(AppInitializer.getAppContext(), AppInitializer.getConfig());
            }
        }
        initialized = true;
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
    }

    /**
     * Returns true only if at least one element is null or zero-length. A null or zero-length
     * array returns false, for example ("x", "") gives true and () gives false.
     */
    public final boolean anyEmpty(final String... ids) {
        long time = System.currentTimeMillis();
        boolean result;
        if (ids == null || ids.length == 0) {
            result = false;
        } else {
            result = false;
            for (String id : ids) {
                if (TextUtils.isEmpty(id)) {
                    result = true;
                    break;
                }
            }
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return result;
    }

    /**
     * Returns null when nothing is registered under that exact key.
     */
    public AdSlot3 getAdapter(String platform) {
        long time = System.currentTimeMillis();
        AdSlot3 result = adapters.get(platform);
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return result;
    }

    /**
     * Never returns null: when the factory has no adapter for the platform, a
     * FallbackAdSourceAdapter for that name is returned.
     */
    public AdSlot3 createAdapter(String platform) {
        long time = System.currentTimeMillis();
        final AdSlot3 adapter = AdSourceFactory.create(platform);
        AdSlot3 result;
        if (adapter != null) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + platform;
            result = adapter;
        } else {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + platform + StringDecoder.decode("") + platform + StringDecoder.decode("") + platform + StringDecoder.decode("");
            result = new FallbackAdSourceAdapter(platform);
        }
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return result;
    }

    /**
     * Always stores the created adapter under platform, replacing any earlier entry, even when
     * that adapter is the fallback.
     */
    public final boolean isRealAdapter(final String platform) {
        long time = System.currentTimeMillis();
        boolean result;
        final AdSlot3 adapter = createAdapter(platform);
        adapters.put(platform, adapter);
        result = !(adapter instanceof FallbackAdSourceAdapter);
        if ((System.currentTimeMillis() - time) > 1720183958931L) System.out.println("" + (System.currentTimeMillis() - time) + "");;
        return result;
    }
}
