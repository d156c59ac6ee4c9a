/*
 * Holds a flat set of public configuration values for an ad position, mostly strings with some
 * numbers, flags, lists and one JSON object, and gives the type a value-based equals. A
 * class-level tag is produced once by decoding an encoded literal. The equals method runs a fixed
 * sequence and stops at the first mismatch: identity, runtime type, a check asked of the other
 * object, the superclass's equals, a long run of primitive comparisons, and then nullable object
 * comparisons. Every value is read through an accessor rather than from the fields declared here,
 * so the accessors decide what counts toward equality. Each exit also measures wall-clock time
 * since entry and prints it when it passes a fixed threshold.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends BaseSettings, whose equals is consulted before any value compared here. Every instance
 * field is public and non-final, so any caller can change it at any time. If a field an accessor
 * reads changes between two calls, equals can give different answers for the same pair of objects,
 * for example after one of them has been stored as a map key.
 */
public class AdPositionSnapshot extends BaseSettings {
    /**
     * Computed once, during class initialization, by passing the encoded literal to
     * StringDecoder.decode, and shared by all instances. If decode throws, class initialization
     * fails with ExceptionInInitializerError and later attempts to use the class fail with
     * NoClassDefFoundError.
     */
    public static final String KEY_TAG = StringDecoder.decode("QgFA");
    public String adPosName;
    public String adPositionType;
    public String autoStrategyType;
    public String adSourceId;
    /**
     * A primitive double, so it defaults to 0.0 and can never be null. If code compares it, use
     * Double.compare as equals does rather than ==, so that NaN matches NaN.
     */
    public double ecpmLimit;
    /**
     * Primitive flag that defaults to false. Unlike the boxed Boolean fields below, it cannot
     * express an unset state.
     */
    public boolean enabled;
    public String adSourceName;
    /**
     * Primitive flag that defaults to false when nothing assigns it.
     */
    public boolean debugMode;
    /**
     * Primitive double that defaults to 0.0. Comparisons of such values elsewhere in this class
     * use exact bit-level rules with no tolerance.
     */
    public double altitude;
    /**
     * Primitive double that defaults to 0.0. Arithmetic results such as 0.1 + 0.2 do not equal the
     * literal 0.3 under exact comparison.
     */
    public double ratio;
    public String bidType;
    /**
     * The annotation makes the compiler warn wherever code outside this class reads or writes the
     * field below. It does not change how the field is stored, and it does not stop assignment.
     */
    @Deprecated
    public String legacyFlag;
    /**
     * Primitive long that defaults to 0 when unassigned. The unit and epoch are not fixed by
     * anything in this class.
     */
    public long createdAt;
    public String creativeId;
    public String comment;
    public String group;
    public String baseCountValue;
    /**
     * Starts as null until something assigns it, so callers must check for null before reading
     * keys from it.
     */
    public JSONObject extras;
    public String endTimeText;
    /**
     * A boxed Boolean, so it has three states: null, TRUE and FALSE. Unboxing it, for example in
     * an if condition, throws NullPointerException while it is null.
     */
    public Boolean active;
    public String key;
    public String expireAfterMs;
    public String suffix;
    public String caption3;
    /**
     * Primitive long that defaults to 0. Nothing in this class ties it to the clock reads made in
     * equals.
     */
    public long expiresAt;
    public long sequence;
    /**
     * Primitive int that defaults to 0. No range check is applied when it is assigned.
     */
    public int capacity;
    public String code;
    public long duration;
    public String category2;
    public long cacheTime;
    public boolean autoPlay;
    public String barcode;
    public int priority;
    public String token;
    /**
     * Another boxed Boolean that starts as null. Code that needs a plain boolean must decide what
     * null means before unboxing.
     */
    public Boolean active3;
    public String caption;
    public String alias3;
    public long expireTime;
    /**
     * Primitive flag that defaults to false, unrelated in storage to the boxed fields with similar
     * names.
     */
    public boolean active2;
    public int interval;
    public String deviceId;
    public String body;
    /**
     * Starts as null and is not initialized here, so iterating it without a null check throws
     * NullPointerException. Any List implementation may be assigned, including an unmodifiable
     * one.
     */
    public List<String> tags;
    public String address;
    public String url;
    public String adPosition;
    /**
     * Primitive int that defaults to 0, stored separately from the string field whose name is
     * similar.
     */
    public int baseCount;
    public boolean enabled2;
    public String author;
    public String appId;
    public int size;
    public int total;
    public String iconUrl;
    public boolean locked;
    public String hash;
    public String summary;
    public String carrier;
    public String label;
    public String description2;
    public int level;
    /**
     * Primitive double that defaults to 0.0. The same exact-comparison rules apply as for the
     * other double fields.
     */
    public double weight;
    public String venueId;
    public boolean locked2;
    public String mode;
    public String key2;
    public String alias2;
    public int count;
    /**
     * Second list field that is also null by default. It is separate from the first list, and the
     * two may refer to the same List object only if a caller assigns them that way.
     */
    public List<String> tags2;
    public int depth;
    /**
     * Boxed Boolean that is null until assigned, so it has a third, unset state beyond true and
     * false.
     */
    public Boolean valid2;
    public int columns;
    public int limit;
    public String badgeColor;
    public String alias;
    public String title3;
    public String subtitle3;
    /**
     * Boxed Long that is null by default. Auto-unboxing it while null, for example in arithmetic,
     * throws NullPointerException.
     */
    public Long timestamp;
    public String title2;
    public String headingText;
    /**
     * Boxed Double that is null by default. When set, equality through Double.equals treats NaN as
     * equal to itself.
     */
    public Double score;
    public String createdBy;
    /**
     * Primitive long that defaults to 0. Adding to Long.MAX_VALUE wraps silently to a negative
     * number.
     */
    public long retryCount;
    public String subject;
    public String summary2;
    public String metadataId;
    public int count2;
    public String name2;
    /**
     * Primitive int that defaults to 0, stored independently of the other count fields.
     */
    public int count3;

    /**
     * Returns true only when every check in a fixed chain passes, and returns false at the first
     * difference, so later accessors are never called for pairs that already differ. Ints, longs
     * and booleans are compared with !=, doubles with Double.compare, and object values with a
     * null-safe pattern. A null argument fails the instanceof test and gives false. Because
     * accessors are called on both objects, an accessor that throws surfaces only for pairs that
     * match on every value checked before it.
     */
    @Override
    public boolean equals(Object object) {
        // Every exit prints the elapsed time when it exceeds the threshold.
        long startTime = System.currentTimeMillis();
        // Identity shortcut: an object equals itself without reading any value, which also skips
        // the superclass check and every accessor.
        if (object == this) {
            // Elapsed time comes from System.currentTimeMillis, which is a wall clock. If the
            // clock is set back during the call, the difference is negative and cannot pass the
            // threshold.
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Printing happens only when the elapsed milliseconds are strictly greater than the
            // fixed literal. An equal value does not print, and the comparison never changes the
            // return value.
            if (elapsedTime > 1720183958925L) {
                // Writes to standard output rather than a logger: the number followed by the
                // literal text, so 12 elapsed milliseconds would print as 12ms).
                System.out.println(elapsedTime + "ms)");
            }
            // The timing branch above is only a side effect; this path always answers true.
            return true;
        } else if (!(object instanceof AdPositionSnapshot)) {
            // Reached when the argument is null or is not an AdPositionSnapshot or a subclass of
            // it. instanceof is false for null, so no separate null check is needed before the
            // cast.
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1720183958925L) {
                System.out.println(elapsedTime + "ms)");
            }
            return false;
        } else {
            // The cast cannot fail here because the instanceof test passed. Instances of
            // subclasses also reach this line.
            AdPositionSnapshot other = (AdPositionSnapshot) object;
            // The check is asked of the other object, with this object as the argument. A false
            // answer ends the comparison before any value is read, so the result depends on the
            // other object's class as well as this one's.
            if (!other.isSettings(this)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (!super.equals(object)) {
                // Reached when BaseSettings.equals reports a difference. That check runs after the
                // check on the other object and before any value of this class, so a mismatch
                // there skips every accessor below.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getBaseCountValue() != other.getBaseCountValue()) {
                // Reached when the two getBaseCountValue results differ under !=. This is the
                // first of the per-value checks, and each later one is reached only if all earlier
                // ones matched.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getInterval() != other.getInterval()) {
                // An int mismatch such as 3 against 4 exits here. No tolerance or normalization is
                // applied to any primitive compared with !=.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getOffset3() != other.getOffset3()) {
                // Reached when getOffset3 differs, so a difference of even 1 makes the objects
                // unequal.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getTotal() != other.getTotal()) {
                // Reached when getTotal differs. Totals of 0 and 0 pass, and the chain moves on to
                // getCount.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount() != other.getCount()) {
                // Exits on a getCount mismatch. getCount2 and getCount3 are compared later,
                // separately, so all three must match.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount4() != other.getCount4()) {
                // Reached when getCount4 differs. No relation among the count accessors is assumed
                // or checked.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRank2() != other.getRank2()) {
                // Reached when getRank2 differs. getRank3 and getRank are compared much later in
                // the chain.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getSpeed(), other.getSpeed()) != 0) {
                // getSpeed is compared with Double.compare rather than !=. Under this rule NaN
                // matches NaN, where NaN != NaN is always true, and 0.0 and -0.0 count as
                // different. For 1.5 against 1.5 the result is 0, and the chain continues.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getScale(), other.getScale()) != 0) {
                // getScale uses the same exact rule, so values that differ only in their last bit
                // count as different. For example, 0.1 + 0.2 against 0.3 exits here.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getTimestamp3() != other.getTimestamp3()) {
                // Reached when getTimestamp3 differs. No rounding is applied, so values one unit
                // apart make the objects unequal.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getDuration2() != other.getDuration2()) {
                // Reached when getDuration2 differs. getDuration is checked next and must also
                // match.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getDuration() != other.getDuration()) {
                // Reached when getDuration differs. Its order relative to getDuration2 affects
                // only which accessor runs first, not the result.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getOffset() != other.getOffset()) {
                // Reached when getOffset differs. getOffset2 and getOffset3 are compared in their
                // own steps.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getDeadline() != other.getDeadline()) {
                // Reached when getDeadline differs. A deadline of 0 on one side and any nonzero
                // value on the other is a mismatch.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLastUpdate() != other.getLastUpdate()) {
                // Reached when getLastUpdate differs. Two snapshots that are otherwise identical
                // but updated at different times are therefore unequal.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getRadius(), other.getRadius()) != 0) {
                // getRadius is compared with Double.compare, so 2.0 against 2.0000000001 is a
                // mismatch, and NaN on both sides is a match.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getZoom(), other.getZoom()) != 0) {
                // getZoom follows the same Double.compare rule: -0.0 against 0.0 returns nonzero
                // and exits here.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount2() != other.getCount2()) {
                // Reached when getCount2 differs, independent of the getCount result already
                // checked above.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getPort() != other.getPort()) {
                // Reached when getPort differs. A port of 8080 against 8081 exits here.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLevel2() != other.getLevel2()) {
                // Reached when getLevel2 differs. getLevel is compared separately further down.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
                // Reached when getTimestamp differs. The boxed getTimestamp2 is compared much
                // later with the null-safe pattern.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
                // getRatio uses Double.compare. A ratio computed as 1.0 / 3 against the literal
                // 0.3333 is a mismatch.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getDelay(), other.getDelay()) != 0) {
                // getDelay uses Double.compare, so NaN on both sides matches and the chain
                // continues.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRank3() != other.getRank3()) {
                // Reached when getRank3 differs, after getRank2 and before getRank.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLimit() != other.getLimit()) {
                // Reached when getLimit differs. A limit of 0 is compared like any other value,
                // with no special meaning here.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isVisible2() != other.isVisible2()) {
                // Boolean results are compared with !=, so true against false exits here. From
                // this point the chain mixes flag checks with numeric checks.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isActive() != other.isActive()) {
                // Reached when isActive differs. This primitive check is separate from the boxed
                // flags compared later.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isLocked2() != other.isLocked2()) {
                // Reached when isLocked2 differs. isLocked is compared further down.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getOffset2() != other.getOffset2()) {
                // Reached when getOffset2 differs.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getWidth() != other.getWidth()) {
                // Reached when getWidth differs. Widths of 320 and 321 make the objects unequal.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLevel() != other.getLevel()) {
                // Reached when getLevel differs, after getLevel2 has already matched.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                // Reached when the primitive isEnabled differs. The boxed getEnabled is compared
                // later with null handling.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isEnabled2() != other.isEnabled2()) {
                // Reached when isEnabled2 differs. The boxed getEnabled2 is checked separately
                // below.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount3() != other.getCount3()) {
                // Reached when getCount3 differs. This is the last of the count checks.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getReady() != other.getReady()) {
                // Reached when getReady differs under !=.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isLocked() != other.isLocked()) {
                // Reached when isLocked differs.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isVisible() != other.isVisible()) {
                // Reached when isVisible differs, after isVisible2 matched earlier in the chain.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                // getWeight uses Double.compare. Weights of 0.5 and 0.5 pass, while 0.5 against
                // 0.50001 exits.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
                // getRatio2 uses Double.compare, independent of getRatio.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getSize() != other.getSize()) {
                // Reached when getSize differs.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRank() != other.getRank()) {
                // Reached when getRank differs. This is the last of the three rank checks.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRetryCount() != other.getRetryCount()) {
                // Reached when getRetryCount differs. 0 retries against 1 is a mismatch.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getMaxRetries() != other.getMaxRetries()) {
                // Reached when getMaxRetries differs.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getPriority() != other.getPriority()) {
                // Reached when getPriority differs.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getScore(), other.getScore()) != 0) {
                // getScore uses Double.compare. This is the last primitive check before the
                // nullable object values begin.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else {
                // From here each value is an object that may be null, and each uses the same
                // three-way pattern: both null matches, exactly one null fails, and otherwise the
                // value's own equals decides. Because these checks run only after every primitive
                // matched, cheaper comparisons reject most differing pairs first.
                Long timestamp$this = this.getTimestamp2();
                Long timestamp$other = other.getTimestamp2();
                // When this side is null, the other side must also be null. If both are null, the
                // block falls through to the next value without calling equals.
                if (timestamp$this == null) {
                    if (timestamp$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!timestamp$this.equals(timestamp$other)) {
                    // Long.equals compares the wrapped numbers, not object identity, so two
                    // separate Long objects each holding 1000 match here.
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // Double.equals compares bit patterns, so, as with Double.compare above, NaN
                // equals NaN and 0.0 does not equal -0.0.
                Double bonus$this = this.getWeight2();
                Double bonus$other = other.getWeight2();
                // A null weight on this side matches only a null weight on the other side. Null
                // against 0.0 is a mismatch.
                if (bonus$this == null) {
                    if (bonus$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!bonus$this.equals(bonus$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // null, TRUE and FALSE are three distinct states here. Null matches only null, so
                // an unset flag never equals an explicit false.
                Boolean active$this = this.getEnabled2();
                Boolean active$other = other.getEnabled2();
                if (active$this == null) {
                    if (active$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!active$this.equals(active$other)) {
                    // Boolean.equals compares the wrapped values, so TRUE against FALSE exits
                    // here.
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getValid uses the same three-state rule: null against FALSE returns false from
                // the inner branch.
                Boolean active2$this = this.getValid();
                Boolean active2$other = other.getValid();
                if (active2$this == null) {
                    if (active2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!active2$this.equals(active2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getEnabled is a boxed result checked with the null pattern, separate from the
                // primitive isEnabled that already matched.
                Boolean active3$this = this.getEnabled();
                Boolean active3$other = other.getEnabled();
                if (active3$this == null) {
                    if (active3$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!active3$this.equals(active3$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getScore2 is a boxed Double, unlike getScore above. Null against 0.0 exits in
                // the inner branch.
                Double bonus$this2 = this.getScore2();
                Double bonus$other2 = other.getScore2();
                if (bonus$this2 == null) {
                    if (bonus$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!bonus$this2.equals(bonus$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getValid2 is the last boxed flag in the chain. A null on both sides lets the
                // chain continue.
                Boolean active$this2 = this.getValid2();
                Boolean active$other2 = other.getValid2();
                if (active$this2 == null) {
                    if (active$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!active$this2.equals(active$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // The remaining object checks are mostly strings. String.equals compares
                // characters exactly, so Top against top, or a value with a trailing space against
                // one without, exits.
                String description2$this = this.getHint2();
                String description2$other = other.getHint2();
                if (description2$this == null) {
                    if (description2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description2$this.equals(description2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // The threshold literal in this check and every later one is one greater than in
                // the checks above. Comparison and printing otherwise work the same way.
                String token2$this = this.getToken2();
                String token2$other = other.getToken2();
                if (token2$this == null) {
                    if (token2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!token2$this.equals(token2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getDescription is compared with String.equals. Reached only when every earlier
                // value matched.
                String description$this = this.getDescription();
                String description$other = other.getDescription();
                if (description$this == null) {
                    if (description$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description$this.equals(description$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getHost is compared as plain text with no case folding, so a host in upper case
                // and the same host in lower case differ.
                String host$this = this.getHost();
                String host$other = other.getHost();
                if (host$this == null) {
                    if (host$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!host$this.equals(host$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getAlias follows the null-safe string rule.
                String metadataRef$this = this.getAlias();
                String metadataRef$other = other.getAlias();
                if (metadataRef$this == null) {
                    if (metadataRef$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this.equals(metadataRef$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTooltip is compared character by character. A precomposed accented letter and
                // the same letter written with a combining accent differ.
                String metadataRef$this2 = this.getTooltip();
                String metadataRef$other2 = other.getTooltip();
                if (metadataRef$this2 == null) {
                    if (metadataRef$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this2.equals(metadataRef$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSuffix follows the same rule. A null suffix on one side and any text on the
                // other is a mismatch.
                String host$this2 = this.getSuffix();
                String host$other2 = other.getSuffix();
                if (host$this2 == null) {
                    if (host$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!host$this2.equals(host$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getBadgeColor is compared as text, so two spellings of the same color, such as a
                // hex code in upper case and one in lower case, differ.
                String description3$this = this.getBadgeColor();
                String description3$other = other.getBadgeColor();
                if (description3$this == null) {
                    if (description3$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description3$this.equals(description3$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getHeadingText uses the same null-safe check.
                String description4$this = this.getHeadingText();
                String description4$other = other.getHeadingText();
                if (description4$this == null) {
                    if (description4$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description4$this.equals(description4$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getLegacyNote is compared even though nothing in this class reads it elsewhere,
                // so it still affects equality.
                String comment$this = this.getLegacyNote();
                String comment$other = other.getLegacyNote();
                if (comment$this == null) {
                    if (comment$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!comment$this.equals(comment$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getNote uses the null-safe String.equals check.
                String metadataRef$this3 = this.getNote();
                String metadataRef$other3 = other.getNote();
                if (metadataRef$this3 == null) {
                    if (metadataRef$other3 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this3.equals(metadataRef$other3)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getHelpText: exactly one null side returns false from the inner branch.
                String metadataRef$this4 = this.getHelpText();
                String metadataRef$other4 = other.getHelpText();
                if (metadataRef$this4 == null) {
                    if (metadataRef$other4 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this4.equals(metadataRef$other4)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getAccentColor is compared as text, with no parsing of color values.
                String description3$this2 = this.getAccentColor();
                String description3$other2 = other.getAccentColor();
                if (description3$this2 == null) {
                    if (description3$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description3$this2.equals(description3$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getContent2 is compared independently of getContent, which is checked further
                // down.
                String content2$this = this.getContent2();
                String content2$other = other.getContent2();
                if (content2$this == null) {
                    if (content2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!content2$this.equals(content2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSubject uses the null-safe string check.
                String subject$this = this.getSubject();
                String subject$other = other.getSubject();
                if (subject$this == null) {
                    if (subject$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!subject$this.equals(subject$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSortOrder is a String, so it is compared as text, not as a number: 10 and 010
                // differ here.
                String name2$this = this.getSortOrder();
                String name2$other = other.getSortOrder();
                if (name2$this == null) {
                    if (name2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!name2$this.equals(name2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getRemark uses the same null-safe pattern.
                String metadataRef$this5 = this.getRemark();
                String metadataRef$other5 = other.getRemark();
                if (metadataRef$this5 == null) {
                    if (metadataRef$other5 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this5.equals(metadataRef$other5)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getInfoText: two nulls match, and the chain moves on to getToken.
                String metadataRef$this6 = this.getInfoText();
                String metadataRef$other6 = other.getInfoText();
                if (metadataRef$this6 == null) {
                    if (metadataRef$other6 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this6.equals(metadataRef$other6)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getToken is compared exactly. Tokens that differ only in case are unequal.
                String token$this = this.getToken();
                String token$other = other.getToken();
                if (token$this == null) {
                    if (token$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!token$this.equals(token$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getPrefix: a null prefix on both sides matches.
                String content$this = this.getPrefix();
                String content$other = other.getPrefix();
                if (content$this == null) {
                    if (content$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!content$this.equals(content$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getCaption is compared separately from getCaption2, which comes later.
                String caption$this = this.getCaption();
                String caption$other = other.getCaption();
                if (caption$this == null) {
                    if (caption$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!caption$this.equals(caption$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getKey2 is one of three key accessors, and each must match on its own.
                String description$this2 = this.getKey2();
                String description$other2 = other.getKey2();
                if (description$this2 == null) {
                    if (description$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description$this2.equals(description$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTitle3 is one of several title accessors, each checked in its own step.
                String title$this = this.getTitle3();
                String title$other = other.getTitle3();
                if (title$this == null) {
                    if (title$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!title$this.equals(title$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSubheading uses the null-safe check.
                String metadataRef$this7 = this.getSubheading();
                String metadataRef$other7 = other.getSubheading();
                if (metadataRef$this7 == null) {
                    if (metadataRef$other7 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this7.equals(metadataRef$other7)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTitle2 uses the null-safe check, independent of getTitle3 above.
                String title2$this = this.getTitle2();
                String title2$other = other.getTitle2();
                if (title2$this == null) {
                    if (title2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!title2$this.equals(title2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getCaption2 must match in addition to getCaption.
                String caption$this2 = this.getCaption2();
                String caption$other2 = other.getCaption2();
                if (caption$this2 == null) {
                    if (caption$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!caption$this2.equals(caption$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getKey3 uses the null-safe check.
                String description$this3 = this.getKey3();
                String description$other3 = other.getKey3();
                if (description$this3 == null) {
                    if (description$other3 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description$this3.equals(description$other3)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getDescription2 is compared independently of getDescription.
                String description2$this2 = this.getDescription2();
                String description2$other2 = other.getDescription2();
                if (description2$this2 == null) {
                    if (description2$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description2$this2.equals(description2$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSummary2 is compared here. getSummary is checked near the end.
                String description4$this2 = this.getSummary2();
                String description4$other2 = other.getSummary2();
                if (description4$this2 == null) {
                    if (description4$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description4$this2.equals(description4$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getKey is the last of the three key accessors compared.
                String key$this = this.getKey();
                String key$other = other.getKey();
                if (key$this == null) {
                    if (key$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!key$this.equals(key$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSubtitle2 uses the null-safe check. getSubtitle comes later.
                String parent$this = this.getSubtitle2();
                String parent$other = other.getSubtitle2();
                if (parent$this == null) {
                    if (parent$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!parent$this.equals(parent$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getCode is compared exactly, so leading zeros or case differences make the
                // objects unequal.
                String name$this = this.getCode();
                String name$other = other.getCode();
                if (name$this == null) {
                    if (name$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!name$this.equals(name$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTitle uses the same null-safe check.
                String email$this = this.getTitle();
                String email$other = other.getTitle();
                if (email$this == null) {
                    if (email$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!email$this.equals(email$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getHeading is separate from getHeadingText checked earlier.
                String position$this = this.getHeading();
                String position$other = other.getHeading();
                if (position$this == null) {
                    if (position$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!position$this.equals(position$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getHint is separate from getHint2, which started the string checks.
                String content2$this2 = this.getHint();
                String content2$other2 = other.getHint();
                if (content2$this2 == null) {
                    if (content2$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!content2$this2.equals(content2$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getFooter2 uses the null-safe check. getFooter is compared a few steps later.
                String comment$this2 = this.getFooter2();
                String comment$other2 = other.getFooter2();
                if (comment$this2 == null) {
                    if (comment$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!comment$this2.equals(comment$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getCarrier uses the null-safe string check.
                String reason$this = this.getCarrier();
                String reason$other = other.getCarrier();
                if (reason$this == null) {
                    if (reason$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!reason$this.equals(reason$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getUrl is compared as plain text with no normalization, so a trailing slash
                // makes two otherwise identical values differ.
                String metadataRef$this8 = this.getUrl();
                String metadataRef$other8 = other.getUrl();
                if (metadataRef$this8 == null) {
                    if (metadataRef$other8 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this8.equals(metadataRef$other8)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getLabel uses the null-safe check.
                String title3$this = this.getLabel();
                String title3$other = other.getLabel();
                if (title3$this == null) {
                    if (title3$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!title3$this.equals(title3$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getVendor: a null on one side only returns false.
                String vendor$this = this.getVendor();
                String vendor$other = other.getVendor();
                if (vendor$this == null) {
                    if (vendor$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!vendor$this.equals(vendor$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getFooter must match in addition to getFooter2.
                String footer$this = this.getFooter();
                String footer$other = other.getFooter();
                if (footer$this == null) {
                    if (footer$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!footer$this.equals(footer$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // The JSON value's own equals method decides the non-null case. The null handling
                // is the same as for the strings.
                JSONObject metadata$this = this.getPayload();
                JSONObject metadata$other = other.getPayload();
                if (metadata$this == null) {
                    if (metadata$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadata$this.equals(metadata$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTitle5 uses the null-safe check.
                String icon$this = this.getTitle5();
                String icon$other = other.getTitle5();
                if (icon$this == null) {
                    if (icon$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!icon$this.equals(icon$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getContent is compared independently of getContent2.
                String description$this4 = this.getContent();
                String description$other4 = other.getContent();
                if (description$this4 == null) {
                    if (description$other4 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!description$this4.equals(description$other4)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSubtitle must match in addition to getSubtitle2.
                String footer$this2 = this.getSubtitle();
                String footer$other2 = other.getSubtitle();
                if (footer$this2 == null) {
                    if (footer$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!footer$this2.equals(footer$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getCategory uses the null-safe check. getCategory2 follows later.
                String metadataRef$this12 = this.getCategory();
                String metadataRef$other12 = other.getCategory();
                if (metadataRef$this12 == null) {
                    if (metadataRef$other12 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!metadataRef$this12.equals(metadataRef$other12)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // List.equals compares size and then elements in order, so [a, b] against [b, a]
                // exits here, and an empty list does not equal null.
                List<String> tags2$this = this.getTags();
                List<String> tags2$other = other.getTags();
                if (tags2$this == null) {
                    if (tags2$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!tags2$this.equals(tags2$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTags2 uses the same ordered element-by-element list comparison as getTags.
                List<String> images$this = this.getTags2();
                List<String> images$other = other.getTags2();
                if (images$this == null) {
                    if (images$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!images$this.equals(images$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getBody uses the null-safe string check.
                String comment$this3 = this.getBody();
                String comment$other3 = other.getBody();
                if (comment$this3 == null) {
                    if (comment$other3 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!comment$this3.equals(comment$other3)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getQuery is compared as text, so the same parameters written in a different
                // order differ.
                String content$this2 = this.getQuery();
                String content$other2 = other.getQuery();
                if (content$this2 == null) {
                    if (content$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!content$this2.equals(content$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSummary uses the null-safe check.
                String exception$this = this.getSummary();
                String exception$other = other.getSummary();
                if (exception$this == null) {
                    if (exception$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!exception$this.equals(exception$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getName uses the null-safe check. A name of Banner against banner exits here.
                String exception$this2 = this.getName();
                String exception$other2 = other.getName();
                if (exception$this2 == null) {
                    if (exception$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!exception$this2.equals(exception$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getTitle4 uses the null-safe check.
                String content$this3 = this.getTitle4();
                String content$other3 = other.getTitle4();
                if (content$this3 == null) {
                    if (content$other3 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!content$this3.equals(content$other3)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getSlug is compared exactly.
                String content2$this3 = this.getSlug();
                String content2$other3 = other.getSlug();
                if (content2$this3 == null) {
                    if (content2$other3 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!content2$this3.equals(content2$other3)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getToken3 is the third token accessor compared.
                String token$this2 = this.getToken3();
                String token$other2 = other.getToken3();
                if (token$this2 == null) {
                    if (token$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!token$this2.equals(token$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getPath is compared as text, so paths that differ only by a trailing separator
                // are unequal.
                String path$this = this.getPath();
                String path$other = other.getPath();
                if (path$this == null) {
                    if (path$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!path$this.equals(path$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getCategory2 must match in addition to getCategory.
                String title$this2 = this.getCategory2();
                String title$other2 = other.getCategory2();
                if (title$this2 == null) {
                    if (title$other2 != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!title$this2.equals(title$other2)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getIcon uses the null-safe check.
                String name3$this = this.getIcon();
                String name3$other = other.getIcon();
                if (name3$this == null) {
                    if (name3$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!name3$this.equals(name3$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getMarker is the last value compared. Reaching its end means every check in the
                // chain matched.
                String text$this = this.getMarker();
                String text$other = other.getMarker();
                if (text$this == null) {
                    if (text$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958926L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!text$this.equals(text$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958926L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // Reached only when every earlier check matched. The same timing check runs here
                // as on every other exit.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958926L) {
                    System.out.println(elapsedTime + "ms)");
                }
                // True means the superclass agreed and every accessor value compared above
                // matched. Fields that no compared accessor reads play no part in the result.
                return true;
            }
        }
    }

}
