/*
 * Checks how AdPreloadManager.isAdAllowed reads a repeat-not-show rule from the stored config. The
 * helpers write or remove the serialized ConfigBean under AdConfigCache's key. tearDown removes it
 * so that later tests start without a rule.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadManagerTest {

    /** The stored config as saveStatsBatch stores it (its next write, under the same hidden key, is left out). */
    static void store(ConfigBean config) {
        // fastjson serializes the whole config and overwrites what is stored, so each call
        // replaces every rule instead of merging into them.
        KeyValueStore.open(AdConfigCache.storeId).encode(AdConfigCache.totalStatsKey, JSON.toJSONString(config));
    }

    /** Other code reads the same hidden key at the app's start. */
    static void forget() {
        KeyValueStore.open(AdConfigCache.storeId).remove(AdConfigCache.totalStatsKey);
    }

    @After
    public void tearDown() {
        forget();
    }

    @Test
    public void repeatNotShowRuleTakesItsPlatformAndTypesAndBidsOnlyWhereItLimitsThem() {
        ConfigBean config = new ConfigBean();
        config.adReqFreqConfig = new ConfigBean.AdFreqConfig();
        ConfigBean.AdPositionRule rule = new ConfigBean.AdPositionRule();
        rule.platform = "csj";
        rule.adPositionTypes = Arrays.asList(3, 5);
        config.adReqFreqConfig.repeatNotShowConfigs = Collections.singletonList(rule);
        store(config);

        // The rule names platform csj and types 3 and 5. Only a csj request of a listed type
        // without bidding passes, and changing the platform, the type or the bid flag fails.
        assertTrue(AdPreloadManager.isAdAllowed("csj", 5, false));
        assertFalse(AdPreloadManager.isAdAllowed("gdt", 5, false));
        assertFalse(AdPreloadManager.isAdAllowed("csj", 4, false));
        assertFalse(AdPreloadManager.isAdAllowed("csj", 5, true));

        // The second store is what lets the bidding request through, so isAdAllowed goes by the
        // stored copy of the rule.
        rule.limitBid = true;
        store(config);
        assertTrue(AdPreloadManager.isAdAllowed("csj", 5, true));
    }
}
