package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyridor.yun.common.base.services.IInnerBuyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyServiceTest {

    @Before
    public void setUp() {
        LoaderTestEnv.setUp();
    }

    @After
    public void tearDown() {
        LoaderTestEnv.tearDown();
    }

    @Test
    public void anOrderIsNotPaidWithoutThePaymentsAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app's own payment service, registered at its start
        InnerBuyService service = (InnerBuyService) ServiceLocator.getService(IInnerBuyService.class);
        service.setUserId("user");
        List<String> outcome = new ArrayList<>();

        service.orderWithCommodity(activity, 1, new OrderConfig("vip", 1),
                result -> outcome.add("paid"), error -> outcome.add("unpaid"));
        // the order server answers on Volley's thread, then on the main looper
        for (int i = 0; i < 100 && outcome.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("unpaid"), outcome);
    }
}
