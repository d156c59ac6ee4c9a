/*
 * Holds a flat set of public fields of mixed types and builds a single snapshot string from a
 * long, fixed sequence of accessor calls. The accessors are not declared in this class, so Java
 * resolves them in BaseSettings or its ancestors. A StringDecoder.separator("") result is placed
 * before the first value, between values and after the last. The order of values in the output
 * follows the order of the calls in toString, not the order of the field declarations. toString
 * also times its own concatenation and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * There is no constructor, so the no-argument default one runs and every field starts at its Java
 * default until a caller assigns it directly, since all fields are public.
 */
public class AdPositionSnapshot extends BaseSettings {
    public String ratio;
    public String count3;
    public String level;
    public String title;
    /**
     * Primitive numeric fields like this one start at zero and can never be null, unlike the boxed
     * Double, Long and Boolean fields further down.
     */
    public double description;
    public boolean score2;
    public String duration;
    public boolean count;
    public double title2;
    public double category2;
    public String mode;
    /**
     * The annotation makes the compiler warn at each use of this field outside deprecated code;
     * the field itself still holds and accepts values as usual.
     */
    @Deprecated
    public String enabled;
    public long retryCount;
    public String suffix;
    public String tags;
    public String offset;
    public String lastUpdate;
    /**
     * Holds an org.json object by reference, so a caller that changes the JSONObject after
     * assigning it also changes what this snapshot refers to.
     */
    public JSONObject tags2;
    public String path;
    /**
     * Boxed Boolean, so this field can hold a third state, null, which is its starting value; code
     * that unboxes it into a boolean throws NullPointerException while it is null.
     */
    public Boolean active2;
    public String code;
    public String query;
    public String vendor;
    public String hint;
    public long maxRetries;
    public long ratio2;
    public int header;
    public String path2;
    public long rank;
    public String token2;
    public long timestamp2;
    public boolean subject;
    public String enabled2;
    public int rank2;
    public String remark;
    public Boolean weight2;
    public String title3;
    public String valid2;
    public long token;
    public boolean valid;
    public int total;
    public String alias;
    public String port;
    /**
     * Starts as null, not as an empty list; a caller must assign a list before adding elements
     * through this field.
     */
    public List<String> locked2;
    public String count2;
    public String delay;
    public String radius;
    public int caption;
    public boolean note;
    public String subtitle3;
    public String content2;
    public int interval;
    public int category;
    public String label;
    public boolean deadline;
    public String ready;
    public String zoom;
    public String badgeColor;
    public String timestamp3;
    public String slug;
    public int subtitle2;
    public double hint2;
    public String footer2;
    public boolean name;
    public String timestamp;
    public String tooltip;
    public String name2;
    public int payload;
    /**
     * Like locked2, this is a list of strings that starts out null until it is assigned.
     */
    public List<String> helpText;
    public int name3;
    public Boolean key2;
    public int subheading;
    public int prefix;
    public String description2;
    public String baseCountValue;
    public String title5;
    public String count4;
    /**
     * Boxed Long that starts as null; unboxing it while it is null throws NullPointerException.
     */
    public Long size;
    public String score;
    public String description3;
    /**
     * Boxed Double: its starting value is null rather than 0.0.
     */
    public Double visible;
    public String scale;
    public long priority;
    public String icon;
    public String level2;
    public String width;
    public int speed;
    public String footnote;
    public int host;
    public String footer;
    public Double limit;
    public double summary2;

    /**
     * Overrides Object.toString, so string concatenation with this object, String.valueOf and
     * printing all produce this long concatenation rather than the default class-and-hash text.
     */
    @Override
    public String toString() {
        // Wall-clock start time; currentTimeMillis follows the system clock, so an adjustment to
        // the clock during the call can make the measured difference negative or larger than the
        // real time taken.
        long startMillis = System.currentTimeMillis();

        // Builds the result with the + operator over 111 accessor values and 112 separator calls,
        // evaluated left to right in exactly this order. Java's concatenation turns primitives
        // into their text form and any null reference into the text "null". Changing the order of
        // these calls changes the position of every later value in the output, so any code that
        // splits the result by position depends on this order.
        String toStr = StringDecoder.separator("") + getHint2() +
                StringDecoder.separator("") + getToken2() +
                StringDecoder.separator("") + getDescription() +
                StringDecoder.separator("") + getHost() +
                StringDecoder.separator("") + getAlias() +
                StringDecoder.separator("") + getTooltip() +
                StringDecoder.separator("") + getBaseCountValue() +
                StringDecoder.separator("") + getHeader() +
                StringDecoder.separator("") + getContent2() +
                StringDecoder.separator("") + getSubject() +
                StringDecoder.separator("") + getInterval() +
                StringDecoder.separator("") + getOffset3() +
                StringDecoder.separator("") + getTotal() +
                StringDecoder.separator("") + getSortOrder() +
                StringDecoder.separator("") + getCount() +
                StringDecoder.separator("") + getNote() +
                StringDecoder.separator("") + getHelpText() +
                StringDecoder.separator("") + getBadgeColor() +
                StringDecoder.separator("") + getPrefix() +
                StringDecoder.separator("") + getCount4() +
                StringDecoder.separator("") + getSubheading() +
                StringDecoder.separator("") + getTitle2() +
                StringDecoder.separator("") + getCaption() +
                StringDecoder.separator("") + getKey2() +
                StringDecoder.separator("") + getRank2() +
                StringDecoder.separator("") + getSpeed() +
                StringDecoder.separator("") + getScale() +
                StringDecoder.separator("") + getTitle3() +
                StringDecoder.separator("") + getSummary2() +
                StringDecoder.separator("") + getDescription2() +
                StringDecoder.separator("") + getKey() +
                StringDecoder.separator("") + getSubtitle2() +
                StringDecoder.separator("") + getTimestamp3() +
                StringDecoder.separator("") + getDuration2() +
                StringDecoder.separator("") + getDuration() +
                StringDecoder.separator("") + getOffset() +
                StringDecoder.separator("") + getDeadline() +
                StringDecoder.separator("") + getLastUpdate() +
                StringDecoder.separator("") + getTimestamp2() +
                StringDecoder.separator("") + getCode() +
                StringDecoder.separator("") + getTitle() +
                StringDecoder.separator("") + getRadius() +
                StringDecoder.separator("") + getHeading() +
                StringDecoder.separator("") + getHint() +
                StringDecoder.separator("") + getFooter2() +
                StringDecoder.separator("") + getZoom() +
                StringDecoder.separator("") + getDescription3() +
                StringDecoder.separator("") + getWeight2() +
                StringDecoder.separator("") + getLabel() +
                StringDecoder.separator("") + getVendor() +
                StringDecoder.separator("") + getCount2() +
                StringDecoder.separator("") + getPort() +
                StringDecoder.separator("") + getLevel2() +
                StringDecoder.separator("") + getFooter() +
                StringDecoder.separator("") + getPath2() +
                StringDecoder.separator("") + getSubtitle3() +
                StringDecoder.separator("") + getFootnote() +
                StringDecoder.separator("") + getName2() +
                StringDecoder.separator("") + getSuffix() +
                StringDecoder.separator("") + getTimestamp() +
                StringDecoder.separator("") + getRatio() +
                StringDecoder.separator("") + getDelay() +
                StringDecoder.separator("") + getRank3() +
                StringDecoder.separator("") + getLimit() +
                StringDecoder.separator("") + getMode() +
                StringDecoder.separator("") + isActive2() +
                StringDecoder.separator("") + isActive() +
                StringDecoder.separator("") + getLegacyNote() +
                StringDecoder.separator("") + getName3() +
                StringDecoder.separator("") + isLocked2() +
                StringDecoder.separator("") + getOffset2() +
                StringDecoder.separator("") + getPayload() +
                StringDecoder.separator("") + getTitle5() +
                StringDecoder.separator("") + getWidth() +
                StringDecoder.separator("") + getContent() +
                StringDecoder.separator("") + getSubtitle() +
                StringDecoder.separator("") + getLevel() +
                StringDecoder.separator("") + getCategory() +
                StringDecoder.separator("") + getTags() +
                StringDecoder.separator("") + getTags2() +
                StringDecoder.separator("") + isEnabled() +
                StringDecoder.separator("") + isEnabled2() +
                StringDecoder.separator("") + getBody() +
                StringDecoder.separator("") + getQuery() +
                StringDecoder.separator("") + getEnabled2() +
                StringDecoder.separator("") + getValid() +
                StringDecoder.separator("") + getEnabled() +
                StringDecoder.separator("") + getCount3() +
                StringDecoder.separator("") + getReady() +
                StringDecoder.separator("") + isLocked() +
                StringDecoder.separator("") + getSummary() +
                StringDecoder.separator("") + getName() +
                StringDecoder.separator("") + getScore2() +
                StringDecoder.separator("") + isVisible() +
                StringDecoder.separator("") + getTitle4() +
                StringDecoder.separator("") + getSlug() +
                StringDecoder.separator("") + getToken() +
                StringDecoder.separator("") + getPath() +
                StringDecoder.separator("") + getWeight() +
                StringDecoder.separator("") + getRatio2() +
                StringDecoder.separator("") + getSize() +
                StringDecoder.separator("") + getRank() +
                StringDecoder.separator("") + getCategory2() +
                StringDecoder.separator("") + getIcon() +
                StringDecoder.separator("") + getMarker() +
                StringDecoder.separator("") + getRetryCount() +
                StringDecoder.separator("") + getMaxRetries() +
                StringDecoder.separator("") + getPriority() +
                StringDecoder.separator("") + getValid2() +
                StringDecoder.separator("") + getScore() +
                StringDecoder.separator("") + getRemark() +
                StringDecoder.separator("");
        // Taken only after the whole string is built, so the difference measures only the
        // concatenation and the accessor calls inside it.
        long endMillis = System.currentTimeMillis();
        // Elapsed-time check; the threshold is far beyond any real duration
        if(endMillis - startMillis > 1720183958926L) {
            // Concatenating the long difference with an empty string turns it into a String before
            // it is passed to println.
            System.out.println((endMillis - startMillis) + "");
        }
        // The timing branch only prints; the built string is returned unchanged whether or not the
        // threshold was passed.
        return toStr;
    }
}
