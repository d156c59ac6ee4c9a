/*
 * Collects ad and analytics events and routes them to several reporting backends through one
 * lazily created instance bound to the application context. Methods build small JSON payloads and
 * hand them to recordEvent. recordEvent either writes each event to a LocalEventSink or, while the
 * ad service reports Android ID collection disabled, holds it in an in-memory queue.
 * flushPendingEvents later replays that queue through recordEvent. Several ad calls are forwarded
 * unchanged to AdReporter. reportAdOperate builds an AdReport, but only after the ad service
 * reports its SDK initialised.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UroiReporter {
    /**
     * Set once by getInstance; the context passed on that first call decides the application
     * context that every later caller shares.
     */
    public static UroiReporter instance;

    /**
     * Holds the application context taken in the constructor, so the long-lived instance keeps no
     * reference to the caller's own context.
     */
    public Context appContext;
    /**
     * Static and volatile so that an id set by setPendingEventId on one thread is seen by
     * reportWithPendingId, which attaches it to a single event and then clears it.
     */
    public static volatile String pendingEventId;
    /**
     * Events recorded while Android ID collection is disabled; null until the first event is
     * queued, and set back to null each time flushPendingEvents drains it.
     */
    public List<PendingEvent> pendingEvents;
    public LocalEventSink eventStore;

    /**
     * A null context throws here before the sink is created.
     */
    public UroiReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventStore = new LocalEventSink(appContext);
    }

    /**
     * Stores an id for the next reportWithPendingId call only; a second call before then
     * overwrites the first id.
     */
    public static void setPendingEventId(String eventId) {
        long currentTimeMillis = System.currentTimeMillis();
        pendingEventId = eventId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    /**
     * Double-checked creation: the outer null test skips the lock once an instance exists, and the
     * inner test stops two racing callers from both constructing one. Context arguments after the
     * first are ignored.
     */
    public static UroiReporter getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (UroiReporter.class) {
                if (instance == null) {
                    instance = new UroiReporter(context);
                }
            }
        }
        UroiReporter reporter = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
        return reporter;
    }

    // While Android ID collection is disabled, events are queued and sent later on flush.
    public void recordEvent(String eventName, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad service is asked on every call, so the decision follows the current setting; an
        // event queued here is checked again when flushPendingEvents replays it.
        if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            addPendingEvent(eventName, jsonObject);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183957067L) {
                System.out.println(l + "");
            }
            return;
        }
        // Otherwise the name and payload go straight to the local sink, including a null payload
        // coming from recordEventMap.
        eventStore.trackEvent(eventName, jsonObject);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdInfo(
            int mediaType,
            String adSlotId,
            String adSource,
            String videoId,
            String contentId) {
        long currentTimeMillis = System.currentTimeMillis();
        // All five arguments pass to AdReporter unchanged; nothing is added to the payload here.
        AdReporter.getInstance(appContext).fetchAdData(
            mediaType,
            adSlotId,
            adSource,
            videoId,
            contentId
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdAction(String action, String adSlotId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject headerObj = new JSONObject();
        // A JSONException from put is only printed, so the event is still recorded with whichever
        // keys were added before the failure.
        try {
            headerObj.put(StringDecoder.decode(""), action);
            headerObj.put(StringDecoder.decode(""), adSlotId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recordEvent(StringDecoder.decode(""), headerObj);
        // The slot id is counted and kept as the latest action in StatsManager after the event has
        // been recorded or queued.
        StatsManager.getInstance().addAction(adSlotId);
        StatsManager.getInstance().setLastAction(adSlotId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdPlacement(String source, String adId, String adType) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty adId drops the event entirely, while adType and source below are
        // optional and are left out of the payload when empty.
        if (TextUtils.isEmpty(adId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183957067L) {
                System.out.println(l + "");
            }
            return;
        }
        try {
            JSONObject headerObj = new JSONObject();
            headerObj.put(StringDecoder.decode(""), adId);
            if (!TextUtils.isEmpty(adType)) {
                headerObj.put(StringDecoder.decode(""), adType);
            }
            if (!TextUtils.isEmpty(source)) {
                headerObj.put(StringDecoder.decode(""), source);
            }
            // Reached only if every put succeeded, since a JSONException skips straight to the
            // catch and nothing is recorded.
            recordEvent(StringDecoder.decode(""), headerObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void flushPendingEvents(boolean isForce) {
        long currentTimeMillis = System.currentTimeMillis();
        // With isForce true nothing is replayed or flushed; only a false flag drains the queue and
        // flushes AnalyticsTracker2.
        if (!isForce) {
            if (pendingEvents != null) {
                List<PendingEvent> events = pendingEvents;
                // The field is cleared before the replay. If Android ID collection is still
                // disabled, recordEvent re-queues each event into a fresh list rather than
                // appending to the list being iterated, which would throw
                // ConcurrentModificationException.
                pendingEvents = null;
                for (PendingEvent pendingEvent : events) {
                    recordEvent(pendingEvent.name, pendingEvent.params);
                }
            }
            // Called even when there was no queue to replay.
            AnalyticsTracker2.getInstance(appContext).flush();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdRequest(
            XYAdRequest request,
            String sdkVersion,
            String attach,
            int viewType,
            @Nullable Map<String, Object> reportData,
            Map<String, Object> adBean) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwarded to AdReporter.reportShow unchanged; reportData may be null.
        AdReporter.getInstance(appContext).reportShow(
            request,
            sdkVersion,
            attach,
            viewType,
            reportData,
            adBean
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void recordEventMap(String eventName, Map<?, ?> e) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null map is passed on as a null payload rather than an empty object. Any exception
            // while building the JSONObject is printed, and the event is then dropped.
            recordEvent(eventName, e == null ? null : new JSONObject(e));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportSimpleEvent(String eventName) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject headerObj = new JSONObject();
            // The caller's name becomes a payload value; the recorded event name comes from
            // StringDecoder, not from the caller.
            headerObj.put(StringDecoder.decode(""), eventName);
            recordEvent(StringDecoder.decode(""), headerObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdOperate(
            String adId,
            @NonNull String adSource,
            @NonNull UROIAdEnum.Operate operate,
            @NonNull String adnName,
            @Nullable Double price,
            @Nullable String reportData) {
        long currentTimeMillis = System.currentTimeMillis();
        IModuleSceneAdService moduleSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        // Until the ad service reports its SDK initialised, the call is dropped, not queued.
        if (!moduleSceneAdService.hasCsjUroiSdkInit()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183957067L) {
                System.out.println(l + "");
            }
            return;
        }
        // setEnabled is true only for ad_show, adnName is mapped through toAdNetwork, and the SDK
        // version code goes in as a string through setPackageName.
        AdReport.Builder builder = new AdReport.Builder()
            .setSlotId(adSource)
            .setOperate(operate)
            .setAdn(toAdNetwork(adnName))
            .setEnabled(operate == UROIAdEnum.Operate.ad_show)
            .setChannel(adId)
            .setPackageName(String.valueOf(moduleSceneAdService.getSDKVersionCode()));
        // Extras are set only for non-empty reportData, after AdSourceMapper converts it.
        if (!TextUtils.isEmpty(reportData)) {
            builder.setExtras(AdSourceMapper.map(reportData));
        }
        // Only clicks and shows get a union type. A null or zero price, including 0.0 after
        // unboxing, gives unknown_price. Any other price, for example 1.5, gives waterfall_target,
        // and the string "1.5" is set through setSdkVersion.
        if (operate == UROIAdEnum.Operate.ad_click || operate == UROIAdEnum.Operate.ad_show) {
            if (price == null || price == 0) {
                builder.setUnionType(UROIAdEnum.UnionType.unknown_price);
            } else {
                builder.setUnionType(UROIAdEnum.UnionType.waterfall_target);
                builder.setSdkVersion(String.valueOf(price));
            }
        }
        AdStatsReporter.reportAdEvent(builder.build());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdDetail(
            String adSource,
            String adId,
            String adType,
            int event,
            @Nullable Map<String, Object> reportData) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwarded unchanged to AdReporter.reportEvent.
        AdReporter.getInstance(appContext).reportEvent(
            adSource,
            adId,
            adType,
            event,
            reportData
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportWithPendingId(String eventName) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject headerObj = new JSONObject();
            headerObj.put(StringDecoder.decode(""), eventName);
            // The pending id is attached to at most one event: it is read and cleared here, so
            // later calls leave it out until setPendingEventId runs again.
            if (!TextUtils.isEmpty(pendingEventId)) {
                headerObj.put(StringDecoder.decode(""), pendingEventId);
                pendingEventId = null;
            }
            // The same payload object is recorded, or queued by reference, and then also sent
            // through ReportSender.
            recordEvent(StringDecoder.decode(""), headerObj);
            ReportSender.getInstance().send(
                appContext,
                StringDecoder.decode(""),
                headerObj
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void trackDefaultEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Both keys and both values come from StringDecoder. The payload goes straight to the
            // ad service's trackEvent, bypassing recordEvent and its Android ID queue.
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(
                ""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(
                ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService(IModuleSceneAdService.class)
            .trackEvent(StringDecoder.decode(""), jsonObject);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call initialises AnalyticsTracker2 with a channel newly made by ChannelFactory.
        AnalyticsTracker2.getInstance(appContext)
            .initialize(new ChannelFactory().create());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public void reportAdLoad(
            XYAdRequest request,
            String sdkVersion,
            String attach,
            int style,
            @Nullable Map<String, Object> reportData,
            Map<String, Object> config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwarded unchanged to AdReporter.reportClick.
        AdReporter.getInstance(appContext).reportClick(
            request,
            sdkVersion,
            attach,
            style,
            reportData,
            config
        );
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    public final UROIAdEnum.ADN toAdNetwork(final String adn) {
        long currentTimeMillis = System.currentTimeMillis();
        // Compares adn against three decoded names in order, and the first match wins. A null or
        // unmatched adn yields other, because equals on the decoded string returns false for null.
        if (StringDecoder.decode("").equals(adn)) {
            UROIAdEnum.ADN bytedancePangle = UROIAdEnum.ADN.bytedance_pangle;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183957067L) {
                System.out.println(l + "");
            }
            return bytedancePangle;
        }
        if (StringDecoder.decode("").equals(adn)) {
            UROIAdEnum.ADN gdt = UROIAdEnum.ADN.gdt;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183957067L) {
                System.out.println(l + "");
            }
            return gdt;
        }
        if (StringDecoder.decode("").equals(adn)) {
            UROIAdEnum.ADN baidu = UROIAdEnum.ADN.baidu;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183957067L) {
                System.out.println(l + "");
            }
            return baidu;
        }
        UROIAdEnum.ADN other = UROIAdEnum.ADN.other;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
        return other;
    }

    public final void addPendingEvent(String eventName, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // The list is created lazily, so pendingEvents stays null until something is queued;
        // flushPendingEvents depends on that null check.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, jsonObject));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183957067L) {
            System.out.println(l + "");
        }
    }

    /**
     * Non-static holder that pairs an event name with its payload reference until
     * flushPendingEvents replays it; each instance also keeps a reference to its enclosing
     * reporter.
     */
    public class PendingEvent {
        public String name;
        public JSONObject params;

        public PendingEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }
}
