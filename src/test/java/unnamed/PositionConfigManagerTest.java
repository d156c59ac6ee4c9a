/*
 * Tests PositionConfigManager's position config requests: a failed request falls back to the
 * config saved in the store, and applyBidStrategy gives its answer for a config with a helper
 * bidding group taken from the preset cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PositionConfigManagerTest {

    @Test
    public void configRequestIsSentAndItsFailureFallsBackToTheStoredConfig() throws Exception {
        PositionConfigBean stored = new PositionConfigBean();
        stored.setAdPositionType(7);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("slot-1");
        stored.setAdConfig(new ArrayList<>(Collections.singletonList(item)));
        // The stored config has position type 7 and one item, but no position ID of its own.
        AdConfigCache.saveConfigToStore("pos-1", stored);
        // Collects each outcome; the poll below stops at the first success or failure, or after
        // about 20 s.
        List<PositionConfigBean> configs = new ArrayList<>();
        List<Integer> failures = new ArrayList<>();
        AdRequestBuilder2 request = AdRequestBuilder2.newBuilder().placementId("pos-1").callback(new BiddingCallback() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                configs.add(config);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                failures.add(errorCode);
            }
        }).build();

        PositionConfigManager.getInstance(RuntimeEnvironment.getApplication()).requestPositionConfig(request);

        // the server's address is a hidden string: the request fails on Volley's network thread
        for (int i = 0; i < 400 && configs.isEmpty() && failures.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No failure reaches the callback: the stored config answers instead, with its values
        // kept, the requested position ID filled in and a mark that it came from the cache.
        assertTrue(failures.isEmpty());
        assertEquals(7, configs.get(0).getAdPositionType());
        assertEquals("slot-1", configs.get(0).getAdConfig().get(0).getAdId());
        assertEquals("pos-1", configs.get(0).getAdPosId());
        assertTrue(configs.get(0).isConfigFromCache());
    }

    @Test
    public void configWithAHelperBiddingGroupTakenFromThePresetCacheIsNotSavedToTheStore() {
        PositionConfigBean config = new PositionConfigBean();
        config.setMultiBidPositionConfigList(new ArrayList<>(Collections.singletonList(new PositionConfigBean())));
        config.setUsePresetCache(true);

        // applyBidStrategy returns false for this config; per the test's name, that is the
        // not-saved case.
        assertFalse(PositionConfigManager.applyBidStrategy(PositionConfigManager.getInstance(RuntimeEnvironment.getApplication()),
                AdRequestBuilder2.newBuilder().placementId("pos-2").build(), config));
    }
}
