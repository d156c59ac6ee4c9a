/*
 * Holds a flat, publicly mutable record of ad-placement attributes on top of BaseSettings, with
 * accessor methods that each read or write one field. Every accessor records
 * System.currentTimeMillis() before and after its work and prints the difference only when it
 * exceeds a fixed threshold, so the stored or returned value never depends on that timing. Several
 * accessor names point at a different field than they suggest, so callers must go by the field
 * each one touches. Four methods derive durations: two subtract expireTime (written through
 * setSpent), and two use sequence, one against timestamp and one against the device uptime clock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * All fields are public, so other code can assign them directly and bypass the accessors,
 * including the config check that setDefaultEnabled applies.
 */
public class AdPositionSnapshot extends BaseSettings {
    public String appKey;
    public boolean visible;
    public boolean enabled;
    public double speed;
    public long createdAt;
    public String description;
    public String summary;
    public String host;
    public String url;
    public JSONObject metadata;
    public String imageUrl;
    public Boolean flag;
    public String iconUrl;
    public long expireTime;
    public long sequence;
    public String brand;
    public long interval;
    public boolean active;
    public String alias;
    public boolean locked;
    public String key;
    public List<String> tags;
    public int retryCount;
    public String caption;
    public int maxRetries;
    public double bias;
    public boolean dirty;
    public String label;
    public String address;
    public String hash;
    public int utilization;
    public String barcode;
    public String contentId;
    public String title;
    public Long timestamp;
    public int offset;
    public String subtitle;
    public int frequency;
    public String carrier;
    public Double bonus;
    public String code;
    public String appId;
    public long duration;
    public String name;
    public String category;
    public String details;
    public int frequencyCap;
    public String suffix;
    public int level;
    public String tag;
    public Double score;
    public double scale;
    /**
     * factor and altitude start at -1.0 rather than Java's default 0.0, so a freshly built
     * instance is distinguishable from one explicitly set to zero.
     */
    public double factor = -1.0;
    public double altitude = -1.0;
    public int rank = 0;
    /**
     * cursor and port start at -1, so getPort returns -1 until some code assigns port.
     */
    public int cursor = -1;
    public int port = -1;
    /**
     * valid is a boxed Boolean starting at null, so getValid2 can return null and unboxing its
     * result without a check throws NullPointerException.
     */
    public Boolean valid = null;
    /**
     * Evaluated once per construction: an instance created while AdConfigManager.isConfigValid()
     * returns false starts disabled and stays so even after the config becomes valid, unless
     * setDefaultEnabled is called again.
     */
    public boolean defaultEnabled = AdConfigManager.isConfigValid();

    /**
     * Writes the url field. The timing guard here and in every accessor below compares elapsed
     * wall-clock milliseconds with a fixed threshold and prints only above it; it never changes
     * the field or the result.
     */
    public void setUrl3(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url = url;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Despite its name, this stores the argument into address.
     */
    public void setDetail(String address) {
        long currentTimeMillis = System.currentTimeMillis();
        this.address = address;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the metadata object itself rather than a copy, so changes a caller makes to it are
     * seen by this instance too.
     */
    public JSONObject getPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = metadata;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return object;
    }

    public int getOffset3() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = offset;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * Stores the argument into imageUrl.
     */
    public void setToken(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    public double getBias() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = bias;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return d;
    }

    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns duration minus expireTime, clamped at zero; a non-positive expireTime returns 0
     * before duration is read. Example: duration 5000 and expireTime 2000 give 3000, while
     * expireTime 6000 gives 0 through Math.max rather than a negative value.
     */
    public long getRemainingLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = expireTime;
        if (l <= 0L) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1720183958925L) {
                System.out.println(l1 + "");
            }
            return 0L;
        }
        long val = Math.max(0L, duration - l);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1720183958925L) {
            System.out.println(l1 + "");
        }
        return val;
    }

    public void setScale2(double scale) {
        long currentTimeMillis = System.currentTimeMillis();
        this.scale = scale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes label; setLabel3 further down writes caption instead, so the two setters are not
     * interchangeable.
     */
    public void setCaption2(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    public boolean isVisible2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = visible;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return z;
    }

    public void setRetryCount2(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Stores the argument into hash.
     */
    public void setRegion2(String hash) {
        long currentTimeMillis = System.currentTimeMillis();
        this.hash = hash;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    public boolean isEnabled2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return z;
    }

    public Boolean getValid2() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean b = valid;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return b;
    }

    /**
     * Returns sequence minus timestamp, clamped at zero, but only when timestamp is non-null and
     * positive and sequence is positive; otherwise 0. The null check must come first, since
     * comparing a null Long with 0L unboxes it and throws. Example: timestamp 1000 and sequence
     * 4000 give 3000; sequence 800 gives 0.
     */
    public long getRemainingUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = timestamp;
        if (l != null && l > 0L) {
            long l1 = sequence;
            if (l1 > 0L) {
                long remaining = Math.max(0L, l1 - timestamp.longValue());
                String log = StringDecoder.decode("")
                        + timestamp
                        + StringDecoder.decode("")
                        + sequence
                        + StringDecoder.decode("") + remaining
                        + StringDecoder.decode("");
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1720183958925L) {
                    System.out.println(l2 + "");
                }
                return remaining;
            }
        }
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1720183958925L) {
            System.out.println(l1 + "");
        }
        return 0L;
    }

    /**
     * Reads details, not description; setHint writes description, so a value set there does not
     * come back from this getter.
     */
    public String getDescription3() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = details;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return s;
    }

    public void setAlias3(String alias) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns a boxed Double that is null when score was never assigned.
     */
    public Double getScore2() {
        long currentTimeMillis = System.currentTimeMillis();
        Double d = score;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return d;
    }

    public double getScale() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = scale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return d;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible
     * through getTags2.
     */
    public void setTags(List<String> tags) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tags = tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Measures time elapsed since sequence using SystemClock.uptimeMillis(), which counts
     * milliseconds since boot excluding deep sleep, so sequence has to come from that same clock
     * for the result to mean anything. Non-positive sequence returns 0. Example: uptime 10000 and
     * sequence 7500 give 2500; a sequence ahead of the clock clamps to 0.
     */
    public long getElapsedUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (sequence <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1720183958925L) {
                System.out.println(l + "");
            }
            return 0L;
        }
        long val = Math.max(0L, SystemClock.uptimeMillis() - sequence);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return val;
    }

    public void setRank2(int rank) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rank = rank;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Stores the argument into barcode.
     */
    public void setPath2(String barcode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.barcode = barcode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    public int getMaxRetries() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = maxRetries;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return i;
    }

    public String getCategory2() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = category;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * The requested value is applied only while AdConfigManager.isConfigValid() returns true;
     * otherwise the field is forced to false whatever the argument, matching the gate in the field
     * initializer. Example: setDefaultEnabled(true) with an invalid config leaves defaultEnabled
     * false.
     */
    public void setDefaultEnabled(boolean defaultEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdConfigManager.isConfigValid()) {
            this.defaultEnabled = false;
        } else {
            this.defaultEnabled = defaultEnabled;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    public void setValid(Boolean valid) {
        long currentTimeMillis = System.currentTimeMillis();
        this.valid = valid;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Stores the argument into caption, not label.
     */
    public void setLabel3(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.caption = label;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Stores the argument into iconUrl.
     */
    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        this.iconUrl = message;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    public int getPort() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = port;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return i;
    }

    public void setSpeed(double speed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.speed = speed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Overwrites the -1.0 starting value with no range check, so negative or NaN values are kept
     * as given.
     */
    public void setFactor(double factor) {
        long currentTimeMillis = System.currentTimeMillis();
        this.factor = factor;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns summary.
     */
    public String getTitle5() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = summary;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Same clamp as getRemainingLimit but subtracts expireTime from createdAt. Example: createdAt
     * 9000 and expireTime 4000 give 5000; expireTime of 0 or below returns 0 without reading
     * createdAt.
     */
    public long getRemainingBudget() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = expireTime;
        if (l <= 0L) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1720183958925L) {
                System.out.println(l1 + "");
            }
            return 0L;
        }
        long val = Math.max(0L, createdAt - l);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1720183958925L) {
            System.out.println(l1 + "");
        }
        return val;
    }

    public double getSpeed() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = speed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return d;
    }

    /**
     * Returns carrier, not subtitle.
     */
    public String getSubtitle3() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = carrier;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Writes expireTime, the value both getRemainingLimit and getRemainingBudget subtract; setting
     * it to 0 or below makes both return 0.
     */
    public void setSpent(long spent) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = spent;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1720183958925L) {
            System.out.println(l1 + "");
        }
    }

    public void setDirty(boolean dirty) {
        long currentTimeMillis = System.currentTimeMillis();
        this.dirty = dirty;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the stored list reference itself, which is null if setTags was never called or was
     * given null.
     */
    public List<String> getTags2() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return list;
    }

    public void setLocked(boolean locked) {
        long currentTimeMillis = System.currentTimeMillis();
        this.locked = locked;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    public void setKey3(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    public boolean isLocked2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = locked;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return z;
    }

    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = host;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Stores the argument into appKey.
     */
    public void setQuery(String query) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appKey = query;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    public int getLevel2() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = level;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * flag is a boxed Boolean, so null is accepted and kept as a third state.
     */
    public void setFlag(Boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flag = flag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns 0 until setRank2 assigns rank, since rank is initialized to 0.
     */
    public int getRank3() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = rank;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * Writes description, which getDescription3 does not read.
     */
    public void setHint(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        this.description = description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    public void setInterval2(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        this.interval = interval;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1720183958926L) {
            System.out.println(l1 + "");
        }
    }

    /**
     * Returns brand.
     */
    public String getSummary2() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = brand;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Returns utilization as stored, with no range applied.
     */
    public int getUtilization() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = utilization;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return i;
    }
}
