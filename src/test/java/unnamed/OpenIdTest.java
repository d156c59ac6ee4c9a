/*
 * Checks that SdkInfo.getOuid gets an id from a bound service and keeps it. The test registers a
 * binder stub for bindService, gives the app's package a signature, and calls getOuid on a worker
 * thread while the main thread idles the looper, on which Robolectric delivers the service
 * connection. The stub answers type + "-of-" + pkg, so the expected "OUID-of-" plus the package
 * name shows the call passed type "OUID" and the app's own package. The same value must then sit
 * in DeviceIdHolder's values under "OUID".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenIdTest {

    @Test
    public void openIdIsAskedOfTheMakersServiceAndKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IOpenIdService.OpenIdStub service = new IOpenIdService.OpenIdStub() {
            {
                // With the descriptor attached, queryLocalInterface returns this stub itself, so
                // the client calls it directly rather than through a proxy.
                attachInterface(this, "com.heytap.openid.IOpenID");
            }

            @Override
            public String getOpenId(String pkg, String pkgSign, String type) {
                return type + "-of-" + pkg;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        Intent intent = new Intent("");
        intent.setComponent(new ComponentName("", ""));
        // Robolectric hands this stub to any bindService call whose intent matches this one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service);

        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // One signature is put on the package info before it is installed again, so a signature
        // lookup on the app's package finds an entry.
        info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(info);

        SdkInfo.init(app);
        assertFalse(SdkInfo.isEnabled());

        AtomicReference<String> ouid = new AtomicReference<>();
        Thread worker = new Thread(() -> ouid.set(SdkInfo.getOuid(app)));
        worker.start();
        // Idles the main looper, then waits at most 10 ms for the worker, repeating until it ends;
        // without the idling, work posted to the main thread for getOuid would never run.
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        assertEquals("OUID-of-" + app.getPackageName(), ouid.get());
        assertEquals(ouid.get(), DeviceIdHolder.Provider.instance.values.get("OUID"));
    }
}
