/*
 * Holds a flat set of public fields for one ad position, extending BaseSettings, and exposes
 * accessors that each read or write exactly one of those fields. The accessor names often differ
 * from the field they touch, so read each body to see which field a call affects. Every accessor
 * runs its single read or write between two wall-clock samples and prints the difference only when
 * it exceeds a large constant. The two time helpers derive durations from expiresAt together with
 * referenceTime or the device uptime clock. This class has no setters for expiresAt and
 * referenceTime, so they are set by assigning the public fields directly.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// Getters and setters, each wrapped in a timing check that prints the duration once it passes a fixed threshold.
public class AdPositionSnapshot extends BaseSettings {
    /**
     * Read only through getName3; this class has no setter for it.
     */
    public String id;
    public String adPosName;
    /**
     * Returned by getScore; this class has no setter for it, so it changes only by direct
     * assignment.
     */
    public double discount;
    public String summary;
    public String caption;
    /**
     * Written by setLabel; this class has no getter for it.
     */
    public String accessToken;
    public JSONObject metadata;
    public String path;
    /**
     * Shared by getRemainingTime and getElapsedTime; zero or negative makes getElapsedTime return
     * 0 without reading the clock.
     */
    public long expiresAt;
    public int batchQueueSize;
    public long deadline;
    public String text;
    public long createdAt;
    public boolean active;
    public String addressText;
    public int depth;
    public String title;
    /**
     * Boxed, so it stays null until setVisible writes it; setSelected writes the primitive visible
     * field instead.
     */
    public Boolean verified;
    public String icon;
    public String source;
    public long updatedAt;
    public boolean loaded;
    public int count;
    public String caption2;
    public String religion;
    public String format;
    public String signature;
    public List<String> tags;
    public String code;
    public String type;
    public String width;
    public int index;
    /**
     * Written by setSelected, not by setVisible.
     */
    public boolean visible;
    public String illustrationUrl;
    public String content;
    public int size;
    public int status;
    public String name;
    public boolean cached;
    public String extra;
    public String adPosKey;
    public String bidType;
    public String category;
    public String description;
    public int version;
    public Boolean enabled;
    public int rank;
    public int level;
    public String regulatoryTag;
    public String prefix;
    /**
     * Boxed Long, so getTimestamp2 can return null when it has never been assigned.
     */
    public Long timestamp;
    public int deviceType;
    public Double bonus;
    public String alias;
    /**
     * Zero or negative makes getRemainingTime return 0 instead of computing a difference.
     */
    public long referenceTime;
    public String key;
    public String token;
    /**
     * Holds the composite string built by buildKey.
     */
    public String keys;
    /**
     * These fields start at -1 rather than 0. A getter such as getInterval, getRadius, getRatio or
     * getDelay returns -1 until its field is set, and callers can treat that as not set.
     */
    public long expireAfterMs = -1L;
    public double weight = -1.0;
    public double scale = -1.0;
    public double factor = -1.0;
    public double bias = -1.0;
    public int slot = -1;
    /**
     * Starts null, which gives a third state besides true and false.
     */
    public Boolean hasCap = null;

    public String getToken2() {
        // Samples the wall clock before the field access so that the elapsed time can be computed
        // after it. Every accessor below repeats this pattern.
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = token;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        // Prints only when the difference exceeds this constant, as the duration followed by
        // "ms)". The constant is 1720183958925 here and 1720183958926 in some other methods. A
        // wall-clock adjustment between the two samples becomes part of the difference.
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public Long getTimestamp2() {
        long _b_t0 = System.currentTimeMillis();
        Long _b_ret = timestamp;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes adPosName, the same field that getUrl returns.
     */
    public void setUrl2(String url) {
        long _b_t0 = System.currentTimeMillis();
        this.adPosName = url;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Stores expireAfterMs, which getInterval returns. Before the first call getInterval returns
     * the -1 default.
     */
    public void setInterval(long value) {
        long _b_t0 = System.currentTimeMillis();
        this.expireAfterMs = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public String getSubject() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = illustrationUrl;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public String getQuery() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = addressText;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public void setNote2(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.caption2 = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns bias, which setDelay writes; it is -1.0 until set.
     */
    public double getDelay() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = bias;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public int getRank2() {
        long _b_t0 = System.currentTimeMillis();
        int _b_ret = rank;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes the primitive visible field, not the Boolean verified field that setVisible writes.
     */
    public void setSelected(boolean value) {
        long _b_t0 = System.currentTimeMillis();
        this.visible = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns discount, so this value is 0.0 unless something assigns that field.
     */
    public double getScore() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = discount;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns the boxed bonus field, which may be null. Unboxing the result into a double would
     * throw in that case.
     */
    public Double getWeight2() {
        long _b_t0 = System.currentTimeMillis();
        Double _b_ret = bonus;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Stores the string into width.
     */
    public void setIcon2(String v) {
        long _b_t0 = System.currentTimeMillis();
        this.width = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public String getTitle3() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = prefix;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Stores the caller's JSONObject reference itself, so later changes the caller makes to that
     * object show through metadata.
     */
    public void setMetadata(JSONObject data) {
        long _b_t0 = System.currentTimeMillis();
        this.metadata = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns depth.
     */
    public int getPriority() {
        long _b_t0 = System.currentTimeMillis();
        int _b_ret = depth;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public void setNotes(String s) {
        long _b_t0 = System.currentTimeMillis();
        this.description = s;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public void setSummary(String s) {
        long _b_t0 = System.currentTimeMillis();
        this.summary = s;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    public String getSlug() {
        long _b_t0 = System.currentTimeMillis();
        // Returns adPosKey.
        String _b_ret = adPosKey;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns the boxed enabled field written by setEnabled; it is null until set.
     */
    public Boolean getEnabled2() {
        long _b_t0 = System.currentTimeMillis();
        Boolean _b_ret = enabled;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public void setVersion(int v) {
        long _b_t0 = System.currentTimeMillis();
        this.version = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns deviceType.
     */
    public int getTotal() {
        long _b_t0 = System.currentTimeMillis();
        int _b_ret = deviceType;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes key, not keys; keys is filled only by buildKey.
     */
    public void setHeader2(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.key = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Joins the two ints around a separator from StringDecoder, with w first. Because w is
     * followed by a String, both ints become decimal text. For example, w=320 and ch=2 give "320",
     * then the separator, then "2". Calling it again overwrites the previous keys.
     */
    public void buildKey(int w, int ch) {
        long _b_t0 = System.currentTimeMillis();
        this.keys = w + StringDecoder.decode("HA==") + ch;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public String getSortOrder() {
        long _b_t0 = System.currentTimeMillis();
        // Returns religion.
        String _b_ret = religion;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes verified, despite the setter's name.
     */
    public void setVisible(Boolean value) {
        long _b_t0 = System.currentTimeMillis();
        this.verified = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    public String getAlias() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = alias;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns how far expiresAt lies past referenceTime. For example, expiresAt=5000 and
     * referenceTime=3000 give 2000, while expiresAt=2000 with the same referenceTime gives 0.
     */
    public long getRemainingTime() {
        long _b_t0 = System.currentTimeMillis();
        // A non-positive referenceTime short-circuits to 0, and that path still runs the timing
        // check before returning.
        if (referenceTime <= 0L) { long _b_r = 0L; long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r; }
        // Clamping at 0 means that an expiresAt at or before referenceTime reports no time left
        // instead of a negative value.
        long _b_r = Math.max(0L, expiresAt - referenceTime); long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r;
    }

    public void setEnabled(Boolean v) {
        long _b_t0 = System.currentTimeMillis();
        this.enabled = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    public void setUpdatedAt(long v) {
        long _b_t0 = System.currentTimeMillis();
        this.updatedAt = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Measures how long the uptime clock has run past expiresAt, so here expiresAt is compared on
     * the SystemClock.uptimeMillis scale. For example, an uptime of 10000 and expiresAt=7500 give
     * 2500.
     */
    public long getElapsedTime() {
        long _b_t0 = System.currentTimeMillis();
        if (expiresAt <= 0L) { long _b_r = 0L; long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r; }
        // uptimeMillis counts from boot and excludes deep sleep. If expiresAt is still ahead of
        // it, the clamp returns 0.
        long _b_r = Math.max(0L, SystemClock.uptimeMillis() - expiresAt); long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r;
    }

    public void setRank(int value) {
        long _b_t0 = System.currentTimeMillis();
        this.rank = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns batchQueueSize, the field that setCount writes.
     */
    public int getCount2() {
        long _b_t0 = System.currentTimeMillis();
        int _b_ret = batchQueueSize;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns id.
     */
    public String getName3() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = id;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Reads regulatoryTag, the same field that setVendor writes.
     */
    public String getVendor() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = regulatoryTag;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Stores the value into accessToken.
     */
    public void setLabel(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.accessToken = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns factor, which is -1.0 by default; this class has no setter for it.
     */
    public double getRatio() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = factor;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns weight, which is -1.0 by default; this class has no setter for it.
     */
    public double getRadius() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = weight;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns signature; setAuthor writes the separate caption field, so the two do not
     * round-trip.
     */
    public String getCaption() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = signature;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns caption2, which setNote2 writes.
     */
    public String getNote() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = caption2;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes bias, which getDelay returns.
     */
    public void setDelay(double value) {
        long _b_t0 = System.currentTimeMillis();
        this.bias = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    public void setCategory2(String v) {
        long _b_t0 = System.currentTimeMillis();
        this.category = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes caption, which no getter in this class returns.
     */
    public void setAuthor(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.caption = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Stores the value into bidType.
     */
    public void setRegion(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.bidType = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes level, which getLevel returns.
     */
    public void setLevel2(int value) {
        long _b_t0 = System.currentTimeMillis();
        this.level = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    public String getPath2() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = path;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public String getContent2() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = content;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public long getInterval() {
        long _b_t0 = System.currentTimeMillis();
        long _b_ret = expireAfterMs;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public int getLevel() {
        long _b_t0 = System.currentTimeMillis();
        int _b_ret = level;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Replaces the -1.0 default of scale; this class has no getter for it.
     */
    public void setScale(double v) {
        long _b_t0 = System.currentTimeMillis();
        this.scale = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public void setVendor(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.regulatoryTag = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes batchQueueSize, which getCount2 returns.
     */
    public void setCount(int v) {
        long _b_t0 = System.currentTimeMillis();
        this.batchQueueSize = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns adPosName, the field that setUrl2 writes.
     */
    public String getUrl() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = adPosName;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public void setExtra(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.extra = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns deadline, which stays 0 unless it is assigned directly, because this class has no
     * setter for it.
     */
    public long getDeadline() {
        long _b_t0 = System.currentTimeMillis();
        long _b_ret = deadline;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }
}
