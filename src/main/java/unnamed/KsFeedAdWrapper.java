/*
 * Loads one feed ad through the KsAdSDK load manager, keeps it, and later adds its view to the
 * host container. onFailure builds a one-ad scene sized to the container and hands the load to
 * runWhenSdkReady. The load callback either resets state and reports an error, or stores the ad,
 * mutes its video, installs an interaction listener and tells adListener the ad loaded. showAd
 * depends on that success path, because it reuses the stored feedAd and listener. The static
 * accessors read or write feedAd, listener, posId and adListener for the anonymous callbacks, and
 * several return the same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Feed-ad source built on KsBidAdBase. The public feedAd and listener fields are filled only by
 * the load callback, so both stay null until a load succeeds.
 */
public class KsFeedAdWrapper extends KsBidAdBase {

    /**
     * Set by setFeedAd from element 0 of a successful load result. showAd and getAdInfo both need
     * it set; showAd checks for null, getAdInfo does not.
     */
    public KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad. showAd attaches it to feedAd again just before adding the view.
     */
    public KsFeedAd.AdInteractionListener listener;

    /**
     * All arguments go unchanged to KsBidAdBase. No request is made here; onFailure starts it.
     */
    public KsFeedAdWrapper(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer, String sourceName) {
        super(context, adSlot, positionConfigItem, adListener, adContainer, sourceName);
    }

    @Override
    public void onFailure() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder scene = buildScene();
        // Only element 0 of the returned list is ever used, so exactly one ad is requested.
        scene.adNum(1);
        if (this.adContainer != null && this.adContainer.getContainer() != null) {
            int width = this.adContainer.getContainer().getWidth();
            // A width of 0 means the container has not been measured yet, and the scene then keeps
            // whatever buildScene gave it. For example, a container laid out at 1080 px gives
            // scene.width(1080).
            if (width != 0) {
                scene.width(width);
            }
        }
        // The lambda captures this builder, so the width chosen now is the one used whenever the
        // load actually runs.
        runWhenSdkReady(()->loadFeedAd(scene));
        // This elapsed-time check recurs in every method. It prints only when the span exceeds the
        // fixed limit and never changes the result.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Needs a loaded feedAd, an activity and a container. The view is added only when
        // getFeedView returns a view without a parent, because ViewGroup.addView rejects a child
        // that already has one.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && this.adContainer != null && this.adContainer.getContainer() != null) {
            String str = StringDecoder.decode("") + ownPriceCents;
            // Re-sets the listener saved at load time before the view is shown, so clicks, shows
            // and dislikes reach adListener.
            feedAd.setAdInteractionListener(listener);
            this.adContainer.getContainer().addView(feedAd.getFeedView(activity));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Tags this source as a feed ad for callers that branch on AdSourceType.
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Requires feedAd to be loaded. Any field-lookup, access or cast failure propagates
        // through the declared Throwable instead of producing null.
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal AdInfo through reflection
        Field declaredField = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Lets get read the field even though it is not public.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    @Override
    public boolean isAdValid() {
        // Reports the ad valid in every case, whether or not feedAd has loaded.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        // Sends the request built in onFailure. Results come back only through the FeedAdListener
        // below, which calls either onError or onFeedAdLoad.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                getAdTag(KsFeedAdWrapper.this);
                String str2 = StringDecoder.decode("") + i + StringDecoder.decode("") + str;
                // State is reset before reportFailure runs, so whatever reacts to the failure sees
                // a cleared wrapper.
                resetAdState(KsFeedAdWrapper.this);
                // The message joins the numeric code, a decoded piece and the SDK text. For
                // example, code 40003 with text "no ad" becomes "40003", the decoded piece, then
                // "no ad".
                reportFailure(KsFeedAdWrapper.this, i + StringDecoder.decode("") + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183959856L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                String adName = getAdName(KsFeedAdWrapper.this);
                StringDecoder.decode("");
                // A null list, an empty list and a null first element are all treated as a
                // failure. The wrapper is cleared and an error is reported, and
                // adListener.onAdLoaded is not called.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    clearAd(KsFeedAdWrapper.this);
                    reportError(KsFeedAdWrapper.this, StringDecoder.decode(""));
                } else {
                    // Any ads after index 0 are ignored.
                    setFeedAd(KsFeedAdWrapper.this, list.get(0));
                    // The ad's media extra info goes to applyExtras before the ad is used any
                    // further.
                    applyExtras(getFeedAd(KsFeedAdWrapper.this).getMediaExtraInfo());
                    // Video sound starts disabled for every loaded feed ad.
                    getFeedAd(KsFeedAdWrapper.this).setVideoSoundEnable(false);
                    // This listener maps SDK events onto adListener: a click goes to onAdClicked,
                    // a show to onAdShown and a dislike to onAdClosed. The two download-dialog
                    // callbacks forward nothing.
                    setInteractionListener(KsFeedAdWrapper.this, new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            String adSlotId = getAdSlotId(KsFeedAdWrapper.this);
                            StringDecoder.decode("");
                            // Each forwarding callback checks adListener for null first, because
                            // the constructor accepts whatever listener it is given.
                            if (getPositionOption(KsFeedAdWrapper.this) != null) {
                                getPositionSetting(KsFeedAdWrapper.this).onAdClicked();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183959856L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            String adKey = getAdKey(KsFeedAdWrapper.this);
                            StringDecoder.decode("");
                            // The null check and the call use differently named accessors, but
                            // both read the same adListener field.
                            if (getPositionValue(KsFeedAdWrapper.this) != null) {
                                getPositionInfo(KsFeedAdWrapper.this).onAdShown();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183959856L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            String adPosId = getAdPosId(KsFeedAdWrapper.this);
                            StringDecoder.decode("");
                            // A dislike is reported to adListener as a close.
                            if (getPositionConfig(KsFeedAdWrapper.this) != null) {
                                getPositionData(KsFeedAdWrapper.this).onAdClosed();
                            }

                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183959856L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            // Download-tip dialog events are received but not forwarded.
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183959856L) {
                                System.out.println(elapsed + "");
                            }

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1720183959856L) {
                                System.out.println(elapsed + "");
                            }

                        }
                    });
                    // The listener is attached here right after creation, and attached again in
                    // showAd. Both calls pass the same stored object.
                    getFeedAd(KsFeedAdWrapper.this).setAdInteractionListener(getInteractionListener(KsFeedAdWrapper.this));
                    // onAdLoaded fires only on this success path, after feedAd and listener are
                    // both set. A listener that reacts by calling showAd therefore finds both in
                    // place.
                    if (getPositionItem(KsFeedAdWrapper.this) != null) {
                        getPositionParams(KsFeedAdWrapper.this).onAdLoaded();
                    }
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1720183959856L) {
                    System.out.println(elapsed + "");
                }

            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Static setter used by the anonymous callbacks. It returns its argument, so the assignment
     * can also serve as an expression.
     */
    public static KsFeedAd setFeedAd(KsFeedAdWrapper ksFeedAdWrapper, KsFeedAd ksFeedAd) {
        long startTime = System.currentTimeMillis();
        ksFeedAdWrapper.feedAd = ksFeedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return ksFeedAd;
    }

    /**
     * Does the same as clearAd: both delegate to the inherited resetState. onError uses this one,
     * and the empty-result path uses clearAd.
     */
    public static void resetAdState(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        ksFeedAdWrapper.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * getAdTag, getAdPosId, getAdName, getAdSlotId and getAdKey all return the inherited posId
     * field unchanged.
     */
    public static String getAdTag(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksFeedAdWrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return str;
    }

    /**
     * Identical to the static reportError below: both pass the message to the inherited
     * one-argument instance reportError.
     */
    public static void reportFailure(KsFeedAdWrapper ksFeedAdWrapper, String str) {
        long startTime = System.currentTimeMillis();
        ksFeedAdWrapper.reportError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

    }

    public static void reportError(KsFeedAdWrapper ksFeedAdWrapper, String str) {
        long startTime = System.currentTimeMillis();
        // Resolves to the one-argument instance method, not back to this two-argument static one,
        // so there is no recursion.
        ksFeedAdWrapper.reportError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

    }

    public static String getAdPosId(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksFeedAdWrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return str;
    }

    /**
     * Every getPosition accessor in this class returns the same adListener field. Their results
     * are interchangeable at each call site.
     */
    public static AdListener getPositionItem(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionItem = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionItem;
    }

    public static AdListener getPositionParams(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionParams = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionParams;
    }

    public static AdListener getPositionData(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionData = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionData;
    }

    /**
     * Returns null until setFeedAd has stored a loaded ad.
     */
    public static KsFeedAd getFeedAd(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        KsFeedAd feedAd = ksFeedAdWrapper.feedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return feedAd;
    }

    public static String getAdName(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksFeedAdWrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return str;
    }

    public static AdListener getPositionInfo(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionInfo = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionInfo;
    }

    public static AdListener getPositionValue(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionValue = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionValue;
    }

    /**
     * Used when a load returns no usable ad. It clears state exactly as resetAdState does.
     */
    public static void clearAd(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        ksFeedAdWrapper.resetState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Stores the listener that showAd later attaches, and returns its argument like setFeedAd.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdWrapper ksFeedAdWrapper, KsFeedAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        ksFeedAdWrapper.listener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return adInteractionListener;
    }

    /**
     * Returns null before a successful load, so the attach in onFeedAdLoad runs only after
     * setInteractionListener.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener interactionListener = ksFeedAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return interactionListener;
    }

    public static AdListener getPositionSetting(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionSetting = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionSetting;
    }

    public static String getAdSlotId(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksFeedAdWrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return str;
    }

    public static String getAdKey(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        String str = ksFeedAdWrapper.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return str;
    }

    /**
     * Used with getPositionSetting in onAdClicked. Both return adListener, so the checked object
     * is the one called.
     */
    public static AdListener getPositionOption(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionOption = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionOption;
    }

    /**
     * Paired with getPositionData in onDislikeClicked, and reads the same adListener field.
     */
    public static AdListener getPositionConfig(KsFeedAdWrapper ksFeedAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener positionConfig = ksFeedAdWrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183959857L) {
            System.out.println(elapsed + "");
        }

        return positionConfig;
    }
}
