/*
 * Holds one ad request's report record as public fields read back through plain getters, plus a
 * list of retry waits. Nothing here checks or converts a value: strings stay null and numbers stay
 * zero until something assigns them, and each getter returns its field unchanged. The one computed
 * read is getDelay, which turns an out-of-range retry index into a zero wait instead of an
 * exception, so a caller can ask for the wait of any retry count without first checking the list's
 * size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One ad request's statistics as the report hub sends it. */
public class AdReportBean {
    /**
     * Fields are public and there is no setter, so writers assign them directly and readers may
     * use a field or its getter interchangeably.
     */
    public String adId;
    public String adName;
    public String adSource;
    public String adType;
    public String position;
    public String configKey;
    public String trace;
    public String traceId;
    public String version;
    public double rate;
    public double score;
    public int networkType;
    public long time;
    public String session;
    public String adDetail;
    public String adPath;
    public String traceKey;
    public String reason;
    public long duration;
    public String batch;
    public String message;
    public int count;
    public int errorCode;
    public int status;
    public long createdAt;
    public String endpoint;
    public int attempt;
    public String targetPath;
    public String adStatus;
    public String adSlotId;
    public String flag;
    public String extra;
    public String extraParams;
    /** The wait before each retry, in ms. */
    public List<Long> delays = new ArrayList<>();

    public String getAdId() {
        return adId;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdType() {
        return adType;
    }

    public String getPosition() {
        return position;
    }

    public String getConfigKey() {
        return configKey;
    }

    public String getTrace() {
        return trace;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getVersion() {
        return version;
    }

    public double getRate() {
        return rate;
    }

    public double getScore() {
        return score;
    }

    public int getNetworkType() {
        return networkType;
    }

    public long getTime() {
        return time;
    }

    public String getSession() {
        return session;
    }

    public String getAdDetail() {
        return adDetail;
    }

    public String getAdPath() {
        return adPath;
    }

    public String getTraceKey() {
        return traceKey;
    }

    public String getReason() {
        return reason;
    }

    public long getDuration() {
        return duration;
    }

    public String getBatch() {
        return batch;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getAttempt() {
        return attempt;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getAdStatus() {
        return adStatus;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getFlag() {
        return flag;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraParams() {
        return extraParams;
    }

    /** The wait before the given retry; 0 past the last. */
    public long getDelay(int retry) {
        // Both bounds are checked before get, so a negative index or one at or past the list's
        // size yields 0. With delays [1000, 3000], retry 1 gives 3000, while retry 2 and retry -1
        // give 0. An empty list gives 0 for every retry.
        return retry >= 0 && retry < delays.size() ? delays.get(retry) : 0;
    }
}
