/*
 * Holds a house ad's fields, which the parser sets one by one, plus the nested parts that fill
 * reads itself from the item's JSON. fill sets style and mode and builds Video, App, Card and
 * Summary only when their sub-objects exist; otherwise those getters return null. Many setters
 * store values that have no getter here. extraData keeps the ad's raw JSON for its page and its
 * loader.
 */
package unnamed;

import org.json.JSONObject;

/** A house ad as its JSON describes it (ModelParser.parseCard): texts, art, style, video and app. */
public class AdInfo2 {
    private double ratio;
    private String name;
    private String desc;
    private String icon;
    private String image;
    private MetaModel meta;
    private String url;
    /**
     * Boxed so that getType can return null until setType is called.
     */
    private Integer type;
    private String action;
    private String target;
    private int level;
    private String tag;
    private AuthorModel author;
    private AuthorModel owner;
    private String version;
    private long size;
    private String checksum;
    private double rating;
    private String signature;
    private String hash;
    private int versionCode;
    private AuthorModel authorInfo;
    private int flags;
    private long timestamp;
    private int style;
    private int mode;
    private Video video;
    private App app;
    private Card card;
    private Summary summary;

    /** The parts a list item carries besides the card's fields: its style, video and app. */
    public void fill(JSONObject object) {
        // optInt returns the fallback 0 for a missing or unparseable key, so an item without a
        // style uses style 0.
        style = object.optInt(StringDecoder.decode(""), 0);
        mode = object.optInt(StringDecoder.decode(""), 0);
        // optJSONObject gives null for a missing key or a non-object value. That part is then not
        // built: it stays null, or keeps an earlier value if fill runs a second time.
        JSONObject videoObject = object.optJSONObject(StringDecoder.decode(""));
        if (videoObject != null) {
            // optString gives an empty string, not null, for a missing key, so a built Video
            // always has a non-null url.
            video = new Video(videoObject.optString(StringDecoder.decode("")));
        }
        JSONObject appObject = object.optJSONObject(StringDecoder.decode(""));
        if (appObject != null) {
            // The rating is kept as the JSON string, and the score count falls back to 0.
            app = new App(appObject.optString(StringDecoder.decode("")), appObject.optString(StringDecoder.decode("")), appObject.optString(StringDecoder.decode("")), appObject.optInt(StringDecoder.decode(""), 0));
        }
        JSONObject cardObject = object.optJSONObject(StringDecoder.decode(""));
        if (cardObject != null) {
            // Builds the card from an image url and a title, each an empty string when absent.
            card = new Card(cardObject.optString(StringDecoder.decode("")), cardObject.optString(StringDecoder.decode("")));
        }
        JSONObject summaryObject = object.optJSONObject(StringDecoder.decode(""));
        if (summaryObject != null) {
            // Builds the summary from a single text field.
            summary = new Summary(summaryObject.optString(StringDecoder.decode("")));
        }
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMeta(MetaModel meta) {
        this.meta = meta;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public AuthorModel getAuthor() {
        return author;
    }

    public void setAuthor(AuthorModel author) {
        this.author = author;
    }

    public void setOwner(AuthorModel owner) {
        this.owner = owner;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setAuthorInfo(AuthorModel authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The ad's timestamp is when it expires (none when 0). */
    public boolean isExpired() {
        // A timestamp of 0 or below never expires. Otherwise the ad counts as expired once the
        // wall-clock millis pass it: a timestamp of 1000 with the clock at 1001 gives true, and at
        // 1000 gives false.
        return timestamp > 0 && System.currentTimeMillis() > timestamp;
    }

    public int getStyle() {
        return style;
    }

    /** How the card animation ends (5: its last overlays lead to the ad's landing). */
    public Integer getMode() {
        // Boxed from the int field, so it is never null; it is 0 when fill did not set it.
        return mode;
    }

    public Video getVideo() {
        return video;
    }

    public App getApp() {
        return app;
    }

    public Card getCard() {
        return card;
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * The nested parts are immutable once fill builds them; each keeps only the strings and
     * numbers read from its sub-object.
     */
    public static class Video {
        private final String url;

        public Video(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class App {
        private final String iconUrl;
        private final String name;
        private final String rating;
        private final int scoreCount;

        public App(String iconUrl, String name, String rating, int scoreCount) {
            this.iconUrl = iconUrl;
            this.name = name;
            this.rating = rating;
            this.scoreCount = scoreCount;
        }

        public String getRating() {
            return rating;
        }

        public int getScoreCount() {
            return scoreCount;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }
    }

    public static class Card {
        private final String imageUrl;
        private final String title;

        public Card(String imageUrl, String title) {
            this.imageUrl = imageUrl;
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Summary {
        private final String text;

        public Summary(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /** A list result's token is the card's signature. */
    public String getToken() {
        return signature;
    }

    /** The ad's own JSON: its page parses it again, and its bid fields are the loader's extra info. */
    private JSONObject extraData;

    public JSONObject getExtraData() {
        return extraData;
    }

    /**
     * Stored as given, so later changes to the same JSONObject show through getExtraData.
     */
    public void setExtraData(JSONObject extraData) {
        this.extraData = extraData;
    }
}
