package unnamed;

import static org.robolectric.Shadows.shadowOf;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import java.lang.reflect.Proxy;

/** What the network loaders' reports need under test: the ad service as the app registers it, the stats cache's thread held. */
final class LoaderTestEnv {
    private LoaderTestEnv() {
    }

    static void setUp() {
        registerAdService();
        // its insert is a hidden (empty) statement, which would end the thread; what it is asked stays queued
        shadowOf(ReportSender.getInstance().getHandler().handler.getLooper()).pause();
    }

    /** The host's ad service, as the app registers it: net mode 0, empty values. */
    static void registerAdService() {
        ServiceLocator.SERVICES.put(IModuleSceneAdService.class.getCanonicalName(),
                (IModuleSceneAdService) Proxy.newProxyInstance(LoaderTestEnv.class.getClassLoader(),
                        new Class<?>[]{IModuleSceneAdService.class},
                        (proxy, method, args) -> method.getReturnType() == int.class ? 0
                                : method.getReturnType() == boolean.class ? false : null));
    }

    /** Saves the position's config: one item of the source's network for the slot. */
    static void saveConfig(String positionId, String slotId, AdSlot3 source) {
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item(slotId, 1, 5);
        item.setAdPlatform(source.getSourceType());
        FakeNetworkLoader.saveConfig(positionId, item);
    }

    static void tearDown() {
        ServiceLocator.SERVICES.clear();
    }
}
