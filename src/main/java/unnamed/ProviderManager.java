/*
 * One shared access point for ARouter services and fragments. getInstance builds a single instance
 * lazily, using double-checked locking on a volatile field. findProvider resolves a route path
 * through ARouter navigation and caches the result in a HashMap keyed by path, so later lookups
 * skip navigation. The getProvider methods call it with fixed paths, and getProviderB falls back
 * to a new RouterService when nothing is found. The fragment getters navigate afresh on every call
 * and cast the result to BaseFragment.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.fragment.BaseFragment;
import com.calvevan.major.base.utils.CommonApp;

import java.util.HashMap;

/**
 * 服务提供类管理器
 */
public class ProviderManager {
    /**
     * Plain HashMap with no locking. It may hold a null value when navigation returned null, and
     * containsKey still counts that as a hit, so the lookup is not retried.
     */
    public HashMap<String, IProvider> providers;
    public static volatile ProviderManager instance;

    public ProviderManager() {
        providers = new HashMap<>();
    }

    public static ProviderManager getInstance() {
        if (null == instance) {
            synchronized (ProviderManager.class) {
                if (null == instance) {
                    instance = new ProviderManager();
                }
            }
        }
        return instance;
    }


    @NonNull
    public ProviderA getProviderA() {
        return findProvider(StringDecoder.decode(""));
    }

    public BaseFragment getFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
    }

    @NonNull
    public IRouterService getProviderB() {
        IRouterService routerService = findProvider(StringDecoder.decode(""));
        if (routerService != null) return routerService;
        return new RouterService();
    }

    /**
     * 按路由路径查找服务，结果会被缓存
     */
    public <T extends IProvider> T findProvider(String providerName) {
        // A null or empty path returns null without touching the cache.
        if (TextUtils.isEmpty(providerName)) {
            return null;
        }
        if (providers.containsKey(providerName)) {
            return (T) providers.get(providerName);
        }

        IProvider provider = null;
        try {
            provider = (IProvider) ARouter.getInstance()
                    .build(providerName)
                    .navigation();
            providers.put(providerName, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) provider;
    }

    public BaseFragment getSecondFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
    }


    public BaseFragment getThirdFragment() {
        return (BaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .navigation();
    }

    @NonNull
    public ProviderC getProviderC() {
        return findProvider(StringDecoder.decode(""));
    }

    public ProviderD getProviderD() {
        return findProvider(StringDecoder.decode(""));
    }

    /**
     * Builds a new ConfigService from the app context on each call; nothing is cached.
     */
    public ConfigService getConfigService() {
        return new ConfigService(CommonApp.getApp().getContext());
    }
}
