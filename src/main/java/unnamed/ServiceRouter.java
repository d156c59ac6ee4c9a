/*
 * Looks up app service providers through ARouter by route path and caches each lookup in a
 * per-router map. getInstance returns one lazily created router, so calls through it share one
 * cache. Each getter decodes its path with StringDecoder and calls findProvider. The share,
 * module, account and lifecycle getters fall back to a local implementation when no provider is
 * found, while the others may return null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

/**
 * 服务路由
 *
 */
public class ServiceRouter {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    public static volatile ServiceRouter instance;

    public static ServiceRouter getInstance() {
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    @Nullable
    public PayService getPayService() {

        return findProvider(StringDecoder.decode(""));
    }

    @Nullable
    public ShareService getShareService() {
        ShareService shareService = findProvider(StringDecoder.decode(""));
        if (shareService != null) return shareService;
        return new AppShareService();
    }

    /** Providers already resolved, keyed by route path. */
    public HashMap<String, IProvider> providers = new HashMap<>();

    @Nullable
    public ModuleService getModuleService() {
        ModuleService moduleService = findProvider(StringDecoder.decode(""));
        if (moduleService != null) return moduleService;
        // Fallback whose methods all do nothing, so callers need no null check.
        return new ModuleService() {
            @Override
            public void init(Context context) {}

            @Override
            public void preload() {}

            @Override
            public void load(Context context, final BaseCallback callback) {}

            @Override
            public void initModule(String appKey, String trackId) {}

            @Override
            public void requestSignature() {}
        };
    }

    @Nullable
    public NavigationProvider getNavigationService() {
        return findProvider(StringDecoder.decode(""));
    }

    /**
     * Finds the provider registered at the given route path, caching it by path.
     *
     * @param <T> the provider type
     * @param path the route path
     * @return the provider, or null if the path is empty or navigation fails
     */
    public <T extends IProvider> T findProvider(String path){
        // Empty paths return null without touching the cache. A navigation that completes is
        // cached even when it yields null, so that path keeps returning null from the map
        // afterwards. If build, navigation or the cast throws, nothing is stored and the next call
        // tries again.
        if (TextUtils.isEmpty(path)) return null;
        if (providers.containsKey(path)) return (T) providers.get(path);
        IProvider provider = null;
        try {
            provider = ((IProvider) ARouter.getInstance().build(path).navigation());
            providers.put(path, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The unchecked cast to T is only checked where the caller assigns the result, so a
        // provider of the wrong type fails there.
        return (T) provider;
    }

    @Nullable
    public AccountService getAccountService() {
        AccountService accountService = findProvider(StringDecoder.decode(""));
        if (accountService != null) return accountService;
        return new AppAccountService();
    }

    @Nullable
    public AppLifecycle getAppLifecycle() {
        AppLifecycle lifecycle = findProvider(StringDecoder.decode(""));
        if(lifecycle != null) return lifecycle;
        return new AppLifecycle() {
            @Override
            public void init(Context context) {}
            @Override
            public void attach(Context context) {}
        };
    }

    @Nullable
    public UserInfoService getUserInfoService() {
        return findProvider(StringDecoder.decode(""));
    }

    @Nullable
    public SettingsService getSettingsService() {
        return findProvider(StringDecoder.decode(""));
    }
}
