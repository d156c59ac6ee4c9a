/*
 * Carries a config id and opaque params fixed at construction, plus a public url field that
 * callers may assign.
 */
package unnamed;

/** The ad SDK's start config an ad network adapter is initialised with (AdSlot3.init). */
public class AdConfig4 {
    private String configId;
    private Object params;
    /** The device ID server's address (DeviceIdReporter); none by default. */
    public String url = "";

    /**
     * The no-argument form leaves the id and params null.
     */
    public AdConfig4() {
    }

    public AdConfig4(String configId, Object params) {
        this.configId = configId;
        this.params = params;
    }

    public String getConfigId() {
        return configId;
    }

    public Object getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
