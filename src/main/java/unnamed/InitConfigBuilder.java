/*
 * Collects the SDK's start settings in one mutable object: each Builder setter writes one public
 * field and returns the Builder for chaining, and build hands back that object. Fields never set
 * keep Java's defaults, so strings and classes stay null, booleans false, and mode, codeId and
 * appIconId 0. Since the fields are public, code holding the result can still change any of them
 * after build.
 */
package unnamed;

/** The SDK's start settings, as SdkBootstrap fills them; ConfigLoader keeps them. */
public class InitConfigBuilder {
    /**
     * Fields are written directly with no checks; an empty or null productId is stored as given.
     */
    public String productId;
    public boolean debugMode;
    public String defaultChannel;
    public String buglyAppId;
    public String umengAppKey;
    public String tagPrefix;
    public String statProductId;
    public String saServerUrl;
    /**
     * saServerUrl and saServerUrlTest are separate fields; both are kept and neither replaces the
     * other here.
     */
    public String saServerUrlTest;
    public String xmAppId;
    public String xmAppKey;
    public int appIconId;
    public String wxAppId;
    public String wxAppSecret;
    public String oppoAppKey;
    public String oppoAppSecret;
    public String meizuAppId;
    public String meizuAppKey;
    public boolean enableCrashReport;
    public boolean enableAnalytics;
    /**
     * An int with no range check; any value, negative included, is stored.
     */
    public int mode;
    public String hwAppId;
    public String platformTag;
    public String privacyTag;
    /**
     * originalLaunchCls and newLaunchCls hold Class objects, not instances; nothing here creates
     * either class.
     */
    public Class<?> originalLaunchCls;
    public Class<?> newLaunchCls;
    /**
     * A plain flag; setting it does not clear defaultChannel.
     */
    public boolean emptyChannel;
    public int codeId;
    public String region;
    public boolean useHttps;
    /**
     * Kept by reference, so the callback object is shared with whoever passed it in.
     */
    public BaseInitCallback callback;

    public static class Builder {
        /**
         * Created once with the Builder, so every setter writes into the same object that build
         * returns.
         */
        private final InitConfigBuilder config = new InitConfigBuilder();

        public Builder setProductId(String productId) { config.productId = productId; return this; }
        public Builder setDebugMode(boolean debugMode) { config.debugMode = debugMode; return this; }
        public Builder setDefaultChannel(String defaultChannel) { config.defaultChannel = defaultChannel; return this; }
        public Builder setBuglyAppId(String buglyAppId) { config.buglyAppId = buglyAppId; return this; }
        public Builder setUmengAppKey(String umengAppKey) { config.umengAppKey = umengAppKey; return this; }
        public Builder setTagPrefix(String tagPrefix) { config.tagPrefix = tagPrefix; return this; }
        public Builder setStatProductId(String statProductId) { config.statProductId = statProductId; return this; }
        public Builder setSaServerUrl(String saServerUrl) { config.saServerUrl = saServerUrl; return this; }
        public Builder setSaServerUrlTest(String saServerUrlTest) { config.saServerUrlTest = saServerUrlTest; return this; }
        public Builder setXmAppId(String xmAppId) { config.xmAppId = xmAppId; return this; }
        public Builder setXmAppKey(String xmAppKey) { config.xmAppKey = xmAppKey; return this; }
        public Builder setAppIconId(int appIconId) { config.appIconId = appIconId; return this; }
        public Builder setWxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }
        public Builder setWxAppSecret(String wxAppSecret) { config.wxAppSecret = wxAppSecret; return this; }
        public Builder setOppoAppKey(String oppoAppKey) { config.oppoAppKey = oppoAppKey; return this; }
        public Builder setOppoAppSecret(String oppoAppSecret) { config.oppoAppSecret = oppoAppSecret; return this; }
        public Builder setMeizuAppId(String meizuAppId) { config.meizuAppId = meizuAppId; return this; }
        public Builder setMeizuAppKey(String meizuAppKey) { config.meizuAppKey = meizuAppKey; return this; }
        public Builder setEnableCrashReport(boolean enableCrashReport) { config.enableCrashReport = enableCrashReport; return this; }
        public Builder setEnableAnalytics(boolean enableAnalytics) { config.enableAnalytics = enableAnalytics; return this; }
        public Builder setMode(int mode) { config.mode = mode; return this; }
        public Builder setHwAppId(String hwAppId) { config.hwAppId = hwAppId; return this; }
        public Builder setPlatformTag(String platformTag) { config.platformTag = platformTag; return this; }
        public Builder setPrivacyTag(String privacyTag) { config.privacyTag = privacyTag; return this; }
        public Builder setOriginalLaunchCls(Class<?> originalLaunchCls) { config.originalLaunchCls = originalLaunchCls; return this; }
        public Builder setNewLaunchCls(Class<?> newLaunchCls) { config.newLaunchCls = newLaunchCls; return this; }
        public Builder setEmptyChannel(boolean emptyChannel) { config.emptyChannel = emptyChannel; return this; }
        public Builder setCodeId(int codeId) { config.codeId = codeId; return this; }
        public Builder setRegion(String region) { config.region = region; return this; }
        public Builder setUseHttps(boolean useHttps) { config.useHttps = useHttps; return this; }
        public Builder setCallback(BaseInitCallback callback) { config.callback = callback; return this; }

        /**
         * Returns the same object each time, not a copy: a setter called after build changes the
         * result already handed out, and two builds from one Builder give the same instance.
         */
        public InitConfigBuilder build() {
            return config;
        }
    }
}
