/*
 * A mutable bag of parameters for one ad chain: every field has a plain getter and setter, and
 * nothing is checked or derived, so an unset object reads as null, 0 or false. The nested
 * RequestRecord pairs the request with its timeout and is stored as one field, so the request and
 * its time are set or swapped together. Setters store references as given, so the handler, config,
 * context and record are shared with whoever set them.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** The parameters AdLoadHelper hands to a chain it builds (AbstractAdChain and its kinds). */
public class AdSlot2 {
    private XYAdHandler handler;
    private int adCount;
    private String requestId;
    private String description;
    private AdListener3 config;
    /**
     * The Context is held by reference for as long as this object is kept.
     */
    private Context context;
    private AdContainer2 format;
    private String title;
    private int position;
    private String appKey;
    private RequestRecord record;
    /**
     * Both flags default to false, so a slot built without setEnabled(true) reads as disabled.
     */
    private boolean enabled;
    private boolean closable;
    /**
     * priority is kept apart from adCount; each has its own setter, and neither is derived from
     * the other.
     */
    private int priority;
    private String placementId;

    public XYAdHandler getHandler() {
        return handler;
    }

    public void setHandler(XYAdHandler handler) {
        this.handler = handler;
    }

    /** The chain's priority tier. */
    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public AdListener3 getConfig() {
        return config;
    }

    public void setConfig(AdListener3 config) {
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdContainer2 getFormat() {
        return format;
    }

    public void setFormat(AdContainer2 format) {
        this.format = format;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public RequestRecord getRecord() {
        return record;
    }

    public void setRecord(RequestRecord record) {
        this.record = record;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /** The request a chain serves and the time it is given. */
    public static class RequestRecord {
        /**
         * request starts null and timeout 0 until set. Nothing here converts or checks the
         * timeout, so a zero or negative value is stored as is.
         */
        private XYAdRequest request;
        private long timeout;

        public XYAdRequest getRequest() {
            return request;
        }

        public void setRequest(XYAdRequest request) {
            this.request = request;
        }

        public long getTimeout() {
            return timeout;
        }

        public void setTimeout(long timeout) {
            this.timeout = timeout;
        }
    }
}
