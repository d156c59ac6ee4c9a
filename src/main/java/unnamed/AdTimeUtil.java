package unnamed;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

/** The ad config's load time, and the advertising ID the device reports go with. */
public class AdTimeUtil {

    public static volatile long lastLoadTime;

    public interface Callback {
        void onResult(String adId);
    }

    public static void recordLoadTime(long time) {
        lastLoadTime = time;
    }

    /** Hands the device's advertising ID (OAID), as the host app knows it, to the callback. */
    public static void load(Callback callback) {
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        callback.onResult(service == null ? null : service.getOaId());
    }
}
