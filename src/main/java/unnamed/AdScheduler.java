/*
 * Runs a periodic job that flushes ReportSender, sends an empty JSON report and logs a timestamped
 * line, repeating every 1,500,000 ms (25 minutes). start either adds a download-manager listener
 * or calls scheduleRefresh with a first delay of 300,000 ms. scheduleRefresh uses either an
 * AdRefresher job or a java.util.Timer and keeps it in a static field, so a later call replaces
 * the earlier schedule. Both paths end in refreshAndReport.
 */
package unnamed;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class AdScheduler {
    /**
     * Used only as the name passed to DebugFlags.getLogger in logEvent; currentTimestamp decodes
     * its own format string.
     */
    public static final String datePattern = StringDecoder.decode("");

    /**
     * Timer from the most recent scheduleRefresh on the Timer branch, kept so the next call can
     * cancel it; null until then.
     */
    public static Timer timer;
    /**
     * Created once on first use and reused; later calls cancel its job 4 instead of creating
     * another refresher.
     */
    public static AdRefresher adRefresher;

    /**
     * Body of every scheduled tick. With no app context the flush and send are skipped, but the
     * log line is still written.
     */
    public static void refreshAndReport() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppInitializer.getAppContext() != null) {
            ReportSender.getInstance().flush();
            // Nothing is put into this object, so the report is sent as an empty JSON object.
            JSONObject jSONObject = new JSONObject();
            ReportUtils.sendJson(StringDecoder.decode(""), jSONObject);
        }
        logEvent(currentTimestamp() + StringDecoder.decode(""));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958835L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * j is the delay in ms before the first run; after that a run follows every 1,500,000 ms. From
     * start, j is 300,000, so the first run comes at 5 minutes and the next at 30.
     */
    public static void scheduleRefresh(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(currentTimestamp() + StringDecoder.decode(""));
        // Android 12+ targets use a plain Timer, older setups use the refresher
        if (AppInitializer.getAppContext().getApplicationInfo().targetSdkVersion < 31 || Build.VERSION.SDK_INT < 31) {
            AdRefresher adRefresher2 = adRefresher;
            if (adRefresher2 != null) {
                // Job 4 is cancelled on the existing refresher before the schedule call below
                // registers job 4 again.
                adRefresher2.cancel(4);
            } else {
                adRefresher = RefresherFactory.getInstance(AppInitializer.getAppContext()).createRefresher(StringDecoder.decode(""));
            }
            adRefresher.schedule(4, j, 1500000L, true, new AdRefresher.Listener() {
                @Override
                public final void onRefresh(int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    refreshAndReport();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183958835L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            });
        } else {
            Timer timer2 = timer;
            if (timer2 != null) {
                // Timer.cancel discards its scheduled tasks and a cancelled Timer cannot be
                // scheduled again, so a new Timer is always created below.
                timer2.cancel();
                timer = null;
            }
            Timer timer3 = new Timer();
            timer = timer3;
            // Timer.schedule with a period uses fixed-delay timing, so each run is timed from when
            // the previous run actually started.
            timer3.schedule(new TimerTask() {
                @Override
                public final void run() {
                    long currentTimeMillis = System.currentTimeMillis();
                    refreshAndReport();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183958835L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            }, j, 1500000L);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958835L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * With a download manager configured, only the no-op listener is added and nothing is
     * scheduled here; otherwise the refresh begins after 5 minutes.
     */
    public static void start() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppInitializer.getConfig().getDownloadManager() != null) {
            AppInitializer.getConfig().getDownloadManager().addListener(NoOpDownloadManagerListener.INSTANCE);
        } else {
            scheduleRefresh(300000L);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958835L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void logEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppInitializer.isDebugMode()) {
            StringDecoder.decode("");
        }
        // A null config or disabled logging drops the message without error.
        if (AppInitializer.getConfig() != null && AppInitializer.getConfig().isLogEnabled()) {
            DebugFlags.getLogger(datePattern).log(str);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958835L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }
    public static String currentTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date();
        // A new SimpleDateFormat is built on every call, so the Timer thread and other callers
        // never share one formatter instance.
        String format = new SimpleDateFormat(StringDecoder.decode("")).format(date);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183958835L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return format;
    }
}
