/*
 * Holds one mutable record of public fields, read and written by callers either directly or
 * through single-field accessors that each wrap their one read or write in two wall-clock readings
 * and print the gap only if it is greater than a large constant. Two accessors derive values
 * instead of returning a field. getElapsedMillis measures time since startUptime against
 * SystemClock.uptimeMillis, and getDurationMillis subtracts beginTime from finishTime. Both return
 * 0 while their start field is zero or negative and never return a negative number. So startUptime
 * must be set before getElapsedMillis is useful, and beginTime and finishTime must both be set
 * before getDurationMillis is.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds a set of plain fields. Each accessor times itself and prints the duration when it
 * exceeds a fixed threshold.
 */
public class AdPositionSnapshot extends BaseSettings {
    public String title;
    public String label;
    /**
     * Starts at 0.0 like the other unset doubles; getEcpmLimit returns it unchanged.
     */
    public double ecpmLimit;
    public boolean enabled;
    public boolean loaded;
    public double discount;
    public double ratio;
    public String alias;
    /**
     * The annotation makes compiler warnings appear where code touches this field; only
     * setLegacyId writes it here.
     */
    @Deprecated
    public String legacyId;
    public long createdAt;
    public String author;
    public String imageUrl;
    public String summary;
    public String fallbackText;
    public String prefix;
    /**
     * Has no accessor in this class, so callers read and write it directly; it stays null until
     * assigned.
     */
    public JSONObject metadata;
    public String url;
    /**
     * Boxed, so it starts as null rather than false; callers that unbox getActive's result must
     * handle that case.
     */
    public Boolean active;
    public String description;
    public String creativeId;
    public String deviceId;
    public String brand;
    public int priority;
    public long sequence;
    /**
     * Compared with SystemClock.uptimeMillis in getElapsedMillis, so it must be a reading from
     * that clock; zero or negative counts as not started.
     */
    public long startUptime;
    public int level;
    public String mode;
    /**
     * Read only by getDurationMillis and has no setter here, so callers assign it directly; while
     * it stays 0 a positive beginTime yields a clamped duration of 0.
     */
    public long finishTime;
    public String code;
    /**
     * Zero or negative makes getDurationMillis return 0 without looking at finishTime.
     */
    public long beginTime;
    public int depth;
    public String category;
    public String group;
    public String carrier;
    public int count;
    public String keywords;
    public String body;
    public String vendor;
    public int size;
    public int total;
    public int interval;
    public String path;
    public String footer;
    public String score;
    public String suffix;
    public int capacity;
    public String caption;
    public int pageIndex;
    public List<String> aliases;
    /**
     * Boxed and null until setModifiedAt stores an autoboxed long; that setter can never put null
     * back.
     */
    public Long modifiedAt;
    public int status;
    public String key;
    public String statsKey;
    public String token;
    public String headerText;
    /**
     * Default of -1 differs from Java's zero default, so callers can tell an unset value apart
     * from an explicit 0.
     */
    public long expireAfterMs = -1L;
    /**
     * Like delta below, starts at -1.0 instead of 0.0, so a caller-supplied 0.0 stays
     * distinguishable from unset.
     */
    public double factor = -1.0;
    public double delta = -1.0;
    public int itemIndex = 0;
    /**
     * Starts at the largest int, so a caller comparing a count against getLimit finds no cap until
     * the field is lowered.
     */
    public int limit = Integer.MAX_VALUE;
    /**
     * Starts at -1, which can never be a valid zero-based position; setCursor replaces it.
     */
    public int cursor = -1;
    /**
     * The static call runs once per instance as part of construction, so each object keeps the
     * answer from the moment it was created.
     */
    public boolean defaultEnabled = AdConfigManager2.isConfigValid();

    /**
     * Reads the wall clock before and after the assignment and subtracts, for example 1000 and
     * 1002 giving 2. That 2 is not greater than the constant, so nothing prints, and the field is
     * assigned either way. If the wall clock is set back between the readings the difference is
     * negative and also prints nothing. Every accessor below follows the same steps.
     */
    public void setCursor(int i) {
        long startTime = System.currentTimeMillis();
        this.cursor = i;
        long endTime = System.currentTimeMillis();

        // The test is strict, so a difference exactly equal to the constant prints nothing.
        // Methods using the constant one lower print in that one extra case and behave the same
        // otherwise.
        if (endTime - startTime > 1720183958926L) {
            // The printed text is the difference in milliseconds followed by "ms)", written to
            // standard output rather than the Android log.
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * The field is copied into result before the second clock reading, so the returned value is
     * the one seen at that moment even if another thread writes the field afterwards.
     */
    public String getCreativeId() {
        long startTime = System.currentTimeMillis();
        String result = this.creativeId;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Uses the constant one lower than setCursor's, which only matters for a difference exactly
     * equal to the larger constant.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();
        int result = this.size;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setToken(String str) {
        long startTime = System.currentTimeMillis();
        this.token = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getBody() {
        long startTime = System.currentTimeMillis();
        String result = this.body;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Accepts any int; nothing here checks it against a set of known statuses.
     */
    public void setStatus(int i) {
        long startTime = System.currentTimeMillis();
        this.status = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setPriority(int i) {
        long startTime = System.currentTimeMillis();
        this.priority = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Returns 0 until something assigns the field, since it has no other initial value.
     */
    public int getPageIndex() {
        long startTime = System.currentTimeMillis();
        int result = this.pageIndex;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setCategory(String str) {
        long startTime = System.currentTimeMillis();
        this.category = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Returns Integer.MAX_VALUE until the field is changed; see the field's initializer.
     */
    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int result = this.limit;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Any value above zero makes getDurationMillis compute finishTime minus this value; zero or
     * negative disables it.
     */
    public void setBeginTime(long j) {
        long startTime = System.currentTimeMillis();
        this.beginTime = j;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Can return null, since the field is a boxed Boolean with no initializer.
     */
    public Boolean getActive() {
        long startTime = System.currentTimeMillis();
        Boolean result = this.active;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public String getCaption() {
        long startTime = System.currentTimeMillis();
        String result = this.caption;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public String getAlias() {
        long startTime = System.currentTimeMillis();
        String result = this.alias;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setCode(String str) {
        long startTime = System.currentTimeMillis();
        this.code = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * No lower bound is enforced, so negative counts are stored as given.
     */
    public void setCount(int i) {
        long startTime = System.currentTimeMillis();
        this.count = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setPath(String str) {
        long startTime = System.currentTimeMillis();
        this.path = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setDepth(int i) {
        long startTime = System.currentTimeMillis();
        this.depth = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String result = this.category;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setLabel(String str) {
        long startTime = System.currentTimeMillis();
        this.label = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Stores the raw value; nothing in this class reads it except direct field access.
     */
    public void setCapacity(int i) {
        long startTime = System.currentTimeMillis();
        this.capacity = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * With startUptime 5000 and SystemClock.uptimeMillis at 7500, returns 2500. Uptime does not
     * advance while the device is in deep sleep, so time asleep is not counted. Each branch takes
     * its own second clock reading before returning, so the timing print can happen on either
     * path.
     */
    public long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        // An unset start returns 0 before the uptime clock is read, so no value is subtracted from
        // an empty start.
        if (this.startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958925L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return 0;
        }
        // Clamps to 0 when startUptime is ahead of the current uptime, for example a value of 9000
        // read at 7500.
        long result = Math.max(0, SystemClock.uptimeMillis() - this.startUptime);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public String getCode() {
        long startTime = System.currentTimeMillis();
        String result = this.code;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Returns the raw field, so a caller sees zero or negative values that getDurationMillis would
     * treat as unset.
     */
    public long getBeginTime() {
        long startTime = System.currentTimeMillis();
        long result = this.beginTime;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Unlike getElapsedMillis, returns the stored uptime reading itself rather than time since it.
     */
    public long getStartUptime() {
        long startTime = System.currentTimeMillis();
        long result = this.startUptime;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Returns the field's own list reference, so changes a caller makes to the list are seen by
     * this object too.
     */
    public List<String> getAliases() {
        long startTime = System.currentTimeMillis();
        List<String> result = this.aliases;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String result = this.prefix;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Stores the value with no check; no method in this class reads it.
     */
    public void setCreatedAt(long j) {
        long startTime = System.currentTimeMillis();
        this.createdAt = j;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        String result = this.key;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setInterval(int i) {
        long startTime = System.currentTimeMillis();
        this.interval = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Carries the same deprecation as its field, so calls to it also raise compiler warnings.
     */
    @Deprecated
    public void setLegacyId(String str) {
        long startTime = System.currentTimeMillis();
        this.legacyId = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setSuffix(String str) {
        long startTime = System.currentTimeMillis();
        this.suffix = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setMode(String str) {
        long startTime = System.currentTimeMillis();
        this.mode = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * The long argument is autoboxed into the Long field, so after any call the field is non-null.
     */
    public void setModifiedAt(long j) {
        long startTime = System.currentTimeMillis();
        this.modifiedAt = j;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String result = this.group;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public String getHeaderText() {
        long startTime = System.currentTimeMillis();
        String result = this.headerText;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setHeaderText(String str) {
        long startTime = System.currentTimeMillis();
        this.headerText = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Sets only this flag; defaultEnabled is separate and is fixed at construction.
     */
    public void setEnabled(boolean z) {
        long startTime = System.currentTimeMillis();
        this.enabled = z;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setGroup(String str) {
        long startTime = System.currentTimeMillis();
        this.group = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setCarrier(String str) {
        long startTime = System.currentTimeMillis();
        this.carrier = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Kept separate from key; setKey and this setter write different fields.
     */
    public void setStatsKey(String str) {
        long startTime = System.currentTimeMillis();
        this.statsKey = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Reflects configuration validity only as it stood when this object was built; later changes
     * are not picked up unless the field is reassigned.
     */
    public boolean isDefaultEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.defaultEnabled;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Stores any string, including null or empty, with no normalization.
     */
    public void setKey(String str) {
        long startTime = System.currentTimeMillis();
        this.key = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String result = this.footer;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setTotal(int i) {
        long startTime = System.currentTimeMillis();
        this.total = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = this.title;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public String getVendor() {
        long startTime = System.currentTimeMillis();
        String result = this.vendor;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setKeywords(String str) {
        long startTime = System.currentTimeMillis();
        this.keywords = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * With beginTime 1000 and finishTime 1600, returns 600. Both fields are plain stored values,
     * so they must come from the same clock for the difference to mean anything.
     */
    public long getDurationMillis() {
        long startTime = System.currentTimeMillis();
        // An unset begin returns 0 at once and finishTime is not consulted.
        if (this.beginTime <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958925L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return 0;
        }
        // Clamps to 0 when finishTime is still 0 or earlier than beginTime, for example 1000 and 0
        // giving -1000, which becomes 0.
        long result = Math.max(0, finishTime - this.beginTime);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int result = this.count;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Returns 0.0 until assigned; no clamping or range check is applied on read.
     */
    public double getEcpmLimit() {
        long startTime = System.currentTimeMillis();
        double result = this.ecpmLimit;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * No validation, so passing zero or a negative value makes getElapsedMillis report 0.
     */
    public void setStartUptime(long j) {
        long startTime = System.currentTimeMillis();
        this.startUptime = j;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Returns whatever setToken stored, null included.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = this.token;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * The score is kept as a string, so any numeric parsing is up to the caller.
     */
    public String getScore() {
        long startTime = System.currentTimeMillis();
        String result = this.score;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Returns 0 until setInterval is called; the value's unit is not fixed by this class.
     */
    public int getInterval() {
        long startTime = System.currentTimeMillis();
        int result = this.interval;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Independent of enabled; setting one never changes the other.
     */
    public void setLoaded(boolean z) {
        long startTime = System.currentTimeMillis();
        this.loaded = z;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Not tied to count or size; each is a separate field with its own setter or getter.
     */
    public int getTotal() {
        long startTime = System.currentTimeMillis();
        int result = this.total;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }
}
