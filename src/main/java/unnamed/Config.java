package unnamed;

/** The ad SDK's start configuration (AppInitializer.getConfig()). */
public class Config extends AdConfig4 {

    public String key2 = "";
    public boolean locationEnabled;
    public boolean enabled = true;
    public boolean query;
    public boolean testMode;
    public boolean logEnabled;
    /** The app's download manager the SDK's periodic flush rides on; none by default (AdScheduler then runs its own timer). */
    public EventSource downloadManager;
    /** The host's own handling of the ad switch's answer; none by default (AdConfigManager then applies it). */
    public AdContentLoader adLoader;
    public boolean configLoading;
    /** The ad switch's content, applied to the SDK. */
    public String content = "";

    public interface AdContentLoader {
        void loadAd(Object result, AdLoader.Callback callback);
    }
    /** The ad networks' ids the app starts the SDK with, read by AdSourceManager. */
    public String splashId = "";
    public String bannerId = "";
    public String interstitialId = "";
    public String rewardId = "";
    public String rewardKey = "";
    public String nativeId = "";
    public String feedId = "";
    public String feedKey = "";
    public String drawId = "";
    public String drawKey = "";
    public String videoId = "";
    public String videoKey = "";
    public String appId = "";
    public String testChannelId = "";
    public String customId = "";
    public String customKey = "";
    public String trackId = "";
    public String trackKey = "";
    public String adUnitId = "";
    public String adUnitKey = "";
    public String platformId = "";
    public String statId = "";
    public String statKey = "";

    /** The page a deep link to the app opens (ActivityLaunchHandler); none by default. */
    public Class<?> targetClass;

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public String getKey2() {
        return key2;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasQuery() {
        return query;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardKey() {
        return rewardKey;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getFeedKey() {
        return feedKey;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getDrawKey() {
        return drawKey;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getTestChannelId() {
        return testChannelId;
    }

    public String getCustomId() {
        return customId;
    }

    public String getCustomKey() {
        return customKey;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getTrackKey() {
        return trackKey;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdUnitKey() {
        return adUnitKey;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getStatId() {
        return statId;
    }

    public String getStatKey() {
        return statKey;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public EventSource getDownloadManager() {
        return downloadManager;
    }

    public AdContentLoader getAdLoader() {
        return adLoader;
    }

    public boolean isConfigLoading() {
        return configLoading;
    }

    public void applyContent(String content) {
        this.content = content;
    }

    /** The SDK's start state its debug report shows (AdReportLogger): its type, validity, source id and whether it came from the cache. */
    public int type;
    public boolean valid;
    public String sourceId = "";
    public boolean cached;

    public int getType() {
        return type;
    }

    public boolean isValid() {
        return valid;
    }

    public String getSourceId() {
        return sourceId;
    }

    public boolean isCached() {
        return cached;
    }

    /** The device-ID (cdid) SDK's key, its listener and the app's key it asks with (DeviceIdManager); none by default. */
    public String cdid = "";
    public CdidListener cdidListener;
    public String appKey = "";

    public String getCdid() {
        return cdid;
    }

    public CdidListener getCdidListener() {
        return cdidListener;
    }
}
