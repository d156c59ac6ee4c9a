/*
 * A mutable holder for the preloader's report, filled field by field through its setters and read
 * back through its getters. Nothing is checked or derived: the ints default to 0 and the strings
 * to null until set, and each setter overwrites the previous value.
 */
package unnamed;

/** What the preloader reports of the cached ad it found for a position's bidding (XYAdHandler.reportStatus). */
public class AdReportInfo {
    private int loaderId;
    private String sourceType;
    private int priority;
    private String adId;
    private String errorMsg;

    public int getLoaderId() {
        return loaderId;
    }

    public void setLoaderId(int loaderId) {
        this.loaderId = loaderId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
