/*
 * Holds a flat set of public, mutable ad-position values, most of them copied in or out by
 * one-line accessors. Many accessor names differ from the field they touch, so the body of each
 * method is what counts: setFooter writes autoStrategyType, and getFooter2 reads it back. Every
 * method wraps its work in the same timing step. It reads currentTimeMillis before and after, and
 * prints the elapsed milliseconds only when they exceed a fixed threshold. buildSummary and
 * formatRange are the only methods that build text, storing it in adPositionType and category2,
 * and resolveScale chooses between getSpeed and getScale.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * No constructor is declared here, so a new instance holds Java defaults except for the fields
 * given initial values: baseScore, delta, frequencyCap and depth2.
 */
public class AdPositionSnapshot extends BaseSettings {

    /**
     * Read by getFootnote; nothing in this class assigns it, so it changes only through direct
     * field access.
     */
    public String category;

    /**
     * Starts at -1.0, and getZoom returns it; no method here assigns it, so it stays -1.0 unless
     * written directly.
     */
    public double baseScore = -1.0;

    /**
     * Written by setBadge.
     */
    public String token;

    /**
     * Returned by getHeading; no method here writes it.
     */
    public String bidType;

    /**
     * Boxed, so it can hold null; setBoxedMargin writes it.
     */
    public Double bonus;

    public int columns;

    /**
     * Written by setKey2 and read by getKey2.
     */
    public String adSourceId;

    /**
     * Boxed, so setBoxedScale can store null as well as a number.
     */
    public Double boxedScale;

    public String label;

    public String caption2;

    /**
     * Stays -1.0 until setMinScale replaces it.
     */
    public double delta = -1.0;

    /**
     * A String field, separate from the int baseCount that getBaseCountValue returns.
     */
    public String baseCountValue;

    public String brand2;

    public String content;

    /**
     * Read only by the deprecated getLegacyNote.
     */
    @Deprecated
    public String legacyFlag;

    public String description2;

    /**
     * Stores the argument as given, including null. The surrounding lines show the timing step
     * used by every method: take the time, do the one assignment, and take the time again.
     */
    public void setBoxedScale(Double scale) {
        long startTime = System.currentTimeMillis();
        boxedScale = scale;
        long duration = System.currentTimeMillis() - startTime;
        // The print runs only when the elapsed milliseconds exceed this fixed threshold; the
        // message is the count followed by the literal suffix.
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    public boolean visible;

    public String address2;

    public String autoStrategyType;

    public String alias;

    /**
     * Returns bidType; the name of this getter does not match that field.
     */
    public String getHeading() {
        long startTime = System.currentTimeMillis();
        String ret = bidType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes bonus rather than a field named for margin.
     */
    public void setBoxedMargin(Double margin) {
        long startTime = System.currentTimeMillis();
        bonus = margin;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Reads count, the int field declared lower in this class.
     */
    public int getCount3() {
        long startTime = System.currentTimeMillis();
        int ret = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns baseScore, which is -1.0 unless it was assigned directly.
     */
    public double getZoom() {
        long startTime = System.currentTimeMillis();
        double ret = baseScore;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String creativeId;

    public String body;

    public String caption;

    public int level;

    public int batchSize;

    public double altitude;

    public String body2;

    public String getBadgeColor() {
        long startTime = System.currentTimeMillis();
        String ret = badgeColor;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String suffix;

    public int priority;

    /**
     * Returns expireTime, which is 0 until it is set.
     */
    public long getTimestamp3() {
        long startTime = System.currentTimeMillis();
        long ret = expireTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        String ret = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public double discount;

    public String description3;

    public String getSubtitle2() {
        long startTime = System.currentTimeMillis();
        String ret = subtitle;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes delta, replacing its initial -1.0.
     */
    public void setMinScale(double scale) {
        long startTime = System.currentTimeMillis();
        delta = scale;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes discount.
     */
    public void setRatio2(double ratio) {
        long startTime = System.currentTimeMillis();
        discount = ratio;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    public boolean active2;

    /**
     * Returns body2, not body.
     */
    public String getHint2() {
        long startTime = System.currentTimeMillis();
        String ret = body2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * The field that setDuration writes and getDuration2 reads; both methods also use a local
     * elapsed-time variable with a similar name.
     */
    public long duration;

    public String alias3;

    /**
     * Reads autoStrategyType, the field that setFooter writes.
     */
    public String getFooter2() {
        long startTime = System.currentTimeMillis();
        String ret = autoStrategyType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * For each map entry it appends the key, a decoded separator, the value and a decoded
     * terminator, then replaces adPositionType with the result. Text follows the map's own
     * iteration order. A null key or value appears as the text "null". A map with the single entry
     * "a" mapped to 1.5 gives "a", the separator, "1.5" and the terminator.
     */
    public void buildSummary(Map<String, Double> values) {
        long startTime = System.currentTimeMillis();
        StringBuilder summary = new StringBuilder();
        // A null map skips the loop, so adPositionType becomes the empty string and any earlier
        // summary is lost.
        if (values != null) {
            for (Map.Entry<String, Double> entry : values.entrySet()) {
                summary.append(entry.getKey());
                // Both decode calls run again on every entry; nothing is cached between
                // iterations.
                summary.append(StringDecoder.decode("HA=="));
                summary.append(entry.getValue());
                summary.append(StringDecoder.decode("Cg=="));
            }
        }
        // The result is stored in the field that getSummary reads; the text is not returned from
        // this method.
        adPositionType = summary.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns adPositionType, which is null until buildSummary runs or the field is set directly.
     */
    public String getSummary() {
        long startTime = System.currentTimeMillis();
        String ret = adPositionType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes creativeId.
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        creativeId = tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setPageCount(int count) {
        long startTime = System.currentTimeMillis();
        pageCount = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes autoStrategyType, which getFooter2 reads back.
     */
    public void setFooter(String footer) {
        long startTime = System.currentTimeMillis();
        autoStrategyType = footer;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes brand2.
     */
    public void setSortKey(String sortKey) {
        long startTime = System.currentTimeMillis();
        brand2 = sortKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getSource() {
        long startTime = System.currentTimeMillis();
        String ret = source;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String icon;

    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean ret = visible;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes caption2; setCaption is the method that writes caption.
     */
    public void setHeader3(String caption) {
        long startTime = System.currentTimeMillis();
        caption2 = caption;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes batchSize.
     */
    public void setQuota(int quota) {
        long startTime = System.currentTimeMillis();
        batchSize = quota;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes the comment field.
     */
    public void setPlaceholder(String placeholder) {
        long startTime = System.currentTimeMillis();
        comment = placeholder;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * this.label is needed here because the parameter has the same name as the field.
     */
    public void setLabel2(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes alias3; getSubheading reads the separate alias field.
     */
    public void setAlias2(String alias) {
        long startTime = System.currentTimeMillis();
        alias3 = alias;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Stores start, the decoded separator and end as one string in category2. Nothing checks the
     * order of the bounds, and negative numbers keep their sign, so start 7 and end -2 give "7",
     * the separator, then "-2".
     */
    public void formatRange(int start, int end) {
        long startTime = System.currentTimeMillis();
        // The decoded String on the right makes this + string concatenation, so start is written
        // out as decimal text instead of being added to end.
        category2 = start + StringDecoder.decode("HA==") + end;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String ret = suffix;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes adSourceId, which getKey2 returns.
     */
    public void setKey2(String key) {
        long startTime = System.currentTimeMillis();
        adSourceId = key;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes adSourceName.
     */
    public void setUnit(String unit) {
        long startTime = System.currentTimeMillis();
        adSourceName = unit;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * ret reads the field, because the local named duration only comes into scope on the next
     * line. After that point the name means the elapsed time.
     */
    public long getDuration2() {
        long startTime = System.currentTimeMillis();
        long ret = duration;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Starts at -1; setOffset writes it and getOffset2 reads it.
     */
    public int frequencyCap = -1;

    /**
     * Boxed, so it can be null; isActive reads active2, not this field.
     */
    public Boolean active;

    /**
     * Writes frequencyCap rather than a field named offset.
     */
    public void setOffset(int offset) {
        long startTime = System.currentTimeMillis();
        frequencyCap = offset;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes content.
     */
    public void setLink(String link) {
        long startTime = System.currentTimeMillis();
        content = link;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns caption3.
     */
    public String getTooltip() {
        long startTime = System.currentTimeMillis();
        String ret = caption3;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns category.
     */
    public String getFootnote() {
        long startTime = System.currentTimeMillis();
        String ret = category;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns getSpeed unless that value is exactly zero, in which case getScale is returned
     * instead. A speed of 2.5 gives 2.5, while 0.0 or -0.0 both fall through to getScale. NaN
     * never equals zero, so a NaN speed is returned as it is.
     */
    public double resolveScale() {
        long startTime = System.currentTimeMillis();
        double speed = getSpeed();
        // getScale is called only on this branch; on the other path it is never evaluated.
        if (speed == 0) {
            double ret = getScale();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1720183958925L) {
                System.out.println(duration + "ms)");
            }
            return ret;
        }
        // The timing step repeats on the non-zero path, so each return is timed.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return speed;
    }

    public boolean isLocked() {
        long startTime = System.currentTimeMillis();
        boolean ret = locked;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns -1 until setOffset has been called.
     */
    public int getOffset2() {
        long startTime = System.currentTimeMillis();
        int ret = frequencyCap;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * The elapsed time is held in duration2, so in this method the name duration always means the
     * field being assigned.
     */
    public void setDuration(long value) {
        long startTime = System.currentTimeMillis();
        duration = value;
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1720183958925L) {
            System.out.println(duration2 + "ms)");
        }
    }

    public int levelThree;

    public void setCaption(String caption) {
        long startTime = System.currentTimeMillis();
        this.caption = caption;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Starts at Integer.MAX_VALUE; no method in this class reads or writes it.
     */
    public int depth2 = Integer.MAX_VALUE;

    public void setSuffix2(String suffix) {
        long startTime = System.currentTimeMillis();
        this.suffix = suffix;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    public int levelFour;

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean ret = enabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getHelpText() {
        long startTime = System.currentTimeMillis();
        String ret = helpText;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns legacyFlag and carries the same deprecation as that field.
     */
    @Deprecated
    public String getLegacyNote() {
        long startTime = System.currentTimeMillis();
        String ret = legacyFlag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getKey2() {
        long startTime = System.currentTimeMillis();
        String ret = adSourceId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String title;

    public String subtitle;

    public int count;

    public String badgeColor;

    public long expireTime;

    public String helpText;

    public boolean enabled;

    /**
     * Read by getTooltip; nothing here writes it.
     */
    public String caption3;

    public boolean locked;

    /**
     * Written only by formatRange.
     */
    public String category2;

    public String comment;

    public int pageCount;

    public String hash;

    public String adSourceName;

    /**
     * Written by setBaseCount and read by getBaseCountValue.
     */
    public int baseCount;

    public String source;

    /**
     * Holds the text built by buildSummary.
     */
    public String adPositionType;

    public void setBaseCount(int count) {
        long startTime = System.currentTimeMillis();
        baseCount = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns alias, which is a different field from alias3 that setAlias2 writes.
     */
    public String getSubheading() {
        long startTime = System.currentTimeMillis();
        String ret = alias;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes token.
     */
    public void setBadge(String badge) {
        long startTime = System.currentTimeMillis();
        token = badge;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * this.level is needed because the parameter shadows the field.
     */
    public void setLevel3(int level) {
        long startTime = System.currentTimeMillis();
        this.level = level;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Holds whatever list reference setItems was given.
     */
    public List<String> aliases;

    /**
     * Assigns the caller's list reference with no copy, so later changes to that list show through
     * aliases; null is accepted.
     */
    public void setItems(List<String> items) {
        long startTime = System.currentTimeMillis();
        aliases = items;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes altitude rather than a field named weight.
     */
    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        altitude = weight;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns hash.
     */
    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String ret = hash;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns description3, not description2.
     */
    public String getDescription2() {
        long startTime = System.currentTimeMillis();
        String ret = description3;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns the int baseCount, not the String field named baseCountValue.
     */
    public int getBaseCountValue() {
        long startTime = System.currentTimeMillis();
        int ret = baseCount;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Reads the primitive active2, so the result is never null, unlike the boxed active field.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean ret = active2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }
}
