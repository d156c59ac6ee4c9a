/*
 * Obtains a device identifier from a configured URL through IdFetcher or through MiitHelper, keeps
 * it in a PreferenceStore, passes it to AppInitializer.setTrackId and then schedules an ad request
 * through AdConfigManager. load is the entry point: it reuses a stored identifier, skips fetching
 * while the persisted limited flag is set, and otherwise starts a fetch unless one is already
 * pending according to the static lastRequestTime. The outcome of that first fetch is sent once as
 * a tracking event by sendReport, and its persisted reported flag stops later launches from
 * sending it again. Fetch callbacks reach the instance through the static helpers runTimed,
 * reportResult, setCachedValue and getStore.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备 ID
 */
public class DeviceIdReporter {

    /**
     * Volatile so that a thread reading it in getInstance without the lock sees a fully
     * constructed reporter.
     */
    public static volatile DeviceIdReporter instance;

    /**
     * Last known identifier, read from the store in the constructor; a non-empty value makes load
     * reuse it instead of fetching.
     */
    public String cachedValue;
    /**
     * Kept only in memory, so uploadOnce starts at most one background refresh per instance.
     */
    public boolean uploaded = false;
    /**
     * Loaded from the store and set to true by sendReport, so the result event is tracked at most
     * once across launches.
     */
    public boolean reported;
    /**
     * Persisted; set when a first fetch fails with code 500 while the network is connected, after
     * which load no longer fetches.
     */
    public boolean limited;
    /**
     * Elapsed-realtime milliseconds at which an uncached fetch began, or -1 when none is pending;
     * static, so every instance shares it.
     */
    public static long lastRequestTime = -1L;

    public PreferenceStore store;

    /**
     * Reads the cached identifier and both flags back from the same store that saveAndRun and
     * sendReport write to.
     */
    public DeviceIdReporter(Context context) {
        this.store = new PreferenceStore(context, TextHelper.getText(""));
        this.cachedValue = this.store.getString(TextHelper.getText(""));
        this.reported = this.store.getBoolean(TextHelper.getText(""), false);
        this.limited = this.store.getBoolean(TextHelper.getText(""), false);
    }

    /**
     * Static wrappers like this one let the anonymous fetch callbacks in doUpload call the
     * instance methods.
     */
    public static void runTimed(DeviceIdReporter reporter, String value, final Runnable runnable) {
        long start = System.currentTimeMillis();
        reporter.saveAndRun(value, runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    public static PreferenceStore getStore(DeviceIdReporter reporter) {
        long start = System.currentTimeMillis();
        PreferenceStore result = reporter.store;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Double-checked locking: only the first caller's context builds the store, and later calls
     * ignore their context argument.
     */
    public static DeviceIdReporter getInstance(Context context) {
        long start = System.currentTimeMillis();
        DeviceIdReporter result = instance;
        if (result == null) {
            try {
                synchronized (DeviceIdReporter.class) {
                    result = instance;
                    if (result == null) {
                        result = new DeviceIdReporter(context);
                        instance = result;
                    }
                }
            } catch (Throwable e) {
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1720183958963L) {
                    System.out.println(time + "");
                }
                throw e;
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
        return result;
    }

    public static void reportResult(DeviceIdReporter reporter, Context context, int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        reporter.sendReport(context, errorCode, errorMsg);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns the identifier unchanged so the caller can chain it.
     */
    public static String setCachedValue(DeviceIdReporter reporter, String id) {
        long start = System.currentTimeMillis();
        reporter.cachedValue = id;
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
        return id;
    }

    /**
     * Order matters: the track id is set before the runnable runs, the id is persisted, and only
     * then is an ad request scheduled with 3; a null runnable is skipped.
     */
    public final void saveAndRun(String id, Runnable runnable) {
        long start = System.currentTimeMillis();
        AppInitializer.setTrackId(id);
        if (runnable != null) {
            runnable.run();
        }
        store.putString(TextHelper.getText(""), id);
        AdConfigManager.getInstance().scheduleAdRequest(3);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    /**
     * Tracks how long the first fetch took and whether it succeeded, and marks that a result has
     * been reported.
     */
    public final void sendReport(Context context, int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        // Computed before lastRequestTime is reset; for example, a fetch started at 5000 and
        // reported at 5800 gives 800 ms.
        long duration = SystemClock.elapsedRealtime() - lastRequestTime;
        TextHelper.getText("");
        String text = TextHelper.getText("") + duration + TextHelper.getText("") + errorCode + TextHelper.getText("") + errorMsg;
        // Cleared even when the result was already reported, so load can start a fetch again
        // later.
        lastRequestTime = -1L;
        // The result is only reported once
        if (this.reported) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183958963L) {
                System.out.println(time + "");
            }
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(TextHelper.getText(""), duration);
            // Success is exactly code 200; in that case errorMsg, which carries the fetched
            // identifier, is stored, otherwise a reason chosen by code.
            params.put(TextHelper.getText(""), errorCode == 200);
            if (errorCode != 200) {
                String reason = TextHelper.getText("");
                // Codes not listed here, for example 404, keep the default reason read just above.
                switch (errorCode) {
                    case 500:
                        reason = TextHelper.getText("");
                        break;
                    case 1008611:
                        reason = TextHelper.getText("");
                        break;
                    case 1008612:
                        reason = TextHelper.getText("");
                        break;
                    case 1008613:
                        reason = TextHelper.getText("");
                        break;
                    case 1008615:
                        reason = TextHelper.getText("");
                        break;
                }
                params.put(TextHelper.getText(""), reason);
            } else {
                params.put(TextHelper.getText(""), errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is tracked before the reported flag is persisted, so a crash in between would
        // let it be sent again.
        EventTracker2.getInstance().track(TextHelper.getText(""), params);
        this.store.putBoolean(TextHelper.getText(""), true);
        this.reported = true;
        // Only a 500 while the network is up sets limited; the same code while offline does not
        // block later fetches.
        if (errorCode == 500 && AdTokenBuilder.isNetworkConnected(context)) {
            this.limited = true;
            this.store.putBoolean(TextHelper.getText(""), true);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    /**
     * Refreshes the stored identifier in the background with isCache true and no callback, so
     * failures are silent and no ad request is scheduled.
     */
    public final void uploadOnce(Context context) {
        long start = System.currentTimeMillis();
        if (this.uploaded) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183958963L) {
                System.out.println(time + "");
            }
            return;
        }
        this.uploaded = true;
        doUpload(context, true, null);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    /**
     * Three outcomes: reuse the cached id and schedule with 3, schedule with 4 when limited, or
     * start a first fetch; the first two also trigger a one-time background refresh.
     */
    public void load(Context context, Runnable runnable) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.cachedValue)) {
            TextHelper.getText("");
            String text = TextHelper.getText("") + this.cachedValue;
            saveAndRun(this.cachedValue, runnable);
            uploadOnce(context);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183958963L) {
                System.out.println(time + "");
            }
            return;
        }
        if (this.limited) {
            TextHelper.getText("");
            TextHelper.getText("");
            AdConfigManager.getInstance().scheduleAdRequest(4);
            uploadOnce(context);
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183958963L) {
                System.out.println(time + "");
            }
            return;
        }
        // A request is already in progress
        if (lastRequestTime != -1) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1720183958963L) {
                System.out.println(time + "");
            }
            return;
        }
        // Set before the fetch so that overlapping load calls return early; each non-cache outcome
        // in doUpload reaches sendReport, which resets it.
        lastRequestTime = SystemClock.elapsedRealtime();
        doUpload(context, false, runnable);
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    /**
     * With isCache true only the stored identifier is refreshed; with false the outcome is
     * reported, and success runs the callback through saveAndRun.
     */
    public final void doUpload(final Context context, final boolean isCache, final Runnable callback) {
        long start = System.currentTimeMillis();
        AdConfig4 config = AppInitializer.getConfig();
        // The URL path is taken only when a config with a non-empty URL exists; otherwise the
        // manufacturer check and MiitHelper are used.
        if (!isBlocked() && config != null && !TextUtils.isEmpty(config.getUrl())) {
            new IdFetcher(new IdFetcher.Callback() {
                @Override
                public void onSuccess(@NonNull String result) {
                    long start = System.currentTimeMillis();
                    // Cache mode updates the track id, the field and the store, but unlike
                    // saveAndRun it neither runs the callback nor schedules an ad request.
                    if (isCache) {
                        AppInitializer.setTrackId(result);
                        DeviceIdReporter.setCachedValue(DeviceIdReporter.this, result);
                        DeviceIdReporter.getStore(DeviceIdReporter.this).putString(TextHelper.getText(""), result);
                    } else {
                        // The result is reported before saveAndRun, so lastRequestTime is already
                        // cleared when the callback runs.
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, 200, result);
                        DeviceIdReporter.runTimed(DeviceIdReporter.this, result, callback);
                    }
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1720183958963L) {
                        System.out.println(time + "");
                    }
                }

                @Override
                public void onFail(int errorCode) {
                    long start = System.currentTimeMillis();
                    if (!isCache) {
                        DeviceIdReporter.reportResult(DeviceIdReporter.this, context, errorCode, "");
                        // A failed first fetch still schedules an ad request, with 4, the same
                        // value load uses when limited.
                        AdConfigManager.getInstance().scheduleAdRequest(4);
                    }
                    long end = System.currentTimeMillis();
                    long time = end - start;
                    if (time > 1720183958963L) {
                        System.out.println(time + "");
                    }
                }
            }).fetch(context, config.getUrl());
        } else {
            // A null manufacturer is replaced by a fixed text; otherwise it is trimmed so the
            // comparison below ignores surrounding spaces.
            String brand = Build.MANUFACTURER;
            if (brand == null) {
                brand = TextHelper.getText("");
            } else {
                brand = brand.trim();
            }
            // For the two manufacturers matched here, ignoring case, no fetch is made; a first
            // fetch reports code 1008611 and schedules with 4 directly.
            if (TextHelper.getText("").equalsIgnoreCase(brand) || TextHelper.getText("").equalsIgnoreCase(brand)) {
                if (!isCache) {
                    sendReport(context, 1008611, "");
                    AdConfigManager.getInstance().scheduleAdRequest(4);
                }
                long end = System.currentTimeMillis();
                long time = end - start;
                if (time > 1720183958963L) {
                    System.out.println(time + "");
                }
                return;
            } else {
                // Same callback logic as the IdFetcher path, so both sources behave alike for
                // cache and first-fetch modes.
                new MiitHelper(new MiitHelper.Callback() {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        long start = System.currentTimeMillis();
                        if (isCache) {
                            AppInitializer.setTrackId(result);
                            DeviceIdReporter.setCachedValue(DeviceIdReporter.this, result);
                            DeviceIdReporter.getStore(DeviceIdReporter.this).putString(TextHelper.getText(""), result);
                        } else {
                            DeviceIdReporter.reportResult(DeviceIdReporter.this, context, 200, result);
                            DeviceIdReporter.runTimed(DeviceIdReporter.this, result, callback);
                        }
                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1720183958963L) {
                            System.out.println(time + "");
                        }
                    }

                    @Override
                    public void onFail(int errorCode) {
                        long start = System.currentTimeMillis();
                        if (!isCache) {
                            DeviceIdReporter.reportResult(DeviceIdReporter.this, context, errorCode, "");
                            AdConfigManager.getInstance().scheduleAdRequest(4);
                        }
                        long end = System.currentTimeMillis();
                        long time = end - start;
                        if (time > 1720183958963L) {
                            System.out.println(time + "");
                        }
                    }
                }).fetch(context);
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns false in every case, so whether the URL path is used depends only on the config.
     */
    public final boolean isBlocked() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1720183958963L) {
            System.out.println(time + "");
        }
        return false;
    }
}
