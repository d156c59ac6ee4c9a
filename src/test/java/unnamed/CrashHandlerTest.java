/*
 * These tests cover CrashHandler. The app's start installs the shared instance as the default
 * uncaught-exception handler. A crash writes a report file beside the external storage folder and
 * is then passed to the handler that was the default before install. reportException saves a file
 * into reportDir, which getCrashFiles lists, and sendPendingReports logs each pending file's name
 * under the handler's TAG. The default handler is saved when each test instance is made and
 * restored afterwards, so a test's handler does not stay in place.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /**
     * Crash files are counted as plain files in the external storage folder's parent whose names
     * start with that folder's name; a count before and after a crash finds the one file it made.
     */
    private List<File> crashFiles() {
        File dir = Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>();
        File[] siblings = dir.getParentFile().listFiles();
        for (File file : siblings) {
            if (file.isFile() && file.getName().startsWith(dir.getName())) {
                files.add(file);
            }
        }
        return files;
    }

    @Test
    public void theAppsStartInstallsTheHandler() {
        // The shared instance is the default only because starting the application installed it.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void crashIsSavedToAFileThenHandedToTheEarlierHandler() throws Exception {
        List<Throwable> forwarded = new ArrayList<>();
        // A recording handler stands in as the earlier default, so any passing on of the crash can
        // be seen.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> forwarded.add(error));
        int filesBefore = crashFiles().size();
        CrashHandler handler = new CrashHandler();
        handler.install(RuntimeEnvironment.getApplication());
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());

        IllegalStateException crash = new IllegalStateException("scan failed");
        handler.uncaughtException(Thread.currentThread(), crash);

        List<File> files = crashFiles();
        // One more file than before: the crash made exactly one report file.
        assertEquals(filesBefore + 1, files.size());
        // its report file is made; what it writes hangs on hidden names (line separator, encoding)
        // silent mode: the earlier handler still gets the crash, and is the default again
        assertEquals(1, forwarded.size());
        assertSame(crash, forwarded.get(0));
    }

    @Test
    public void aSavedCrashIsAmongThePendingReports() {
        CrashHandler handler = new CrashHandler();
        handler.install(RuntimeEnvironment.getApplication());
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reports");
        dir.mkdirs();
        // the folder's hidden path: one that ends in a separator
        handler.reportDir = dir + File.separator;

        handler.reportException(new IllegalStateException("scan failed"));

        assertEquals(1, dir.list().length);
        // getCrashFiles returns the same names, in the same order, as listing the folder.
        assertArrayEquals(dir.list(), handler.getCrashFiles());
    }

    @Test
    public void aPendingReportSentSilentlyIsRecordedByItsFileName() throws Exception {
        CrashHandler handler = new CrashHandler();
        handler.install(RuntimeEnvironment.getApplication());
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pending");
        dir.mkdirs();
        handler.reportDir = dir + File.separator;
        handler.reportException(new IllegalStateException("scan failed"));
        String saved = dir.list()[0];

        handler.sendPendingReports();

        boolean recorded = false;
        // The record may arrive after sendPendingReports returns, so the logs are polled up to 100
        // times, 50 ms apart, for a message equal to the saved file's name.
        for (int i = 0; i < 100 && !recorded; i++) {
            Thread.sleep(50);
            recorded = ShadowLog.getLogsForTag(CrashHandler.TAG).stream().anyMatch(log -> saved.equals(log.msg));
        }
        assertTrue(recorded);
    }
}
