/*
 * Passes AdCallbackCounter and AdRevenueReporter a shown loader of ad type 6, then 3, then 4, each
 * at ecpm 25, and collects the strings each gives its callback. Only types 4 and 6 produce output,
 * so each list ends with two entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.FakeNetworkLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RevenueListenersTest {

    private FakeNetworkLoader shown(int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = FakeNetworkLoader.item("ad", 1, ecpm);
        item.setAdType(adType);
        // A new loader per call, so the counter and the reporter never see the same object.
        return new FakeNetworkLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "slot");
    }

    @Test
    public void onlyAdsOfTypesFourAndSixAreCountedAndTheirRevenueReported() {
        List<String> counts = new ArrayList<>();
        List<String> revenue = new ArrayList<>();
        AdCallbackCounter counter = new AdCallbackCounter();
        AdRevenueReporter reporter = new AdRevenueReporter();

        for (int type : new int[]{6, 3, 4}) {
            counter.onAdShown(shown(type, 25), counts::add);
            reporter.onAdShown(shown(type, 25), revenue::add);
        }

        assertEquals(2, counts.size());
        // The counts are consecutive: type 6 gives n, type 3 is skipped, and type 4 gives n + 1.
        assertEquals(Integer.parseInt(counts.get(0)) + 1, Integer.parseInt(counts.get(1)));
        assertEquals(2, revenue.size());
        assertEquals(25, Double.parseDouble(revenue.get(0)), 0.001);
    }
}
