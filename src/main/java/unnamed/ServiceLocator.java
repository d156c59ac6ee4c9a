/*
 * Keeps one instance per service interface, keyed by the interface's canonical name. The static
 * block fills CLASS_NAMES with seven interface-to-implementation name pairs. init instantiates
 * each one reflectively, falling back to createService and then appService, calls
 * init(application) on it and stores it in SERVICES. getService only reads that map, so init must
 * run first, and a type with no implementation at all makes init throw an IllegalStateException.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.ISupportService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceLocator
{
    /**
     * Maps an interface canonical name to an implementation class name; keys must match what
     * getService computes from the interface class.
     */
    public static final Map<String, String> CLASS_NAMES = new HashMap<>();
    /**
     * Filled only by init; an empty map means init has not run yet.
     */
    public static final Map<String, Service> SERVICES;
    
    static {
        final String canonicalName = IModuleSceneAdService.class.getCanonicalName();
        // requireNonNull fails fast at class load if a key would be null.
        Objects.requireNonNull(canonicalName);
        ServiceLocator.CLASS_NAMES.put(canonicalName, StringDecoder.decode(""));
        final String canonicalName2 = ISdkConfigService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName2);
        ServiceLocator.CLASS_NAMES.put(canonicalName2, StringDecoder.decode(""));
        final String canonicalName3 = IUserService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName3);
        ServiceLocator.CLASS_NAMES.put(canonicalName3, StringDecoder.decode(""));
        final String canonicalName4 = ISupportService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName4);
        ServiceLocator.CLASS_NAMES.put(canonicalName4, StringDecoder.decode(""));
        final String canonicalName5 = IWeChatService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName5);
        ServiceLocator.CLASS_NAMES.put(canonicalName5, StringDecoder.decode(""));
        final String canonicalName6 = IAliSdkService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName6);
        ServiceLocator.CLASS_NAMES.put(canonicalName6, StringDecoder.decode(""));
        final String canonicalName7 = IInnerBuyService.class.getCanonicalName();
        Objects.requireNonNull(canonicalName7);
        ServiceLocator.CLASS_NAMES.put(canonicalName7, StringDecoder.decode(""));
        SERVICES = new HashMap<String, Service>();
    }
    
    public static void init(final Application application) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Returns at once when services already exist, so repeated init calls keep the first
        // instances and the first Application.
        if (!ServiceLocator.SERVICES.isEmpty()) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1720183959993L) {
                System.out.println(n + "");
            }
            return;
        }
        // HashMap iteration order is unspecified, so services are created and initialised in no
        // fixed order, and a service's init cannot rely on another being initialised already.
        for (final Map.Entry<String, String> entry : ServiceLocator.CLASS_NAMES.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            Service service2;
            try {
                // newInstance needs an accessible no-argument constructor; any Exception,
                // including a missing class, sends the key to createService instead.
                service2 = (Service)Class.forName(value).newInstance();
            }
            catch (Exception ex) {
                final String message = StringDecoder.decode("") + value + StringDecoder.decode("");
                service2 = createService(key);
            }
            // Each service is initialised before it is put into the map, so getService only
            // returns services whose init has been called.
            service2.init(application);
            ServiceLocator.SERVICES.put(key, service2);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1720183959993L) {
            System.out.println(n + "");
        }
    }
    
    @NonNull
    public static Service createService(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The second attempt uses the key with a decoded suffix appended as the class name.
        final StringBuilder sb = new StringBuilder(s);
        sb.append(StringDecoder.decode(""));
        final String string = sb.toString();
        try {
            final Service service = (Service)Class.forName(string).newInstance();
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1720183959993L) {
                System.out.println(n + "");
            }
            return service;
        }
        catch (Exception ex) {
            // As a last resort the app's built-in implementation is used. Only when that is null
            // too is the stack trace printed and an IllegalStateException thrown, naming the tried
            // class, the key and the cause.
            final Service own = appService(s);
            if (own != null) {
                return own;
            }
            ex.printStackTrace();
            final IllegalStateException exception = new IllegalStateException(StringDecoder.decode("") + string + StringDecoder.decode("") + s + StringDecoder.decode("") + ex.getMessage());
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1720183959993L) {
                System.out.println(n + "");
            }
            throw exception;
        }
    }
    
    /** The app's own service of the type, where the hidden class name finds none (as ServiceRouter does for its share service). */
    public static Service appService(final String type) {
        // InnerBuyService alone takes a context, read from AppInitializer; any unlisted type gives
        // null, which makes createService throw.
        if (type.equals(IModuleSceneAdService.class.getCanonicalName())) return new AppModuleSceneAdService();
        if (type.equals(ISdkConfigService.class.getCanonicalName())) return new AppSdkConfigService();
        if (type.equals(IUserService.class.getCanonicalName())) return new AppUserService();
        if (type.equals(ISupportService.class.getCanonicalName())) return new AppSupportService();
        if (type.equals(IWeChatService.class.getCanonicalName())) return new AppWeChatService();
        if (type.equals(IAliSdkService.class.getCanonicalName())) return new AppAliSdkService();
        if (type.equals(IInnerBuyService.class.getCanonicalName())) return new InnerBuyService(AppInitializer.getAppContext());
        return null;
    }

    @NonNull
    public static <T extends Service> T getService(final Class<T> clazz) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Returns null when init has not run or the class is not one of the seven registered
        // interfaces; the unchecked cast fails only later, at the caller, if the stored service is
        // not a T.
        final T t = (T)ServiceLocator.SERVICES.get(clazz.getCanonicalName());
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1720183959993L) {
            System.out.println(n + "");
        }
        return t;
    }
}
