/*
 * Holds the fields of one meta block. A parser writes them through the setters, and readers take
 * the title, description, icon, size and image. The image is the value last given to setCover.
 */
package unnamed;

/** A house ad's meta block, as its JSON gives it (ModelParser.parseMeta). */
public class MetaModel {
    private String source;
    private String category;
    private String subtitle;
    private String packageName;
    private String device;
    private String versionName;
    /**
     * status, count and size are ints, so each stays 0 until a value is written.
     */
    private int status;
    private String cover;
    private int count;
    private String url;
    private String title;
    private String desc;
    private String icon;
    private int size;

    public void setSource(String source) {
        this.source = source;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Named setPackage because package is a Java keyword; the value goes into packageName.
     */
    public void setPackage(String packageName) {
        this.packageName = packageName;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getSize() {
        return size;
    }

    /** The meta's image is its cover. */
    public String getImageUrl() {
        return cover;
    }
}
