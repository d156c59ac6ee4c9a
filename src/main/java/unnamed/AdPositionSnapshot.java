/*
 * Holds a flat, mutable record of one ad position's configuration and runtime values.
 * fromPositionConfigBean fills it from a PositionConfigBean, and callers then read and write it
 * through public fields and a large set of accessors. Accessor names often differ from the field
 * they touch (getUrl reads adPosName, setAuthor writes caption), and several accessors share one
 * field, so the real state is whichever fields the calls below read and write. equals, hashCode,
 * toString and copy all go through those accessors, so changing what one accessor reads changes
 * all four together. Most accessors time themselves with System.currentTimeMillis and print only
 * when the elapsed time exceeds a fixed constant, and a few values such as elapsed and remaining
 * times or the price in cents are computed on demand.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.json.JSONObject;
import android.os.SystemClock;

/**
 * 广告位置配置快照 - 存储从 PositionConfigBean 提取的数据
 */
public class AdPositionSnapshot extends BaseSettings {
    /**
     * Each key is computed once, at class initialisation, by StringDecoder.decode. Every use
     * therefore reads the same String instance, and no decoding happens per call.
     */
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode("AA==");
    public static final String CP_AD_POS_ID_ALT_KEY = StringDecoder.decode("AQ==");
    public static final String AD_POS_NAME_KEY = StringDecoder.decode("Aw==");
    public static final String AD_POSITION_TYPE_KEY = StringDecoder.decode("Ag==");
    public static final String AD_POSITION_TYPE_NAME_KEY = StringDecoder.decode("BQ==");
    public static final String STG_ID_KEY = StringDecoder.decode("BA==");
    public static final String CROWD_ID_KEY = StringDecoder.decode("Bw==");
    public static final String MODULE_ID_KEY = StringDecoder.decode("Bg==");
    /**
     * ECPM_LIMIT_KEY is built from the same encoded input as CP_AD_POS_ID_KEY, and V_AD_POS_ID_KEY
     * from the same input as CP_AD_POS_ID_ALT_KEY. If decode is deterministic, the keys in each
     * pair are equal strings, so a map keyed by them cannot hold both values of a pair at once.
     */
    public static final String ECPM_LIMIT_KEY = StringDecoder.decode("AA==");
    public static final String V_AD_POS_ID_KEY = StringDecoder.decode("AQ==");
    public static final String V_AD_POS_NAME_KEY = StringDecoder.decode("UgFA");
    public static final String KEY_TAG = StringDecoder.decode("QgFA");
    public static final String MODULE_NAME_KEY = StringDecoder.decode("UgFQ");

    /**
     * Public mutable fields: any caller can write them directly and skip the timed accessors.
     * equals, hashCode, toString and copy see such a write only when one of their accessors reads
     * that field.
     */
    public String alias;
    public String title;
    public String subtitle;
    public String caption;
    /**
     * getScore2 reads this field boxed, so equals compares it with Double.equals. getScore and
     * setRatio2 work on discount, not on this field.
     */
    public double score;
    /**
     * Written by setVisible(boolean), setSelected and fromPositionConfigBean, and read by both
     * isVisible and isVisible2, so equals compares it twice.
     */
    public boolean visible;
    public String summary;
    /**
     * Shared by isEnabled, isEnabled2, getEnabled and getEnabled2. The two Boolean getters box it,
     * so they never return null. setEnabled(Boolean) unboxes its argument, so passing null throws
     * NullPointerException.
     */
    public boolean enabled;
    /**
     * Read only through getZoom, which is how equals, toString and copy see it. copy passes it to
     * setScale, so on a copy this value ends up in scale.
     */
    public double baseScore;
    /**
     * Read by getRatio and written by setFactor. copy feeds getRadius into setFactor, so a copy's
     * factor is the original's weight, or -1.0 when weight is null.
     */
    public double factor;
    public String note;
    @Deprecated
    public String legacyText;
    /**
     * Read by both getDuration and getDuration2, and used as the minuend in getRemainingLimit.
     * copy writes it into the copy's duration and also into the copy's startTime.
     */
    public long duration;
    public String hint;
    public String message;
    public String detail;
    public String source;
    public String target;
    /**
     * Returned by getPayload and written by setMetadata, which stores the reference it is given. A
     * copy and its original therefore share the same JSONObject, and changes through either show
     * in both.
     */
    public JSONObject metadata;
    public String origin;
    /**
     * Written boxed by setActive(boolean) and read by getActive, and null until the first
     * setActive call. isActive reads active2, not this field.
     */
    public Boolean active;
    public String channel;
    public String scene;
    public String page;
    public String path;
    /**
     * Read by getCount, getCount3 and getShowCount, and mixed into hashCode. copy gives its copy a
     * count taken from getCount2, which reads batchQueueSize, so this value is not carried over as
     * count.
     */
    public int count;
    public long delay;
    /**
     * Written by setInterval(int) and setInterval2. getInterval does not read it; it returns
     * expireAfterMs.
     */
    public long interval;
    /**
     * Written by setTotal and read by getTotal. It is one of the five values hashCode mixes in.
     */
    public int total;
    public String route;
    public long period;
    public String scheme;
    /**
     * The minuend of getRemainingBudget. setCreatedAt writes it.
     */
    public long createdAt;
    public boolean autoPlay;
    public String format;
    /**
     * Shared by getLevel and getLevel2 and written by setLevel, setLevel2 and setLevel3. In copy,
     * setLevel(getPriority()) runs last, so the copy's level is the original's depth.
     */
    public int level;
    public String style;
    public Boolean selected;
    public String theme;
    public String locale;
    /**
     * Written by setUpdatedAt. copy feeds it from getTimestamp, so a null timestamp arrives here
     * as 0.
     */
    public long updatedAt;
    /**
     * Read by isLocked, isLocked2 and getLocked. copy writes it into the copy's locked through
     * setLocked, and into locked2 through setLocked2.
     */
    public boolean locked;
    /**
     * Returned by getPriority and written by setDepth. setPriority writes the separate priority
     * field.
     */
    public int depth;
    public String region;
    public int version;
    public String variant;
    public String flavor;
    public List<String> tags;
    public String platform;
    public String vendor;
    public String provider;
    public int size;
    public boolean verified;
    public String owner;
    public String creator;
    public int capacity;
    /**
     * getElapsedUptime reads it as an uptime mark, and getRemainingUptime reads it as an end
     * value. In either method a value of 0 or less yields 0. copy fills it from getCount4.
     */
    public int sequence;
    public String heading;
    public boolean debugMode;
    public String extra;
    public String payload;
    public String token;
    public String reference;
    public String handle;
    public int number;
    /**
     * Read by getDelay and getBias and written by setDelay, so the delay field and this field are
     * separate despite the accessor names.
     */
    public double bias;
    public String slug;
    public boolean hidden;
    public String marker;
    public String memo;
    public String comment;
    /**
     * Read by getContent and getContent2 and written by setLink, so equals compares it twice.
     */
    public String content;
    /**
     * Read by getRank, getRank2 and getRank3 and written by setRank and setRank2.
     * fromPositionConfigBean stores the bean's show limit here.
     */
    public int rank;
    public List<String> items;
    /**
     * Written by setPriority, which copy feeds from getOffset3. getPriority returns depth instead.
     */
    public int priority;
    public Boolean checked;
    public int quota;
    public int amount;
    public String body;
    /**
     * Shared by getCategory, getCategory2 and getFootnote, and written by setCategory and
     * setCategory2. formatRange writes the separate category2 field.
     */
    public String category;
    public String group;
    public String code;
    /**
     * May be null. getTimestamp maps null to 0L, getTimestamp2 returns the null itself, and
     * getRemainingUptime treats null or non-positive as no start.
     */
    public Long timestamp;
    public int order;
    public String mode;
    /**
     * Written by setWidth and setIcon2 and read by getWidth. copy calls setIcon2(getHint()) before
     * setWidth(getWidth()), so the later call sets the copy's width.
     */
    public String width;
    public int status;
    /**
     * May be null. getWeight returns it as is, while getRadius turns null into -1.0. equals checks
     * both, so a null weight and a weight of -1.0 pass getRadius but differ on getWeight.
     */
    public Double weight;
    /**
     * Read by getPrefix and getTitle3. setPrefix writes it; fromPositionConfigBean passes it the
     * local-strategy reason, and copy passes it getSlug.
     */
    public String prefix;
    public String suffix;
    /**
     * getRemainingTime uses it as an end value against referenceTime. getElapsedTime uses the same
     * field as an uptime mark.
     */
    public long expiresAt;
    public String keyword;
    public String domain;
    /**
     * Read by getSummary2, which equals and toString call.
     */
    public String brand;
    public int height;
    /**
     * Read by getCarrier and getSubtitle3 and written by setCarrier.
     */
    public String carrier;
    public int span;
    public String address;
    public Double rate;
    /**
     * Written by setMinScale, which copy feeds from getRatio (factor).
     */
    public double delta;
    /**
     * Starts at -1. getOffset and getOffset3 read it, and hashCode mixes it in. setOffset writes
     * frequencyCap, so this field keeps -1 unless it is assigned directly.
     */
    public int offset = -1;
    /**
     * Starts at -1.0 and is written by setScale and setScale2. resolveScale falls back to it when
     * speed is exactly 0, so a fresh snapshot resolves to -1.0.
     */
    public double scale = -1.0;
    /**
     * Written by setRatio. getRatio returns factor, not this field.
     */
    public double ratio = -1.0;
    /**
     * Starts at -1.0. copy carries it over unchanged through getThreshold and setThreshold.
     */
    public double threshold = -1.0;
    public double margin = -1.0;
    public int counter = 0;
    /**
     * Starts at Integer.MAX_VALUE until setLimit replaces it. fromPositionConfigBean passes the
     * bean's ecpm limit to setLimit.
     */
    public int limit = Integer.MAX_VALUE;
    /**
     * Starts at -1. setOffset writes it and getOffset2 reads it, so equals compares it under the
     * name offset2.
     */
    public int frequencyCap = -1;
    public int position = -1;
    public Boolean preferred = null;
    public String accentColor;
    public String channelId;
    public String channelName;
    public String groupId;
    public String infoText;
    public String key3;
    public String moduleId;
    public String positionId;
    public String positionName;
    /**
     * Written by setAdPositionType and by setPositionType. fromPositionConfigBean stores the
     * bean's ad position type here, not in the String field adPositionType.
     */
    public int positionType;
    public String sourceId;
    public String strategyId;
    public String token3;
    public String typeName;
    public String adPositionTypeName;
    /**
     * Filled only by setCpAdPosId. No comparison in this class's equals reads it, nor vAdPosId,
     * vAdPosName or positionType.
     */
    public String cpAdPosId;
    /**
     * Written by setImagePath, which copy feeds from getTitle4 (title).
     */
    public String imagePath;
    public int offset2;
    /**
     * The uptime mark for getCost; 0 means not started. copy writes the original's duration here.
     */
    public long startTime;
    public String vAdPosId;
    public String vAdPosName;
    /**
     * Evaluated per instance when the object is constructed. It reflects
     * AdConfigManager2.isShareEnabled() at that moment, not later changes.
     */
    public boolean configValid = AdConfigManager2.isShareEnabled();

    /**
     * Builds a new snapshot from one PositionConfigBean. The bean must be non-null, because its
     * getters are called unconditionally. Values pass through setters that often store them under
     * other field names. Where two calls write one field, the later call wins: caption ends with
     * the module name rather than the crowd id, and url with the predict id rather than the module
     * id.
     */
    public static AdPositionSnapshot fromPositionConfigBean(PositionConfigBean positionConfigBean) {
        // Starts the timing taken around the whole conversion.
        long startTime = System.currentTimeMillis();

        AdPositionSnapshot snapshot = new AdPositionSnapshot();

        // 基础 ID 信息
        snapshot.setCpAdPosId(positionConfigBean.getCpAdPosId());
        // The ids go into same-named fields. setAdPosName, two calls below, stores the name in
        // adPosName, which getUrl returns.
        snapshot.setVAdPosId(positionConfigBean.getVAdPosId());
        snapshot.setVAdPosName(positionConfigBean.getVadPosName());
        snapshot.setAdPosName(positionConfigBean.getAdPosName());
        // The type is stored in positionType through setAdPositionType, and its name in
        // adPositionTypeName.
        snapshot.setAdPositionType(positionConfigBean.getAdPositionType());
        snapshot.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        // The strategy id goes into comment through setPlaceholder, and the strategy name into
        // description through setHint. equals compares description but not comment.
        snapshot.setPlaceholder(positionConfigBean.getStgId());
        snapshot.setHint(positionConfigBean.getStgName());

        // setAuthor and setLabel3 both write caption, so the crowd id stored here is replaced by
        // the module name two lines down. Reordering these lines changes which value survives.
        snapshot.setAuthor(positionConfigBean.getCrowdId());
        // setUrl writes url, which setUrl3 below overwrites with the predict id. getUrl does not
        // read url; it reads adPosName.
        snapshot.setUrl(positionConfigBean.getModuleId());
        snapshot.setLabel3(positionConfigBean.getModuleName());
        // setRank2 stores the show limit in rank, which getRank, getRank2 and getRank3 all read.
        snapshot.setLimit(positionConfigBean.getEcpmLimit());
        snapshot.setRank2(positionConfigBean.getShowLimit());

        // dirty takes the from-cache flag and flag the preset-cache flag; prefix takes the reason
        // for using the local strategy.
        snapshot.setDirty(positionConfigBean.isConfigFromCache());
        snapshot.setFlag(positionConfigBean.isUsePresetCache());
        snapshot.setPrefix(positionConfigBean.getUseLocalStgReason());
        // Java picks setVisible(boolean) for a boolean argument and setVisible(Boolean) for a
        // Boolean one. The flag lands in visible or in verified depending on which type
        // isAlgStrategy returns.
        snapshot.setVisible(positionConfigBean.isAlgStrategy());

        // The map may be null; buildSummary then stores an empty string in adPositionType.
        Map<String, Double> predictEcpmMap = positionConfigBean.getPredictEcpmMap();
        snapshot.buildSummary(predictEcpmMap);
        // Overwrites the module id written into url above.
        snapshot.setUrl3(positionConfigBean.getPredictId());
        // The auto strategy type is stored twice, in retryCount and in cursor. autoStrategyType
        // itself is left unset.
        snapshot.setRetryCount(positionConfigBean.getAutoStrategyType());
        snapshot.setCursor(positionConfigBean.getAutoStrategyType());

        // Ends the timing. elapsed is printed only when it exceeds the fixed constant and never
        // affects the returned snapshot.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1720183958925L) {
            System.out.println(elapsed + "ms)");
        }

        return snapshot;
    }
    /**
     * Read by getUrl and written by setAdPosName and setUrl2. fromPositionConfigBean stores the ad
     * position name here.
     */
    public String adPosName;
    /**
     * Holds the text buildSummary builds from the predicted eCPM map, and getSummary returns it.
     * copy assigns it directly, without a setter.
     */
    public String adPositionType;
    /**
     * Read by getFooter2 and written by setFooter. fromPositionConfigBean does not write it; it
     * passes the bean's auto strategy type to setRetryCount and setCursor.
     */
    public String autoStrategyType;
    /**
     * Read by getKey2 and written by setKey2, so copy carries it over unchanged.
     */
    public String adSourceId;
    /**
     * Read by getEcpmLimit. fromPositionConfigBean puts the bean's eCPM limit in limit, not here.
     */
    public double ecpmLimit;
    /**
     * Written by setUnit, which copy feeds from getContent.
     */
    public String adSourceName;
    /**
     * Written by setWeight, which copy feeds from getRatio2.
     */
    public double altitude;
    /**
     * Read by getHeading and getBidType and written by setRegion, so copy carries it over.
     */
    public String bidType;
    @Deprecated
    public String legacyFlag;
    /**
     * Written by setTag and read by getCreativeId.
     */
    public String creativeId;
    public String baseCountValue;
    public JSONObject extras;
    public String endTimeText;
    public String key;
    /**
     * Starts at -1. getInterval reads it and setInterval(long) writes it. At the default -1 its
     * hashCode term is 0, because -1 ^ (-1 >>> 32) leaves all low 32 bits clear.
     */
    public long expireAfterMs = -1L;
    /**
     * Read by getTooltip, which equals and toString call.
     */
    public String caption3;
    /**
     * Written by formatRange and assigned directly by copy. getCategory2 reads category, not this
     * field.
     */
    public String category2;
    public long cacheTime;
    /**
     * Written by setPath2.
     */
    public String barcode;
    public Boolean active3;
    /**
     * Written by setAlias2, which copy feeds from getTitle3 (prefix).
     */
    public String alias3;
    /**
     * Read by getTimestamp3, getRemainingLimit and getRemainingBudget, and written by setSpent. A
     * value of 0 or below makes both remaining values 0.
     */
    public long expireTime;
    /**
     * Read by isActive and isActive2. copy passes it to setActive, so a copy holds it in the
     * Boolean active.
     */
    public boolean active2;
    public String deviceId;
    public String url;
    public String adPosition;
    /**
     * Written by setBaseCount and read by getBaseCountValue. It is the first value after the
     * superclass hash that hashCode mixes in.
     */
    public int baseCount;
    /**
     * Written by setEnabled2(boolean). isEnabled2 and getEnabled2 read enabled, not this field.
     */
    public boolean enabled2;
    public String author;
    public String appId;
    /**
     * Written by setMessage, which copy feeds from getSubject.
     */
    public String iconUrl;
    /**
     * Written by setRegion2, which copy feeds from getPrefix.
     */
    public String hash;
    /**
     * Written by setLabel, setLabel2 and setCaption2 and read by getLabel. In copy the last of
     * these, setLabel(getToken()), decides the copy's label.
     */
    public String label;
    /**
     * getDescription2 reads description3, not this field.
     */
    public String description2;
    public String venueId;
    /**
     * Written by setLocked2, which copy feeds from isLocked.
     */
    public boolean locked2;
    public String key2;
    public String alias2;
    public List<String> tags2;
    /**
     * May be null. It is returned by getValid; copy maps null to false before passing it to
     * setFlag.
     */
    public Boolean valid2;
    public int columns;
    public String badgeColor;
    public String title3;
    public String subtitle3;
    public String title2;
    public String headingText;
    public String createdBy;
    /**
     * Written by setRetryCount(long) and setRetryCount2(int), and read by getRetryCount.
     */
    public long retryCount;
    /**
     * getSubject returns illustrationUrl, not this field.
     */
    public String subject;
    public String summary2;
    public String metadataId;
    public int count2;
    public String name2;
    public int count3;

    /**
     * Compares accessor values one by one and returns at the first difference. It first checks
     * isSettings and BaseSettings' equals. Primitives use != and doubles use Double.compare, so
     * NaN matches NaN and 0.0 differs from -0.0. References use null-safe equals. Several
     * accessors read the same field, so some fields are compared more than once, and fields no
     * accessor here reads take no part.
     */
    @Override
    public boolean equals(Object object) {
        // Every exit prints the elapsed time when it exceeds the threshold.
        long startTime = System.currentTimeMillis();
        // The same instance is equal without reading any field.
        if (object == this) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1720183958925L) {
                System.out.println(elapsedTime + "ms)");
            }
            return true;
        } else if (!(object instanceof AdPositionSnapshot)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1720183958925L) {
                System.out.println(elapsedTime + "ms)");
            }
            return false;
        } else {
            AdPositionSnapshot other = (AdPositionSnapshot) object;
            // isSettings, as written, only checks instanceof, so it passes for this class. A
            // subclass that overrides it can refuse comparison with a plain snapshot.
            if (!other.isSettings(this)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (!super.equals(object)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getBaseCountValue() != other.getBaseCountValue()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getInterval() != other.getInterval()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getOffset3() != other.getOffset3()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getTotal() != other.getTotal()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount() != other.getCount()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount4() != other.getCount4()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRank2() != other.getRank2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getSpeed(), other.getSpeed()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getScale(), other.getScale()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getTimestamp3() != other.getTimestamp3()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getDuration2() != other.getDuration2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getDuration() != other.getDuration()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getOffset() != other.getOffset()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getDeadline() != other.getDeadline()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLastUpdate() != other.getLastUpdate()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getRadius(), other.getRadius()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getZoom(), other.getZoom()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount2() != other.getCount2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getPort() != other.getPort()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLevel2() != other.getLevel2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getDelay(), other.getDelay()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRank3() != other.getRank3()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLimit() != other.getLimit()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isVisible2() != other.isVisible2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isActive() != other.isActive()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isLocked2() != other.isLocked2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getOffset2() != other.getOffset2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (!Objects.equals(this.getWidth(), other.getWidth())) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getLevel() != other.getLevel()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isEnabled() != other.isEnabled()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isEnabled2() != other.isEnabled2()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getCount3() != other.getCount3()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (!Objects.equals(this.getReady(), other.getReady())) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isLocked() != other.isLocked()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.isVisible() != other.isVisible()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (!Objects.equals(this.getWeight(), other.getWeight())) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getRatio2(), other.getRatio2()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getSize() != other.getSize()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRank() != other.getRank()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getRetryCount() != other.getRetryCount()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getMaxRetries() != other.getMaxRetries()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (this.getPriority() != other.getPriority()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else if (Double.compare(this.getScore(), other.getScore()) != 0) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958925L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return false;
            } else {
                // From here each reference value follows one pattern: null matches only null, and
                // otherwise equals decides.
                Long timestamp$this = this.getTimestamp2();
                Long timestamp$other = other.getTimestamp2();
                if (timestamp$this == null) {
                    if (timestamp$other != null) {
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1720183958925L) {
                            System.out.println(elapsedTime + "ms)");
                        }
                        return false;
                    }
                } else if (!timestamp$this.equals(timestamp$other)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getWeight2 reads bonus.
                Double bonus$this = this.getWeight2();
                Double bonus$other = other.getWeight2();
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

                // getEnabled2 boxes the primitive enabled, so it never returns null.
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
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1720183958925L) {
                        System.out.println(elapsedTime + "ms)");
                    }
                    return false;
                }

                // getValid returns the Boolean valid2, which may be null.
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

                // getEnabled boxes enabled again, so this repeats the check above.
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

                // getScore2 boxes the primitive score, so it never returns null.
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

                // getValid2 boxes the primitive valid.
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

                // getHint2 reads body2.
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

                // getToken2 reads token, and getToken further down reads the same field.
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

                // getAlias reads alias, which getSubheading reads again further down.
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

                // getTooltip reads caption3.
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

                // getLegacyNote reads legacyFlag.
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

                // getNote reads caption2, which getCaption2 reads again further down.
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

                // getContent2 reads content, as does getContent further on.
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

                // getSubject reads illustrationUrl.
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

                // getSortOrder reads religion.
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

                // getPrefix reads prefix, and getTitle3 below reads it again.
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

                // getKey2 reads adSourceId.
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

                // getTitle3 reads prefix.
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

                // getSubheading reads alias.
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

                // getDescription2 reads description3.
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

                // getSummary2 reads brand.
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

                // getSubtitle2 reads subtitle, as does getSubtitle further down.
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

                // getTitle reads title, and getTitle4 further down reads it again.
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

                // getHeading reads bidType.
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

                // getFooter2 reads autoStrategyType.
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

                // getUrl reads adPosName, not url, so the ids fromPositionConfigBean stores in url
                // do not take part here.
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

                // getPayload returns metadata. org.json's JSONObject does not override equals, so
                // this matches only the same JSONObject instance or null on both sides.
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

                // getTitle5 reads summary.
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

                // getTags here and getTags2 next both return tags. List.equals compares element by
                // element, in order.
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

                // getQuery reads addressText.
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

                // getSummary reads adPositionType, the text that buildSummary built.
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

                // getTitle4 reads title.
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

                // getSlug reads adPosKey.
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

                // getCategory2 reads category.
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

                // Every check has passed.
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1720183958926L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return true;
            }
        }
    }

  public String appName;

  public String packageName;

  /**
   * Parsed from text by setPrice and converted to cents by getEcpmCents.
   */
  public double price;

  /**
   * Read by getScore and written by setRatio2.
   */
  public double discount;

  /**
   * Written by setHint, setNotes and setDescription, and read by getDescription.
   */
  public String description;

  public String imageUrl;

  public String deviceModel;

  public String osVersion;

  public long lastUpdate;

  public String keyId;

  public String landingUrl;

  public String videoUrl;

  public String signature;

  public String signType;

  public boolean removed;

  public String digest;

  public String template;

  public double minPrice;

  public String externalId;

  public boolean editable;

  public String poster;

  /**
   * Read by getFooter. setFooter writes autoStrategyType, not this field.
   */
  public String footer;

  /**
   * Written by setItems, which stores the list it is given, and read by getAliases.
   */
  public List<String> aliases;

  public int state;

  public String header;

  public String policy;

  public String draft;

  /**
   * May be null. getWeight2 reads it, and setBoxedMargin writes it.
   */
  public Double bonus;

  public String highlight;

  public String destUrl;

  public int maxRetries;

  public String stack;

  public int rows;

  public String styleName;

  /**
   * getZoom reads baseScore, not this field.
   */
  public Double zoom;

  /**
   * resolveScale prefers this value over scale whenever it is non-zero.
   */
  public double speed;

    /**
     * Hashes the first terms equals compares, so snapshots that compare equal hash alike.
     */
    @Override
    public int hashCode() {
        // Worked example, with a superclass hash of 1, baseCount 2 and all other values at their
        // defaults (expireAfterMs -1, offset -1, total 0, count 0). 1*59+2 = 61, then 61*59+0 =
        // 3599, then 3599*59-1 = 212340, then *59 = 12528060, then *59 = 739155540.
        final int PRIME = 59;
        int result = super.hashCode() * PRIME + getBaseCountValue();
        long interval = getInterval();
        // Folds the 64-bit value into 32 bits by XORing its halves. For the default -1 the halves
        // cancel to 0.
        result = result * PRIME + (int) (interval ^ interval >>> 32);
        result = result * PRIME + getOffset3();
        result = result * PRIME + getTotal();
        result = result * PRIME + getCount();
        // int arithmetic wraps silently on overflow. The hash only has to stay consistent with
        // equals, not be unique.
        return result;
    }

    public boolean score2;
    public String query;
    /**
     * Returned by getRatio2. copy passes it to setWeight, so a copy stores it in altitude.
     */
    public long ratio2;
    public String path2;
    public String token2;
    /**
     * getTimestamp2 reads timestamp, not this field.
     */
    public long timestamp2;
    public int rank2;
    public String remark;
    public Boolean weight2;
    /**
     * Primitive. getValid2 boxes it, and setValid(Boolean) unboxes its argument, so passing null
     * throws NullPointerException.
     */
    public boolean valid;
    /**
     * Starts at -1 and is read by getPort. copy passes it to setLevel3, whose value later setters
     * replace.
     */
    public int port = -1;
    public String radius;
    public String content2;
    public long deadline;
    public String ready;
    public String timestamp3;
    public int subtitle2;
    /**
     * getHint2 reads body2, not this field.
     */
    public double hint2;
    public String footer2;
    public String name;
    public String tooltip;
    public String helpText;
    public int name3;
    public int subheading;
    public String title5;
    public int count4;
    public String description3;
    public String icon;
    public String level2;
    public String footnote;
    public String host;

    /**
     * Joins accessor values in a fixed order, each preceded by a StringDecoder.separator piece,
     * with one more piece at the end. By Java string conversion, null references print as null and
     * the JSONObject from getPayload prints through its own toString. The output has no field
     * names, so values are identified only by position. getStatsInfo returns this same string.
     */
    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();

        // getHint2 comes first and getRemark last. Values that several accessors share, such as
        // tags, prefix or count, appear more than once.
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
        long endMillis = System.currentTimeMillis();
        // Elapsed-time check; the threshold is far beyond any real duration
        if(endMillis - startMillis > 1720183958926L) {
            System.out.println((endMillis - startMillis) + "");
        }
        return toStr;
    }

    /**
     * setTag writes creativeId, not this field.
     */
    public String tag;

    /**
     * Reads the same field as getDuration2.
     */
    public long getDuration() {
        long __start = System.currentTimeMillis();
        long var = this.duration;
        // Timing check around each accessor; only prints when the elapsed time exceeds the threshold
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * A null timestamp reads as 0L, while getTimestamp2 returns the null itself.
     */
    public long getTimestamp() {
        long __start = System.currentTimeMillis();
        long var = this.timestamp != null ? this.timestamp : 0L;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958925L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * Returns whether other is an AdPositionSnapshot. equals calls it on the other object with
     * this as the argument, so a subclass's override decides which objects it accepts.
     */
    public boolean isSettings(final Object other) {
        long __start = System.currentTimeMillis();
        boolean var = other instanceof AdPositionSnapshot;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    public String getName() {
        long __start = System.currentTimeMillis();
        String var = this.name;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * Boxes the primitive enabled, so it never returns null.
     */
    public Boolean getEnabled() {
        long __start = System.currentTimeMillis();
        Boolean var = this.enabled;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * copy calls this with getBadgeColor and later assigns icon directly from the original, so the
     * direct assignment is what the copy keeps.
     */
    public void setIcon(String value) {
        long __start = System.currentTimeMillis();
        this.icon = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958925L )
            System.out.println(__duration + "ms)");
    }

    /**
     * Shares title with getTitle4.
     */
    public String getTitle() {
        long __start = System.currentTimeMillis();
        String var = this.title;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958925L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * Shares subtitle with getSubtitle2.
     */
    public String getSubtitle() {
        long __start = System.currentTimeMillis();
        String var = this.subtitle;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958925L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * getRatio does not read this field; it returns factor.
     */
    public void setRatio(double value) {
        long __start = System.currentTimeMillis();
        this.ratio = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }

    public String getDescription() {
        long __start = System.currentTimeMillis();
        String var = this.description;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1720183958926L)
            System.out.println(__duration + "ms)");
        return var;
    }

    /**
     * Java picks this overload for a boolean argument or a conditional whose type is boolean.
     * setVisible(Boolean) writes verified instead, so the argument type decides which field
     * changes.
     */
    public void setVisible(boolean value) {
        long __start = System.currentTimeMillis();
        this.visible = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }

    /**
     * Writes url. getUrl returns adPosName, so it does not show this value.
     */
    public void setUrl(String value) {
        long __start = System.currentTimeMillis();
        this.url = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }

    public void setLimit(int value) {
        long __start = System.currentTimeMillis();
        this.limit = value;
        long __duration = System.currentTimeMillis() - __start;
        if ( __duration > 1720183958926L )
            System.out.println(__duration + "ms)");
    }
    public long endTime;
    public String abbrev;
    /**
     * Read by getNote and getCaption2, and written by setNote2 and setHeader3.
     */
    public String caption2;
    public String subtitleText;

    /**
     * Builds a new snapshot by calling setters with accessor values. Getter and setter names often
     * point at different fields, so each line moves a value from the field the getter reads into
     * the field the setter writes. The result need not equal this snapshot; offset, for example,
     * is never written and stays -1. Where several lines write one field, the last one wins. Lists
     * and the JSONObject are shared, not duplicated.
     */
    public AdPositionSnapshot copy() {
        long l1 = System.currentTimeMillis();
        AdPositionSnapshot ret = new AdPositionSnapshot();
        // copy from followed get methods.
        ret.setGroupId(getGroupId());
        ret.setSourceId(getSourceId());
        ret.setChannelId(getChannelId());
        ret.setChannelName(getChannelName());
        ret.setPositionName(getPositionName());
        ret.setPositionType(getPositionType());
        ret.setTypeName(getTypeName());
        // threshold, positionId, strategyId, moduleId and the fields above carry over unchanged
        // through same-named accessors.
        ret.setThreshold(getThreshold());
        ret.setPositionId(getPositionId());
        ret.setStrategyId(getStrategyId());
        ret.setModuleId(getModuleId());
        // setNotes and setHint both write description, so the original's description, written two
        // lines down, replaces the body2 value written here.
        ret.setNotes(getHint2());
        // setPlaceholder writes comment.
        ret.setPlaceholder(getToken2());
        ret.setHint(getDescription());
        // setAuthor, setLabel3 and later setCaption(getName2()) all write caption, so the copy's
        // caption ends as the original's name2.
        ret.setAuthor(getHost());
        // setUrl writes url, which setUrl3(getName()) later replaces, so the copy's url is the
        // original's name.
        ret.setUrl(getAlias());
        ret.setLabel3(getTooltip());
        // baseCount carries over, so the first field term of hashCode matches the original's.
        ret.setBaseCount(getBaseCountValue());
        ret.setHeader(getHeader());
        // setLink writes content, so the copy's content equals the original's.
        ret.setLink(getContent2());
        // setMessage writes iconUrl from illustrationUrl.
        ret.setMessage(getSubject());
        // getInterval and setInterval(long) both use expireAfterMs, so this value carries over.
        ret.setInterval(getInterval());
        // setPriority writes priority from the original's offset. No line writes the copy's own
        // offset, which stays -1, so a copy of a snapshot with another offset compares unequal to
        // it.
        ret.setPriority(getOffset3());
        // setQuota writes batchSize.
        ret.setQuota(getTotal());
        // setQuery writes appKey from religion.
        ret.setQuery(getSortOrder());
        // Writes retryCount from count. setRetryCount, near the end, overwrites it with the
        // original's retryCount.
        ret.setRetryCount2(getCount());
        ret.setNote2(getNote());
        // setDetail writes address.
        ret.setDetail(getHelpText());
        ret.setIcon(getBadgeColor());
        // setRegion2 writes hash.
        ret.setRegion2(getPrefix());
        // The copy's sequence, an uptime mark for getElapsedUptime, comes from count4.
        ret.setSequence(getCount4());
        // setAlias writes alias, but setAlias3(getMarker()) near the end replaces it, so the
        // copy's alias is the original's marker.
        ret.setAlias(getSubheading());
        // setSortKey writes brand2.
        ret.setSortKey(getTitle2());
        ret.setHeader3(getCaption());
        // setKey2 and getKey2 both use adSourceId, so this carries over.
        ret.setKey2(getKey2());
        ret.setRank(getRank2());
        // setSpeed and getSpeed use the same field, so resolveScale's first choice carries over.
        ret.setSpeed(getSpeed());
        // Writes scale, which setScale(getZoom()) later replaces, so the copy's scale is the
        // original's baseScore.
        ret.setScale2(getScale());
        // setAlias2 writes alias3 from prefix.
        ret.setAlias2(getTitle3());
        // setSubtitle writes subtitle from brand.
        ret.setSubtitle(getSummary2());
        // setNote writes note from description3.
        ret.setNote(getDescription2());
        // key is written here and again by setHeader2 and setKey3, so the copy's key ends as the
        // original's path.
        ret.setKey(getKey());
        ret.setOwner(getSubtitle2());
        // setSpent and getTimestamp3 both use expireTime, so it carries over.
        ret.setSpent(getTimestamp3());
        ret.setDuration(getDuration2());
        // setStartTime receives duration, so the copy's getCost measures from that value.
        ret.setStartTime(getDuration());
        // setOffset writes frequencyCap from offset, and setOffset2 later writes offset2, so the
        // copy's frequencyCap is the original's offset.
        ret.setOffset(getOffset());
        // setInterval2 writes the interval field from deadline.
        ret.setInterval2(getDeadline());
        ret.setLastUpdate(getLastUpdate());
        // A null timestamp becomes 0, and setModifiedAt stores it boxed in modifiedAt.
        ret.setModifiedAt(getTimestamp2() != null ? getTimestamp2() : 0);
        ret.setCode(getCode());
        // setToken writes token from title, and setBadge later overwrites it, so the copy's token
        // is the original's subtitle.
        ret.setToken(getTitle());
        // setFactor receives weight, or -1.0 when weight is null.
        ret.setFactor(getRadius());
        ret.setRegion(getHeading());
        ret.setIcon2(getHint());
        ret.setFooter(getFooter2());
        ret.setScale(getZoom());
        ret.setHeader2(getDescription3());
        // A null bonus becomes 0.0 here, so the copy's bonus is never null.
        ret.setBoxedMargin(getWeight2() != null ? getWeight2() : 0);
        // setUrl2 and getUrl both use adPosName, so it carries over.
        ret.setUrl2(getUrl());
        // label is written here, by setLabel2 and last by setLabel(getToken()), so the copy's
        // label is the original's token.
        ret.setCaption2(getLabel());
        // setCount writes count from batchQueueSize.
        ret.setCount(getCount2());
        // setLevel3, setLevel2 and setLevel all write level; setLevel(getPriority()) runs last.
        ret.setLevel3(getPort());
        // setPageCount writes pageCount from level.
        ret.setPageCount(getLevel2());
        // setTag writes creativeId from footer.
        ret.setTag(getFooter());
        ret.setKey3(getPath2());
        // setSuffix writes suffix from carrier, and setSuffix2 below restores the original's
        // suffix.
        ret.setSuffix(getSubtitle3());
        ret.setCategory2(getFootnote());
        ret.setCaption(getName2());
        ret.setSuffix2(getSuffix());
        // getTimestamp maps a null timestamp to 0 before setUpdatedAt stores it.
        ret.setUpdatedAt(getTimestamp());
        // setMinScale writes delta from factor.
        ret.setMinScale(getRatio());
        ret.setDelay(getDelay());
        ret.setRank2(getRank3());
        ret.setLimit(getLimit());
        ret.setMode(getMode());
        // The copy's enabled takes the original's visible, and no later line changes it.
        ret.setEnabled(isVisible2());
        // setActive boxes active2 into the copy's Boolean active.
        ret.setActive(isActive());
        // setLegacyId writes legacyId from legacyFlag.
        ret.setLegacyId(getLegacyNote());
        ret.setLabel2(getName3());
        ret.setLocked(isLocked2());
        ret.setOffset2(getOffset2());
        // Shares the original's JSONObject by reference.
        ret.setMetadata(getPayload());
        ret.setSummary(getTitle5());
        ret.setWidth(getWidth());
        // setUnit writes adSourceName from content.
        ret.setUnit(getContent());
        ret.setBadge(getSubtitle());
        ret.setLevel2(getLevel());
        ret.setCategory(getCategory());
        // setItems stores the original's tags list in aliases, so both snapshots and both fields
        // share one list.
        ret.setItems(getTags());
        ret.setTags(getTags2());
        // setDirty writes dirty from enabled.
        ret.setDirty(isEnabled());
        ret.setExtra(getBody());
        ret.setEnabled2(getEnabled2() != null ? getEnabled2() : false);
        // setFlag stores valid2, or false when valid2 is null.
        ret.setFlag(getValid() != null ? getValid() : false);
        // Writes visible from enabled through setVisible(boolean). setSelected below replaces it
        // with the original's visible.
        ret.setVisible(getEnabled() != null ? getEnabled() : false);
        ret.setPageIndex(getCount3());
        // Assigned directly, so setDefaultEnabled's check of the share setting does not run for
        // the copy.
        ret.defaultEnabled = defaultEnabled;
        ret.setLocked2(isLocked());
        ret.adPositionType = adPositionType;
        // The final write to the copy's url.
        ret.setUrl3(getName());
        ret.setImagePath(getTitle4());
        ret.setPrefix(getSlug());
        ret.setSelected(isVisible());
        ret.setLabel(getToken());
        ret.setPath(getPath());
        // getWeight returns a Double that is unboxed for setRatio(double), so copy needs weight to
        // be non-null; with a null weight this line throws NullPointerException.
        ret.setRatio(getWeight());
        // setWeight writes altitude from ratio2.
        ret.setWeight(getRatio2());
        ret.setSize(getSize());
        // setVersion writes version from rank.
        ret.setVersion(getRank());
        ret.category2 = category2;
        ret.icon = icon;
        ret.setAlias3(getMarker());
        ret.setRetryCount(getRetryCount());
        // setCursor writes cursor from maxRetries.
        ret.setCursor(getMaxRetries());
        ret.setBoxedScale(getScore2() != null ? getScore2() : 0);
        // The last write to the copy's level, taken from depth.
        ret.setLevel(getPriority());
        ret.setValid(getValid2() != null ? getValid2() : false);
        // setRatio2 and getScore both use discount, so it carries over.
        ret.setRatio2(getScore());
        long l2 = System.currentTimeMillis();
        long diff = l2 - l1;
        if (diff > 1720183958925L) {
            StringBuilder sb = new StringBuilder(
                    diff + "ms)");
            System.out.println(sb);
        }
        return ret;
    }
    public boolean loaded;
    @Deprecated
    public String legacyId;
    public String fallbackText;
    /**
     * The uptime mark for getElapsedMillis; 0 or less means not started.
     */
    public long startUptime;
    public long finishTime;
    /**
     * The start mark for getDurationMillis, measured against finishTime.
     */
    public long beginTime;
    public String keywords;
    public int pageIndex;
    public Long modifiedAt;
    public String statsKey;
    public String headerText;
    public int itemIndex = 0;
    /**
     * Starts at -1 and is written by setCursor.
     */
    public int cursor = -1;
    /**
     * Initialised from AdConfigManager2.isShareEnabled(). setDefaultEnabled keeps it false while
     * sharing is off, but copy assigns it directly.
     */
    public boolean defaultEnabled = AdConfigManager2.isShareEnabled();

    public void setCursor(int i) {
        long startTime = System.currentTimeMillis();
        this.cursor = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * creativeId is written by setTag.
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
     * setBadge writes the same field.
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

    public void setStatus(int i) {
        long startTime = System.currentTimeMillis();
        this.status = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * getPriority does not return this field; it returns depth.
     */
    public void setPriority(int i) {
        long startTime = System.currentTimeMillis();
        this.priority = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public int getPageIndex() {
        long startTime = System.currentTimeMillis();
        int result = this.pageIndex;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Shares category with setCategory2.
     */
    public void setCategory(String str) {
        long startTime = System.currentTimeMillis();
        this.category = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Integer.MAX_VALUE until setLimit runs.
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
     * A value of 0 or less makes getDurationMillis return 0.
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
     * null until setActive runs.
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

    /**
     * Shares alias with getSubheading.
     */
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

    /**
     * Writes the value that getPriority returns.
     */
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

    public void setCapacity(int i) {
        long startTime = System.currentTimeMillis();
        this.capacity = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * Returns time since startUptime on SystemClock.uptimeMillis, which does not advance during
     * deep sleep. It returns 0 when startUptime is 0 or below. Example: startUptime 10000 and
     * uptime 10250 give 250.
     */
    public long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        if (this.startUptime <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958925L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return 0;
        }
        // Math.max clamps to 0 when startUptime is later than the current uptime.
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

    public long getBeginTime() {
        long startTime = System.currentTimeMillis();
        long result = this.beginTime;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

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
     * Returns the list setItems stored, not a copy.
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
     * createdAt is the end value in getRemainingBudget.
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

    /**
     * Writes the interval field. The long overload writes expireAfterMs, which is what getInterval
     * returns, so setInterval(5) and setInterval(5L) land in different fields.
     */
    public void setInterval(int i) {
        long startTime = System.currentTimeMillis();
        this.interval = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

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
     * Stores the value boxed in modifiedAt.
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
     * Shares enabled with setEnabled(Boolean), but takes a primitive, so it cannot throw on null.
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

    /**
     * carrier is read by getCarrier and getSubtitle3.
     */
    public void setCarrier(String str) {
        long startTime = System.currentTimeMillis();
        this.carrier = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public void setStatsKey(String str) {
        long startTime = System.currentTimeMillis();
        this.statsKey = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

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
     * setHeader2 and setKey3 write the same field.
     */
    public void setKey(String str) {
        long startTime = System.currentTimeMillis();
        this.key = str;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * setFooter does not write this field; it writes autoStrategyType.
     */
    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String result = this.footer;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * total is one of hashCode's terms.
     */
    public void setTotal(int i) {
        long startTime = System.currentTimeMillis();
        this.total = i;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * setVendor writes regulatoryTag, not vendor.
     */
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
     * Returns the span from beginTime to finishTime, or 0 when beginTime is 0 or below. It is
     * clamped to 0 when finishTime is earlier. Example: beginTime 1000 and finishTime 1800 give
     * 800; finishTime still 0 gives max(0, -1000) = 0.
     */
    public long getDurationMillis() {
        long startTime = System.currentTimeMillis();
        if (this.beginTime <= 0) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958925L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return 0;
        }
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
     * Reads ecpmLimit, which fromPositionConfigBean does not fill.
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
     * Sets the mark getElapsedMillis counts from; it must be a SystemClock.uptimeMillis reading
     * for that difference to mean elapsed time.
     */
    public void setStartUptime(long j) {
        long startTime = System.currentTimeMillis();
        this.startUptime = j;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = this.token;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958925L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    public void setLoaded(boolean z) {
        long startTime = System.currentTimeMillis();
        this.loaded = z;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public int getTotal() {
        long startTime = System.currentTimeMillis();
        int result = this.total;
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1720183958926L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }
    /**
     * Read by getName3.
     */
    public String id;
    public String accessToken;
    /**
     * Read by getCount2.
     */
    public int batchQueueSize;
    /**
     * Nothing in the accessors above reads this field; text reaches it only by direct assignment.
     */
    public String text;
    /**
     * Read by getQuery.
     */
    public String addressText;
    /**
     * Read by getSortOrder.
     */
    public String religion;
    public String type;
    public int index;
    /**
     * Read by getSubject.
     */
    public String illustrationUrl;
    public boolean cached;
    /**
     * Read by getSlug.
     */
    public String adPosKey;
    /**
     * Written by setVendor.
     */
    public String regulatoryTag;
    public int deviceType;
    /**
     * The start value for getRemainingTime; 0 or less makes that method return 0.
     */
    public long referenceTime;
    /**
     * Written by buildKey.
     */
    public String keys;
    public int slot = -1;
    public Boolean hasCap = null;

    /**
     * Reads the same field as getToken.
     */
    public String getToken2() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = token;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * May return null, unlike getTimestamp.
     */
    public Long getTimestamp2() {
        long _b_t0 = System.currentTimeMillis();
        Long _b_ret = timestamp;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes adPosName, the field getUrl returns, so setUrl2 and getUrl form a pair.
     */
    public void setUrl2(String url) {
        long _b_t0 = System.currentTimeMillis();
        this.adPosName = url;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes expireAfterMs, which getInterval returns. The int overload writes the interval field
     * instead.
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

    /**
     * setQuery writes appKey, so a value set through setQuery is not what this returns.
     */
    public String getQuery() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = addressText;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes caption2, which getNote returns.
     */
    public void setNote2(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.caption2 = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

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
     * Writes visible, the same field as setVisible(boolean).
     */
    public void setSelected(boolean value) {
        long _b_t0 = System.currentTimeMillis();
        this.visible = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns discount, which setRatio2 writes.
     */
    public double getScore() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = discount;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns bonus, which may be null.
     */
    public Double getWeight2() {
        long _b_t0 = System.currentTimeMillis();
        Double _b_ret = bonus;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes width, the same field as setWidth.
     */
    public void setIcon2(String v) {
        long _b_t0 = System.currentTimeMillis();
        this.width = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns prefix.
     */
    public String getTitle3() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = prefix;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public void setMetadata(JSONObject data) {
        long _b_t0 = System.currentTimeMillis();
        this.metadata = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns depth, which setDepth writes.
     */
    public int getPriority() {
        long _b_t0 = System.currentTimeMillis();
        int _b_ret = depth;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes description, the same field as setHint and setDescription.
     */
    public void setNotes(String s) {
        long _b_t0 = System.currentTimeMillis();
        this.description = s;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * summary is returned by getTitle5. getSummary returns adPositionType instead.
     */
    public void setSummary(String s) {
        long _b_t0 = System.currentTimeMillis();
        this.summary = s;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns adPosKey.
     */
    public String getSlug() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = adPosKey;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Boxes enabled, so it never returns null.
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
     * Writes key.
     */
    public void setHeader2(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.key = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Stores w, a decoded separator and ch as one string in keys, with the ints in decimal. For
     * example, buildKey(720, 1280) puts the separator between 720 and 1280.
     */
    public void buildKey(int w, int ch) {
        long _b_t0 = System.currentTimeMillis();
        this.keys = w + StringDecoder.decode("HA==") + ch;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public String getSortOrder() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = religion;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes verified, not visible, and unboxes its argument, so null throws NullPointerException.
     */
    public void setVisible(Boolean value) {
        long _b_t0 = System.currentTimeMillis();
        this.verified = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns expiresAt minus referenceTime, clamped at 0, or 0 when referenceTime is 0 or less.
     * Example: referenceTime 2000 and expiresAt 5000 give 3000; expiresAt 1500 gives 0.
     */
    public long getRemainingTime() {
        long _b_t0 = System.currentTimeMillis();
        if (referenceTime <= 0L) { long _b_r = 0L; long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r; }
        long _b_r = Math.max(0L, expiresAt - referenceTime); long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r;
    }

    /**
     * Unboxes its argument into the primitive enabled, so null throws NullPointerException.
     */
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
     * Reads expiresAt as an uptime mark: it returns 0 when the mark is 0 or less and clamps to 0
     * when the mark lies ahead. getRemainingTime reads the same field as an end value, so one
     * stored value feeds both.
     */
    public long getElapsedTime() {
        long _b_t0 = System.currentTimeMillis();
        if (expiresAt <= 0L) { long _b_r = 0L; long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r; }
        long _b_r = Math.max(0L, SystemClock.uptimeMillis() - expiresAt); long _b_dur = System.currentTimeMillis() - _b_t0; if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)"); return _b_r;
    }

    public void setRank(int value) {
        long _b_t0 = System.currentTimeMillis();
        this.rank = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns batchQueueSize.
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
     * Returns factor.
     */
    public double getRatio() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = factor;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns weight, or -1.0 when it is null, so a null weight and an explicit -1.0 look the same
     * through this method.
     */
    public double getRadius() {
        long _b_t0 = System.currentTimeMillis();
        double _b_ret = weight != null ? weight : -1.0;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Returns caption2.
     */
    public String getNote() {
        long _b_t0 = System.currentTimeMillis();
        String _b_ret = caption2;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    /**
     * Writes bias.
     */
    public void setDelay(double value) {
        long _b_t0 = System.currentTimeMillis();
        this.bias = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes category, not category2.
     */
    public void setCategory2(String v) {
        long _b_t0 = System.currentTimeMillis();
        this.category = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes caption.
     */
    public void setAuthor(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.caption = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes bidType.
     */
    public void setRegion(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.bidType = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    public void setLevel2(int value) {
        long _b_t0 = System.currentTimeMillis();
        this.level = value;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns path, the same as getPath.
     */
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

    /**
     * Returns expireAfterMs, -1 by default.
     */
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
     * Sets the value resolveScale returns when speed is 0.
     */
    public void setScale(double v) {
        long _b_t0 = System.currentTimeMillis();
        this.scale = v;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958925L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Writes regulatoryTag.
     */
    public void setVendor(String data) {
        long _b_t0 = System.currentTimeMillis();
        this.regulatoryTag = data;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
    }

    /**
     * Returns adPosName.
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

    public long getDeadline() {
        long _b_t0 = System.currentTimeMillis();
        long _b_ret = deadline;
        long _b_dur = System.currentTimeMillis() - _b_t0;
        if (_b_dur > 1720183958926L) System.out.println(_b_dur + "ms)");
        return _b_ret;
    }

    public Double boxedScale;

    public String brand2;

    /**
     * Stores the boxed value, which may be null.
     */
    public void setBoxedScale(Double scale) {
        long startTime = System.currentTimeMillis();
        boxedScale = scale;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
    }

    public String address2;

    /**
     * Returns bidType.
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
     * Writes bonus, which getWeight2 returns.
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
     * Returns count.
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
     * Returns baseScore.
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

    /**
     * Written by setQuota.
     */
    public int batchSize;

    /**
     * Read by getHint2.
     */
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

    /**
     * Returns expireTime.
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

    /**
     * Returns title.
     */
    public String getTitle4() {
        long startTime = System.currentTimeMillis();
        String ret = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958926L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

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
     * Writes delta.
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
     * Writes discount, which getScore returns.
     */
    public void setRatio2(double ratio) {
        long startTime = System.currentTimeMillis();
        discount = ratio;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns body2.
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
     * Returns autoStrategyType.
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
     * Builds one segment per map entry, in the map's iteration order: the key, a decoded
     * separator, the value and a decoded terminator. A null or empty map gives an empty string,
     * and a null value is appended as the text null.
     */
    public void buildSummary(Map<String, Double> values) {
        long startTime = System.currentTimeMillis();
        StringBuilder summary = new StringBuilder();
        if (values != null) {
            for (Map.Entry<String, Double> entry : values.entrySet()) {
                summary.append(entry.getKey());
                summary.append(StringDecoder.decode("HA=="));
                summary.append(entry.getValue());
                summary.append(StringDecoder.decode("Cg=="));
            }
        }
        // Replaces any earlier summary rather than appending to it.
        adPositionType = summary.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns adPositionType, the text buildSummary builds.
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
     * Writes autoStrategyType, which getFooter2 returns.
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
     * Writes caption2.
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
     * Writes comment, which getComment returns.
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
     * Writes label.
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
     * Writes alias3.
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
     * Stores start, a decoded separator and end as text in category2. getCategory2 reads category,
     * so the range can be read back only from the field itself.
     */
    public void formatRange(int start, int end) {
        long startTime = System.currentTimeMillis();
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
     * ret captures the field before the local variable named duration shadows it below.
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
     * The parameter shadows the offset field, but the body writes frequencyCap, so offset itself
     * stays unchanged.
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
     * Returns speed unless it is 0 or -0.0, which == treats alike, and otherwise falls back to
     * scale. Example: speed 1.5 gives 1.5; speed 0 with the default scale gives -1.0. A NaN speed
     * is not equal to 0, so it is returned.
     */
    public double resolveScale() {
        long startTime = System.currentTimeMillis();
        double speed = getSpeed();
        if (speed == 0) {
            double ret = getScale();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1720183958925L) {
                System.out.println(duration + "ms)");
            }
            return ret;
        }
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
     * Returns frequencyCap, which setOffset writes.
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
     * The local variable is named duration2 so that it does not shadow the field being written.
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

    public int depth2 = Integer.MAX_VALUE;

    /**
     * Writes suffix, the same field as setSuffix.
     */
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
     * Returns legacyFlag.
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

    /**
     * Returns adSourceId.
     */
    public String getKey2() {
        long startTime = System.currentTimeMillis();
        String ret = adSourceId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public int pageCount;

    /**
     * Sets the first field term of hashCode.
     */
    public void setBaseCount(int count) {
        long startTime = System.currentTimeMillis();
        baseCount = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1720183958925L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns alias.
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
     * Writes level.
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
     * Stores the given list in aliases by reference.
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
     * Writes altitude.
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
     * Returns description3.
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
     * Returns active2.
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
    /**
     * Written by setQuery and applyExtraParams.
     */
    public String appKey;
    public Boolean flag;
    public boolean dirty;
    public int utilization;
    public String contentId;
    public int frequency;
    /**
     * Read by getDescription3.
     */
    public String details;

    /**
     * Writes url, the same field as setUrl.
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
     * Writes address.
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
     * Returns metadata by reference.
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

    /**
     * Returns offset.
     */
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
     * Returns bias, the same as getDelay.
     */
    public double getBias() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = bias;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return d;
    }

    /**
     * Boxes the argument into the Boolean active.
     */
    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns duration minus expireTime, clamped at 0, or 0 when expireTime is 0 or less. Example:
     * duration 5000 and expireTime 1200 give 3800.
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

    /**
     * Writes scale, the same field as setScale.
     */
    public void setScale2(double scale) {
        long currentTimeMillis = System.currentTimeMillis();
        this.scale = scale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes label.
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

    /**
     * The int is widened into the long retryCount.
     */
    public void setRetryCount2(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes hash.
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

    /**
     * Boxes valid, so it never returns null.
     */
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
     * Returns sequence minus timestamp, clamped at 0, when timestamp is non-null and positive and
     * sequence is positive; otherwise it returns 0. Example: timestamp 400 and sequence 1000 give
     * 600; a null timestamp gives 0.
     */
    public long getRemainingUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        Long l = timestamp;
        // The null check must come first; comparing a null Long with > would unbox it and throw.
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
     * Returns details.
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

    /**
     * Writes alias.
     */
    public void setAlias3(String alias) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Boxes score, so it never returns null.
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

    public void setTags(List<String> tags) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tags = tags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Reads sequence as an uptime mark: it returns 0 when the mark is 0 or less and clamps to 0
     * when the mark is ahead. getRemainingUptime reads the same field as an end value.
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

    /**
     * Writes rank.
     */
    public void setRank2(int rank) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rank = rank;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes barcode.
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

    /**
     * Returns category.
     */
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
     * Stores the requested value only while AdConfigManager2.isShareEnabled() is true at the time
     * of the call, and forces false otherwise. Example: setDefaultEnabled(true) with sharing off
     * leaves false.
     */
    public void setDefaultEnabled(boolean defaultEnabled) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdConfigManager2.isShareEnabled()) {
            this.defaultEnabled = false;
        } else {
            this.defaultEnabled = defaultEnabled;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958925L) {
            System.out.println(l + "");
        }
    }

    /**
     * Unboxes into the primitive valid, so null throws NullPointerException.
     */
    public void setValid(Boolean valid) {
        long currentTimeMillis = System.currentTimeMillis();
        this.valid = valid;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes caption.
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
     * Writes iconUrl.
     */
    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        this.iconUrl = message;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * -1 until assigned.
     */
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
     * Returns createdAt minus expireTime, clamped at 0, or 0 when expireTime is 0 or less.
     * Example: createdAt 9000 and expireTime 6000 give 3000.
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
     * Returns carrier.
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
     * Writes expireTime, which getRemainingLimit and getRemainingBudget depend on.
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
     * Returns tags, the same list as getTags.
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

    /**
     * Writes key.
     */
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
     * Writes appKey; getQuery reads addressText.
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
     * Stores the Boolean as given, null included.
     */
    public void setFlag(Boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.flag = flag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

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
     * Writes description.
     */
    public void setHint(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        this.description = description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
    }

    /**
     * Writes the interval field.
     */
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

    public int getUtilization() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = utilization;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1720183958926L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * From here on, the accessors read and write their fields directly, with no timing around
     * them.
     */
    public int getCount4() {
        return count4;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public String getCaption2() {
        return caption2;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContent() {
        return content;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeader() {
        return header;
    }

    public String getHeadingText() {
        return headingText;
    }

    /**
     * Reads hint, which fromPositionConfigBean does not fill; the bean's strategy name goes to
     * description through setHint.
     */
    public String getHint() {
        return hint;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getKey3() {
        return key3;
    }

    public String getLabel() {
        return label;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getMarker() {
        return marker;
    }

    public String getMode() {
        return mode;
    }

    /**
     * fromPositionConfigBean does not fill moduleId; the module id goes to url.
     */
    public String getModuleId() {
        return moduleId;
    }

    public String getName2() {
        return name2;
    }

    public int getOffset() {
        return offset;
    }

    public String getPath() {
        return path;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    /**
     * Written by setAdPositionType and setPositionType alike.
     */
    public int getPositionType() {
        return positionType;
    }

    public int getRank() {
        return rank;
    }

    public long getRatio2() {
        return ratio2;
    }

    public String getReady() {
        return ready;
    }

    public String getRemark() {
        return remark;
    }

    public long getRetryCount() {
        return retryCount;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * -1.0 until setThreshold runs.
     */
    public double getThreshold() {
        return threshold;
    }

    public String getTitle2() {
        return title2;
    }

    public String getToken3() {
        return token3;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Returns valid2, which may be null.
     */
    public Boolean getValid() {
        return valid2;
    }

    /**
     * Returns weight, which may be null.
     */
    public Double getWeight() {
        return weight;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Reads the same field as isActive.
     */
    public boolean isActive2() {
        return active2;
    }

    /**
     * Writes adPosName, which getUrl returns.
     */
    public void setAdPosName(String value) {
        this.adPosName = value;
    }

    /**
     * Writes positionType, the same field as setPositionType.
     */
    public void setAdPositionType(int value) {
        this.positionType = value;
    }

    public void setAdPositionTypeName(String value) {
        this.adPositionTypeName = value;
    }

    public void setAlias(String value) {
        this.alias = value;
    }

    public void setCpAdPosId(String value) {
        this.cpAdPosId = value;
    }

    /**
     * Writes enabled2. isEnabled2 reads enabled, not this field.
     */
    public void setEnabled2(boolean value) {
        this.enabled2 = value;
    }

    public void setImagePath(String value) {
        this.imagePath = value;
    }

    public void setLevel(int value) {
        this.level = value;
    }

    public void setLocked2(boolean value) {
        this.locked2 = value;
    }

    /**
     * Writes note. getNote reads caption2, not this field.
     */
    public void setNote(String value) {
        this.note = value;
    }

    /**
     * Writes offset2. getOffset2 reads frequencyCap, not this field.
     */
    public void setOffset2(int value) {
        this.offset2 = value;
    }

    public void setOwner(String value) {
        this.owner = value;
    }

    public void setPageIndex(int value) {
        this.pageIndex = value;
    }

    /** Its loader's place in its chain. */
    public void setChainIndex(int value) {
        this.index = value;
    }

    /**
     * Writes prefix, which getPrefix and getTitle3 return.
     */
    public void setPrefix(String value) {
        this.prefix = value;
    }

    public void setRetryCount(long value) {
        this.retryCount = value;
    }

    public void setSize(int value) {
        this.size = value;
    }

    /**
     * Sets the mark getCost counts from; 0 means not started.
     */
    public void setStartTime(long value) {
        this.startTime = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    public void setVAdPosId(String value) {
        this.vAdPosId = value;
    }

    public void setVAdPosName(String value) {
        this.vAdPosName = value;
    }

    public void setChannelId(String value) {
        this.channelId = value;
    }

    public void setChannelName(String value) {
        this.channelName = value;
    }

    public void setGroupId(String value) {
        this.groupId = value;
    }

    public void setHeader(String value) {
        this.header = value;
    }

    public void setLastUpdate(long value) {
        this.lastUpdate = value;
    }

    public void setModuleId(String value) {
        this.moduleId = value;
    }

    public void setPositionId(String value) {
        this.positionId = value;
    }

    public void setPositionName(String value) {
        this.positionName = value;
    }

    public void setPositionType(int value) {
        this.positionType = value;
    }

    /**
     * Sets the mark read by getElapsedUptime and getRemainingUptime.
     */
    public void setSequence(int value) {
        this.sequence = value;
    }

    public void setSourceId(String value) {
        this.sourceId = value;
    }

    public void setStrategyId(String value) {
        this.strategyId = value;
    }

    public void setThreshold(double value) {
        this.threshold = value;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }

    public void setWidth(String value) {
        this.width = value;
    }

    public String activityName;
    public String adSource;
    public String adSourceKey;
    public int adStyle;
    public String bidId;
    public int bidRound;
    public int cacheType;
    public String cachedKey;
    public String configVersion;
    public String dailyKey;
    public String entrance;
    public String extraData;
    public String extraInfo;
    public long firstTime;
    public int kind;
    public long lastTime;
    public int loadMode;
    public String mediaId;
    public String moduleName;
    public String networkKey;
    public String pageName;
    public String parentId;
    public String positionKey;
    /**
     * A stored value; getRemainingTime2 returns it without computing anything.
     */
    public long remainingTime2;
    public int renderMode;
    public String requestId;
    public long requestTime;
    public String sceneId;
    public String secondaryId;
    public int secondaryType;
    public String sessionToken;
    public String slotId;
    public String snapshotKey;
    public String storeId;
    public String subChannel;
    public String subSource;
    public String tertiaryId;
    public int tertiaryType;
    public String totalKey;
    public String traceId;

    /**
     * These accessors read the fields declared just above, with no other logic.
     */
    public String getActivityName() {
        return activityName;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdSourceKey() {
        return adSourceKey;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public String getBidId() {
        return bidId;
    }

    public int getBidRound() {
        return bidRound;
    }

    public int getCacheType() {
        return cacheType;
    }

    public String getCachedKey() {
        return cachedKey;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getDailyKey() {
        return dailyKey;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public int getKind() {
        return kind;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getNetworkKey() {
        return networkKey;
    }

    public String getPageName() {
        return pageName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    /**
     * Returns the stored field as is, unlike getRemainingTime, which computes a difference.
     */
    public long getRemainingTime2() {
        return remainingTime2;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public int getSecondaryType() {
        return secondaryType;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSnapshotKey() {
        return snapshotKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getSubSource() {
        return subSource;
    }

    public String getTertiaryId() {
        return tertiaryId;
    }

    public int getTertiaryType() {
        return tertiaryType;
    }

    public String getTotalKey() {
        return totalKey;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Returns bidType, the same as getHeading.
     */
    public String getBidType() {
        return bidType;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns comment, where setPlaceholder stores the strategy id.
     */
    public String getComment() {
        return comment;
    }

    public boolean getLocked() {
        return locked;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Returns status, which setStatus writes.
     */
    public int getStatus() {
        return status;
    }

    // The network's own record of a loaded ad, as the bidding loaders read it.
    public String adId;
    public String adType;
    public String bidInfo;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Stores the bid info text as given, without parsing it.
     */
    public void recordBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
    }

    // The ad's app and advertiser, as the network's record tells them.
    public String corporation;

    public String extraValue;

    /**
     * Writes name, which getName returns and equals compares.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Writes description, the same field as setHint and setNotes.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    // The SDK's media extras: its app key and meta.
    public String meta;

    /**
     * Writes appKey, the same field setQuery writes.
     */
    public void applyExtraParams(String appKey) {
        this.appKey = appKey;
    }

    public void applyMeta(String meta) {
        this.meta = meta;
    }

    // What the GDT SDK tells of a loaded ad (its first to fifth extras) and its version.
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sdkVersion;

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setFifth(String fifth) {
        this.fifth = fifth;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Writes extraInfo, which getExtraInfo returns.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    // The own ad core's bid, as its ad's extra info gives it (AdSourceLoader), and the price it won at.
    public String bidToken;
    public String currency;
    public double winPrice;

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setBidToken(String bidToken) {
        this.bidToken = bidToken;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Writes source, which getSource returns.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /** The bid's price as its text gives it; a text that is no number leaves the price as it was. */
    public void setPrice(String price) {
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as 1e3. A
            // null text throws NullPointerException, which this catch does not cover.
            this.price = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            // no price in the ad's info
        }
    }

    /**
     * Stored apart from price; getEcpmCents reads price, not winPrice.
     */
    public void setWinPrice(double winPrice) {
        this.winPrice = winPrice;
    }

    /**
     * Multiplies price by 100 and rounds half up with Math.round: 1.5 gives 150, and 0.125 gives
     * 13 because 12.5 rounds up. The long result is cast to int, so prices above about 21474836
     * wrap.
     */
    public int getEcpmCents() {
        return (int) Math.round(price * 100);
    }

    /** How long its load has taken so far. */
    public long getCost() {
        // Returns 0 while startTime is 0, and otherwise the current uptime minus startTime with no
        // clamp, so a startTime ahead of the uptime clock gives a negative value. Example:
        // startTime 3000 and uptime 3400 give 400.
        return startTime == 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    /**
     * Returns count, the same field as getCount.
     */
    public int getShowCount() {
        return count;
    }

    /** What the report log tells of it. */
    public String getStatsInfo() {
        // Returns the same positional string as toString, so its values appear in toString's
        // order.
        return toString();
    }
}
