/*
 * Holds the settings of one ad position and makes a new instance that carries this one's values
 * over. Key-name constants are built once, when the class is initialized, by passing encoded
 * literals to COBEJSEDECODER.decode. Most state lives in public fields declared here and in
 * BaseSettings, whose getters and setters copy() calls. copy() reads each value through a getter
 * on this object and passes it to a setter on a fresh instance. It then measures how long the copy
 * took.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSnapshot extends BaseSettings {

    /**
     * These constants are set when the class is initialized. Each one's value depends only on what
     * COBEJSEDECODER.decode returns for its literal.
     */
    public static final String CP_AD_POS_ID_KEY = COBEJSEDECODER.decode("AA==");
    public static final String CP_AD_POS_ID_ALT_KEY = COBEJSEDECODER.decode("AQ==");
    public static final String AD_POS_NAME_KEY = COBEJSEDECODER.decode("Aw==");
    public static final String AD_POSITION_TYPE_KEY = COBEJSEDECODER.decode("Ag==");
    public static final String AD_POSITION_TYPE_NAME_KEY = COBEJSEDECODER.decode("BQ==");
    public static final String STG_ID_KEY = COBEJSEDECODER.decode("BA==");
    public static final String CROWD_ID_KEY = COBEJSEDECODER.decode("Bw==");
    public static final String MODULE_ID_KEY = COBEJSEDECODER.decode("Bg==");
    public static final String ECPM_LIMIT_KEY = COBEJSEDECODER.decode("AA==");
    public static final String V_AD_POS_ID_KEY = COBEJSEDECODER.decode("AQ==");
    public static final String V_AD_POS_NAME_KEY = COBEJSEDECODER.decode("UgFA");
    public static final String MODULE_NAME_KEY = COBEJSEDECODER.decode("UgFQ");
    /**
     * These public fields have no accessors in this class, so any code holding the object can read
     * or change them directly. Of the fields declared here, copy() assigns only adPositionType
     * directly.
     */
    public String label;
    public String hint2;
    public String legacyFlag;
    public String adPosName;
    public double ecpmLimit;
    public boolean enabled;
    public String adPositionType;
    public boolean enabled2;
    public double amount;
    public double rate;
    public String host;
    /**
     * The field still behaves like the others. Code that uses it gets deprecation warnings from
     * the compiler.
     */
    @Deprecated
    public String alias;
    public long createdAt;
    public String tooltip;
    public String description;
    public String summary;
    public String url;
    public JSONObject metadata;
    public String imageUrl;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. The primitive active2
     * defaults to false instead.
     */
    public Boolean active;
    public String autoStrategyType;
    public String adSourceName;
    public String adSourceId;
    public String key;
    public long expireTime;
    public long expiresAt;
    public int capacity;
    public String brand;
    public long sequence;
    public String endTimeText;
    public long endTime;
    public boolean active2;
    public int level;
    public String abbrev;
    public Boolean active3;
    public String group;
    public String description2;
    public long cacheTime;
    public boolean debugMode;
    public int count2;
    public String appId;
    public String caption2;
    /**
     * Only the reference is held here. The list itself may be shared with whoever set it.
     */
    public List<String> tags;
    public String badgeColor;
    public String subtitleText;
    public int count3;
    public boolean visible;
    public String iconUrl;
    public String content;
    public int size;
    public int depth;
    public String description3;
    public boolean locked;
    public String body;
    public String creativeId;
    public String token;
    public String prefix;
    public String bidType;

    /**
     * Builds a new instance and transfers state one value at a time, as getter and setter pairs
     * inherited from BaseSettings. The new object has only the values that these calls and the
     * direct assignments below give it.
     */
    public AdPositionSnapshot copy() {
        // This timestamp is taken before any copying, so the measured time covers the whole
        // transfer.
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
        ret.setThreshold(getThreshold());
        ret.setPositionId(getPositionId());
        ret.setStrategyId(getStrategyId());
        ret.setModuleId(getModuleId());
        // From here on, getter and setter names often differ. Each setter gets whatever the getter
        // on the same line returns, so renaming or reordering either side must keep that pairing.
        ret.setNotes(getHint2());
        ret.setPlaceholder(getToken2());
        ret.setHint(getDescription());
        ret.setAuthor(getHost());
        ret.setUrl(getAlias());
        ret.setLabel3(getTooltip());
        ret.setBaseCount(getBaseCountValue());
        ret.setHeader(getHeader());
        ret.setLink(getContent2());
        ret.setMessage(getSubject());
        ret.setInterval(getInterval());
        ret.setPriority(getOffset3());
        ret.setQuota(getTotal());
        ret.setQuery(getSortOrder());
        ret.setRetryCount2(getCount());
        ret.setNote2(getNote());
        ret.setDetail(getHelpText());
        ret.setIcon(getBadgeColor());
        ret.setRegion2(getPrefix());
        ret.setSequence(getCount4());
        ret.setAlias(getSubheading());
        ret.setSortKey(getTitle2());
        ret.setHeader3(getCaption());
        ret.setKey2(getKey2());
        ret.setRank(getRank2());
        ret.setSpeed(getSpeed());
        ret.setScale2(getScale());
        ret.setAlias2(getTitle3());
        ret.setSubtitle(getSummary2());
        ret.setNote(getDescription2());
        ret.setKey(getKey());
        ret.setOwner(getSubtitle2());
        ret.setSpent(getTimestamp3());
        ret.setDuration(getDuration2());
        ret.setStartTime(getDuration());
        ret.setOffset(getOffset());
        ret.setInterval2(getDeadline());
        ret.setLastUpdate(getLastUpdate());
        // This conditional mixes a boxed value with the int literal 0, so the result is a
        // primitive and a null getter result becomes 0. For example, null gives 0 and 42 gives 42.
        ret.setModifiedAt(getTimestamp2() != null ? getTimestamp2() : 0);
        ret.setCode(getCode());
        ret.setToken(getTitle());
        ret.setFactor(getRadius());
        ret.setRegion(getHeading());
        ret.setIcon2(getHint());
        ret.setFooter(getFooter2());
        ret.setScale(getZoom());
        ret.setHeader2(getDescription3());
        // This uses the same null-to-zero conditional as setModifiedAt, so a null weight never
        // reaches the setter.
        ret.setBoxedMargin(getWeight2() != null ? getWeight2() : 0);
        ret.setUrl2(getUrl());
        ret.setCaption2(getLabel());
        ret.setCount(getCount2());
        ret.setLevel3(getPort());
        ret.setPageCount(getLevel2());
        ret.setTag(getFooter());
        ret.setKey3(getPath2());
        ret.setSuffix(getSubtitle3());
        ret.setCategory2(getFootnote());
        ret.setCaption(getName2());
        ret.setSuffix2(getSuffix());
        ret.setUpdatedAt(getTimestamp());
        ret.setMinScale(getRatio());
        ret.setDelay(getDelay());
        ret.setRank2(getRank3());
        ret.setLimit(getLimit());
        ret.setMode(getMode());
        ret.setEnabled(isVisible2());
        ret.setActive(isActive());
        ret.setLegacyId(getLegacyNote());
        ret.setLabel2(getName3());
        ret.setLocked(isLocked2());
        ret.setOffset2(getOffset2());
        ret.setMetadata(getPayload());
        ret.setSummary(getTitle5());
        ret.setWidth(getWidth());
        ret.setUnit(getContent());
        ret.setBadge(getSubtitle());
        ret.setLevel2(getLevel());
        ret.setCategory(getCategory());
        ret.setItems(getTags());
        ret.setTags(getTags2());
        ret.setDirty(isEnabled());
        ret.setExtra(getBody());
        // A null Boolean from the getter becomes false here. For example, if getEnabled2() returns
        // null, setEnabled2(false) is called. The next two lines treat getValid() and getEnabled()
        // the same way.
        ret.setEnabled2(getEnabled2() != null ? getEnabled2() : false);
        ret.setFlag(getValid() != null ? getValid() : false);
        ret.setVisible(getEnabled() != null ? getEnabled() : false);
        ret.setPageIndex(getCount3());
        // These fields are assigned directly instead of through a setter, so any logic a setter
        // might run is skipped for them. Any object they refer to ends up shared by both
        // instances.
        ret.defaultEnabled = defaultEnabled;
        ret.setLocked2(isLocked());
        ret.adPositionType = adPositionType;
        ret.setUrl3(getName());
        ret.setImagePath(getTitle4());
        ret.setPrefix(getSlug());
        ret.setSelected(isVisible());
        ret.setLabel(getToken());
        ret.setPath(getPath());
        ret.setRatio(getWeight());
        ret.setWeight(getRatio2());
        ret.setSize(getSize());
        ret.setVersion(getRank());
        ret.category2 = category2;
        ret.icon = icon;
        ret.setAlias3(getMarker());
        ret.setRetryCount(getRetryCount());
        ret.setCursor(getMaxRetries());
        // A null score is passed as 0, just as with the other boxed numbers above.
        ret.setBoxedScale(getScore2() != null ? getScore2() : 0);
        ret.setLevel(getPriority());
        ret.setValid(getValid2() != null ? getValid2() : false);
        ret.setRatio2(getScore());
        // The elapsed time is taken in milliseconds after the last copy step.
        long l2 = System.currentTimeMillis();
        long diff = l2 - l1;
        if (diff > 1720183958925L) {
            StringBuilder sb = new StringBuilder(
                    diff + "ms)");
            System.out.println(sb);
        }
        // The new instance is returned whether or not the timing branch printed anything.
        return ret;
    }
}
