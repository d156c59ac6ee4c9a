/*
 * Follows one shown ad through revenue accounting. A reward ad priced 25 is created, shows itself
 * from a callback and is loaded, then the stored stats JSON is compared with a reading taken
 * before the run. The show count must grow by one, the accumulated eCPM must include the price,
 * and ARPU must equal that eCPM divided by ten.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {

    private JSONObject stored() {
        String json = MmkvHelper.getMmkv("").getString("", null);
        // A missing entry reads as an empty object, so getIntValue on it gives 0 on a first run.
        return json == null ? new JSONObject() : JSON.parseObject(json);
    }

    @Test
    public void aShownAdIsCountedWithItsPriceAndTheArpu() {
        FakeNetworkLoader.register();
        FakeNetworkLoader.saveConfig("revenue-slot", FakeNetworkLoader.item("ad", 1, 25));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int shownBefore = stored().getIntValue("currentAdShowCount");
        Handler statsCache = ReportSender.getInstance().getHandler().handler;
        // Clearing any earlier pending 104 message means hasMessages at the end can only be true
        // because of this ad.
        statsCache.removeMessages(104);

        // The one-element array lets the callback refer to the ad before createAd has returned it.
        final RewardVideoManager[] ad = new RewardVideoManager[1];
        // The lambda shows the ad the moment it is invoked, so the single one-second advance below
        // covers both the load and the show.
        ad[0] = AdManager5.createAd(activity, "revenue-slot", null,
                () -> { ad[0].showAdDefault(activity); return Unit.INSTANCE; },
                null, null, null, null, null, null, null, null);
        AdManager5.loadAndTrack(ad[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the trackers the app's start registered: the ARPU tracker's totals are stored last
        JSONObject totals = stored();
        assertEquals(shownBefore + 1, totals.getIntValue("currentAdShowCount"));
        double revenue = totals.getDoubleValue("accumulativeEcpm");
        assertTrue(revenue >= 25);
        // With a revenue of 25, ARPU is 25 * 100 / 1000 = 2.5; the 0.001 tolerance absorbs
        // floating-point rounding.
        assertEquals(revenue * 100 / 1000, totals.getDoubleValue("accumulativeARPU"), 0.001);
        // the figures went to the revenue SDK's events, which the stats cache keeps
        assertTrue(statsCache.hasMessages(104));
    }
}
