/*
 * Starts the zx SDK on Robolectric in three ways: EventModule's create and start, SdkManager.init
 * with consent withheld, and PermissionRequestTask on worker threads and on the main thread. Work
 * the SDK posts to firstExecutor is awaited by queuing an empty task behind it.
 * PermissionManager's shared granted flag is set before each step that reads it.
 */
package com.zx.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.zx.module.context.ContextHolder;
import com.zx.sdk.api.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The SDK's native methods have no library here: instrumenting its package makes each return its type's default.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zx.sdk.core"})
public class SdkStartTest {

    private static void waitForSdkThread() throws Exception {
        // Blocks until an empty task queued after the SDK's own work has run, so its results are
        // in place before the assertions; get rethrows if that task fails.
        ThreadPools.Holder.INSTANCE.firstExecutor.submit(() -> { }).get();
    }

    @Test
    public void moduleCreateAndStartCountTheSessionAndReportTheFailedStatusUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventModule module = new EventModule();
        List<String> messages = new ArrayList<>();

        module.onCreate(new ContextHolder(app));
        module.setMessageListener((type, msg) -> messages.add(msg));
        module.start();
        waitForSdkThread();

        assertEquals(app.getPackageName(), AppConfig.packageName);
        // After start, store slot 24 holds the session counter as a string.
        assertEquals(String.valueOf(SessionInfo.Holder.instance.counter), AppHolder.Holder.instance.store.getValue(24));
        assertEquals(1, messages.size());
        // Exactly one message reaches the listener, carrying code 10000, the same code SaidTask
        // reports below without consent.
        assertEquals(10000, new JSONObject(messages.get(0)).getInt(""));
    }

    @Test
    public void initLoadsTheSettingsOnceAndTheServiceStaysClosedWithoutConsent() throws Exception {
        // Consent is withheld before init, so the service stays closed.
        PermissionManager.Holder.instance.granted = false;
        SdkManager.init(RuntimeEnvironment.getApplication());
        waitForSdkThread();

        assertTrue(CacheSettings.initialized);
        assertSame(SdkManager.Holder.INSTANCE, SdkManager.getInstance());
        int[] failures = new int[1];
        // With consent withheld, running SaidTask directly passes failure code 10000 to its
        // callback.
        new SaidTask(SdkManager.getInstance(), "", "", "", "", "", "", (code, msg) -> failures[0] = code).run();
        assertEquals(10000, failures[0]);
    }

    @Test
    public void permissionTaskAnswersOffTheMainThreadAndAsksThroughThePrivacyDialogOnIt() throws Exception {
        List<String> answers = new ArrayList<>();
        PermissionCallback callback = new PermissionCallback() {
            @Override
            public void onAuthorized() {
                answers.add("yes");
            }

            @Override
            public void onUnauthorized() {
                answers.add("no");
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionRequestTask task = new PermissionRequestTask(null, callback, activity);

        PermissionManager.Holder.instance.granted = false;
        // Off the main thread the task answers at once from the granted flag: no, then yes once
        // the flag is set. join makes each answer land before the flag changes again.
        Thread worker = new Thread(task);
        worker.start();
        worker.join();
        PermissionManager.Holder.instance.granted = true;
        worker = new Thread(task);
        worker.start();
        worker.join();
        assertEquals(List.of("no", "yes"), answers);

        // On the main thread the dialog is asked for; its colours are hidden strings, so building it stops there.
        PermissionManager.Holder.instance.granted = false;
        // Run on the test thread, which is the main looper's thread, the task posts the dialog
        // instead of answering; idling the looper builds it and throws, and no third answer is
        // added.
        task.run();
        assertThrows(StringIndexOutOfBoundsException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(2, answers.size());
    }
}
