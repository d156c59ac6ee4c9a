/*
 * Helpers shared by the network-loader tests. setUp pauses the report thread's looper. The
 * source-based loadAndShow registers a test network with its factory, while the platform-based one
 * applies a server config naming the app's network. Both save one config item and then run the
 * private loadAndShow, which builds an XYAdHandler, loads, idles, shows and idles 300 ms more.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the network loaders' tests share: the stats cache's thread held, the networks' ids as the server gives them, a screen's container. */
final class LoaderTestEnv {
    private LoaderTestEnv() {
    }

    static void setUp() {
        // its insert is a hidden (empty) statement, which ends the thread (an earlier report may have); what it is asked stays queued
        try {
            shadowOf(ReportSender.getInstance().getHandler().handler.getLooper()).pause();
        } catch (IllegalStateException ended) {
            // nothing it is asked reaches it any more
        }
    }

    /** Saves the position's config: one item of the source's network for the slot. */
    static void saveConfig(String positionId, String slotId, AdSlot3 source) {
        // Unlike the platform path, no ad type is set on this item.
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item(slotId, 1, 5);
        // The item's platform is the source's own type, the key the source is registered under in
        // loadAndShow.
        item.setAdPlatform(source.getSourceType());
        FakeNetworkLoader.saveConfig(positionId, item);
    }

    /** The network's source started as the app starts it. */
    static <S extends AdSlot3> S started(S source, Activity activity) {
        // init runs with app id "app" and a null second argument; idling the main looper then runs
        // whatever init posted before the source is used.
        source.init(activity, new AdConfig4("app", null));
        shadowOf(Looper.getMainLooper()).idle();
        return source;
    }

    /** A container on the screen's content view. */
    static AdContainer2 screen(Activity activity) {
        FrameLayout screen = new FrameLayout(activity);
        // The frame becomes the content view so it is attached to the window, and the container
        // then attaches to it.
        activity.setContentView(screen);
        AdContainer2 container = new AdContainer2();
        container.attachTo(screen);
        return container;
    }

    /** A test network (a loader the app's factories don't make) registered under its own type and one of its items saved for the position; the handler loads the ad and shows it: what its listener heard of the names. */
    static List<String> loadAndShow(Activity activity, AdSlot3 source, AdLoaderFactory factory, String positionId, String slotId,
                                    AdContainer2 container, String... names) {
        // The source and its factory are registered before any handler exists, so the load finds
        // them by the item's platform.
        AdSourceFactory.register(source, factory);
        saveConfig(positionId, slotId, source);
        return loadAndShow(activity, positionId, container, names);
    }

    /** The server's answer naming the network's app id, as the app takes it: its registry starts the network. */
    static void networkIds(String platform) {
        // The manager is obtained with the app's config before the answer is applied to it.
        AdSourceManager.obtainInstance(AppInitializer.getConfig());
        ConfigBean answer = new ConfigBean();
        // One entry naming the platform with app id "app"; the JSON is built by concatenation, so
        // the platform string must not contain quotes.
        answer.appSourceConfig = "[{\"platform\":\"" + platform + "\",\"appId\":\"app\"}]";
        AdConfigManager2.getInstance().applyConfig(answer);
        // the list's store and key are hidden (""), the revenue tracker's too: it would read the list at the next start
        KeyValueStore.open(AdConfigCache.storeId).remove(AdConfigCache.adSourceListKey);
    }

    /** One item of the app's network for the slot, of the ad type; the handler loads the ad through the app's registrations and shows it. */
    static List<String> loadAndShow(Activity activity, String platform, int adType, String positionId, String slotId,
                                    AdContainer2 container, String... names) {
        // The config is applied first; the item then carries both platform and ad type, so the
        // app's own registrations choose the loader for that type.
        networkIds(platform);
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item(slotId, 1, 5);
        item.setAdPlatform(platform);
        item.setAdType(adType);
        FakeNetworkLoader.saveConfig(positionId, item);
        return loadAndShow(activity, positionId, container, names);
    }

    private static List<String> loadAndShow(Activity activity, String positionId, AdContainer2 container, String... names) {
        // A fresh list for each call; the listener records only the names passed to it.
        List<String> events = new ArrayList<>();
        XYAdHandler handler = new XYAdHandler(activity, new XYAdRequest(positionId), container, new RecordingAdListener(events, names));
        handler.load();
        // Idling after load lets the posted load result arrive before show; the 300 ms after show
        // lets delayed callbacks, such as a splash's tick and close, run before the events are
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        handler.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return events;
    }
}
