package unnamed;

/** A request for a page of house ads: the slot, the ad type, the page and its size (VolleyRequests). */
public class AdRequest {
    private String slot;
    private String adType;
    private int pageSize;
    private int page;

    public String getSlot() {
        return slot;
    }

    public String getAdType() {
        return adType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }
}
