package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告位置配置快照 - 存储从 PositionConfigBean 提取的数据
 */
public class AdPositionSnapshot extends BaseSettings {
    /**
     * These keys are decoded once during class initialization; if StringDecoder throws here, the
     * class fails to load and every later use of AdPositionSnapshot fails too.
     */
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode("AA==");
    public static final String CP_AD_POS_ID_ALT_KEY = StringDecoder.decode("AQ==");
    public static final String AD_POS_NAME_KEY = StringDecoder.decode("Aw==");
    public static final String AD_POSITION_TYPE_KEY = StringDecoder.decode("Ag==");
    public static final String AD_POSITION_TYPE_NAME_KEY = StringDecoder.decode("BQ==");
    public static final String STG_ID_KEY = StringDecoder.decode("BA==");
    public static final String CROWD_ID_KEY = StringDecoder.decode("Bw==");
    public static final String MODULE_ID_KEY = StringDecoder.decode("Bg==");
    public static final String ECPM_LIMIT_KEY = StringDecoder.decode("AA==");
    public static final String V_AD_POS_ID_KEY = StringDecoder.decode("AQ==");
    public static final String V_AD_POS_NAME_KEY = StringDecoder.decode("UgFA");
    public static final String KEY_TAG = StringDecoder.decode("QgFA");
    public static final String MODULE_NAME_KEY = StringDecoder.decode("UgFQ");

    public String alias;
    public String title;
    public String subtitle;
    public String caption;
    public double score;
    public boolean visible;
    public String summary;
    public boolean enabled;
    public double baseScore;
    public double factor;
    public String note;
    @Deprecated
    public String legacyText;
    public long duration;
    public String hint;
    public String message;
    public String detail;
    public String source;
    public String target;
    public JSONObject metadata;
    public String origin;
    public Boolean active;
    public String channel;
    public String scene;
    public String page;
    public String path;
    public int count;
    public long delay;
    public long interval;
    public int total;
    public String route;
    public long period;
    public String scheme;
    public long createdAt;
    public boolean autoPlay;
    public String format;
    public int level;
    public String style;
    public Boolean selected;
    public String theme;
    public String locale;
    public long updatedAt;
    public boolean locked;
    public int depth;
    public String region;
    public String version;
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
    public int sequence;
    public String heading;
    public boolean debugMode;
    public String extra;
    public String payload;
    public String token;
    public String reference;
    public String handle;
    public int number;
    public double bias;
    public String slug;
    public boolean hidden;
    public String marker;
    public String memo;
    public String comment;
    public String content;
    public int rank;
    public List<String> items;
    public int priority;
    public Boolean checked;
    public int quota;
    public int amount;
    public String body;
    public String category;
    public String group;
    public String code;
    public Long timestamp;
    public int order;
    public String mode;
    public int width;
    public String status;
    public Double weight;
    public String prefix;
    public String suffix;
    public long expiresAt;
    public String keyword;
    public String domain;
    public String brand;
    public int height;
    public String carrier;
    public int span;
    public String address;
    public Double rate;
    public double delta;
    /**
     * These fields start at -1, Integer.MAX_VALUE or null rather than the Java defaults, so code
     * reading an unassigned field sees these values, not zero.
     */
    public long offset = -1L;
    public double scale = -1.0;
    public double ratio = -1.0;
    public double threshold = -1.0;
    public double margin = -1.0;
    public int counter = 0;
    public int limit = Integer.MAX_VALUE;
    public int frequencyCap = -1;
    public int position = -1;
    public Boolean preferred = null;
    /**
     * Read from AdConfigManager2 once, when each instance is constructed, so a snapshot keeps the
     * validity seen at creation rather than tracking later changes.
     */
    public boolean configValid = AdConfigManager2.isConfigValid();

    /**
     * Builds a new snapshot by copying values from the bean at call time. There is no null check,
     * so a null bean throws NullPointerException on the first getter.
     */
    public static AdPositionSnapshot fromPositionConfigBean(PositionConfigBean positionConfigBean) {
        // Timing uses the wall clock, so a system clock change during the copy can make elapsed
        // negative or larger than the real duration.
        long startTime = System.currentTimeMillis();

        AdPositionSnapshot snapshot = new AdPositionSnapshot();

        // 基础 ID 信息
        snapshot.setCpAdPosId(positionConfigBean.getCpAdPosId());
        snapshot.setVAdPosId(positionConfigBean.getVAdPosId());
        snapshot.setVAdPosName(positionConfigBean.getVadPosName());
        snapshot.setAdPosName(positionConfigBean.getAdPosName());
        snapshot.setAdPositionType(positionConfigBean.getAdPositionType());
        snapshot.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        // Setter names here do not match the bean getters, for example the strategy id goes
        // through setPlaceholder and its name through setHint; keep this mapping when reading
        // fields back.
        snapshot.setPlaceholder(positionConfigBean.getStgId());
        snapshot.setHint(positionConfigBean.getStgName());

        snapshot.setAuthor(positionConfigBean.getCrowdId());
        snapshot.setUrl(positionConfigBean.getModuleId());
        snapshot.setLabel3(positionConfigBean.getModuleName());
        snapshot.setLimit(positionConfigBean.getEcpmLimit());
        snapshot.setRank2(positionConfigBean.getShowLimit());

        snapshot.setDirty(positionConfigBean.isConfigFromCache());
        snapshot.setFlag(positionConfigBean.isUsePresetCache());
        snapshot.setPrefix(positionConfigBean.getUseLocalStgReason());
        snapshot.setVisible(positionConfigBean.isAlgStrategy());

        Map<String, Double> predictEcpmMap = positionConfigBean.getPredictEcpmMap();
        snapshot.buildSummary(predictEcpmMap);
        snapshot.setUrl3(positionConfigBean.getPredictId());
        // Both setters receive the same autoStrategyType value, so retryCount and cursor are equal
        // right after this copy.
        snapshot.setRetryCount(positionConfigBean.getAutoStrategyType());
        snapshot.setCursor(positionConfigBean.getAutoStrategyType());

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1720183958925L) {
            System.out.println(elapsed + "ms)");
        }

        return snapshot;
    }
}
