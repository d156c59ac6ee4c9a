/*
 * A bean of boxed and reference fields with getters only and no setters or constructor arguments,
 * so the code here leaves every field null. Callers must null-check each value, including the
 * nested Info, before using it.
 */
package unnamed;

/** A house ad's bid record: the ad's info, its source and author. */
public class AdData3 {
    /**
     * Boxed, so a missing count reads null rather than 0, and unboxing it into an int would throw.
     */
    private Integer count;
    private Info info;
    private AuthorModel source;
    private AuthorModel author;
    private Object extra;
    /**
     * Null when absent; unboxing a null bid price throws NullPointerException.
     */
    private Double bidPrice;
    private String slotId;
    private String creativeId;
    private Integer posType;
    private Integer renderType;
    private String appName;
    private String materialId;
    private String bidId;
    private String sessionId;
    private String extraInfo;
    private String landUrl;
    /**
     * Also a boxed Double, with the same null rule as the bid price.
     */
    private Double score;
    private String requestId;
    private Long expireTime;
    private String cacheKey;
    private Integer videoFlag;
    /**
     * A boxed Long that may be null, unlike a primitive time field.
     */
    private Long createTime;
    private MetaModel meta;
    private AuthorModel owner;
    private AuthorModel creator;

    public Integer getCount() {
        return count;
    }

    public Info getInfo() {
        return info;
    }

    public AuthorModel getSource() {
        return source;
    }

    public AuthorModel getAuthor() {
        return author;
    }

    public Object getExtra() {
        return extra;
    }

    public Double getBidPrice() {
        return bidPrice;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public Integer getPosType() {
        return posType;
    }

    public Integer getRenderType() {
        return renderType;
    }

    public String getAppName() {
        return appName;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getBidId() {
        return bidId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getLandUrl() {
        return landUrl;
    }

    public Double getScore() {
        return score;
    }

    public String getRequestId() {
        return requestId;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public Integer getVideoFlag() {
        return videoFlag;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public MetaModel getMeta() {
        return meta;
    }

    public AuthorModel getOwner() {
        return owner;
    }

    public AuthorModel getCreator() {
        return creator;
    }

    /**
     * A static nested bean with the same getter-only shape; getInfo returns null when no info was
     * filled.
     */
    public static class Info {
        private String id;
        private String name;
        private String packageName;
        /**
         * Boxed, so an absent weight is null rather than 0.
         */
        private Integer weight;
        private String code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public Integer getWeight() {
            return weight;
        }

        public String getCode() {
            return code;
        }
    }
}
