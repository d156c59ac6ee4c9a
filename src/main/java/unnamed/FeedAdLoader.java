/*
 * Loads a feed ad through AdManager3 and keeps it as an AdView, which showAd later renders into
 * the container's view. The load starts in onFailure. Its callback either stores the view and
 * tells the AdListener the ad loaded, or resets state and reports the error code and message.
 * showAd attaches an AdViewListener that forwards show, click, skip, close, failure and video-end
 * events to the same AdListener, read through static accessors that each return the adListener
 * field. pause, resume and destroy run the superclass step first, then the loaded view's step when
 * one exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Feed source loader whose only own state is the loaded AdView. posId, positionId, adListener,
 * adContainer and the source come from AdSourceLoader and are read through the static accessors
 * below.
 */
public class FeedAdLoader extends AdSourceLoader {
    /**
     * Null until the load callback's showView stores a successful result. getConfigJson, showAd,
     * pause, resume and destroy each test it for null before use. It is public, so code outside
     * this class can also replace it.
     */
    public AdView adView;

    /**
     * Passes every argument to AdSourceLoader unchanged and starts no request. onFailure must run
     * and its callback must deliver a success before showAd has anything to render.
     */
    public FeedAdLoader(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer2, String str) {
        super(context, adSlot, positionConfigItem, adListener, adContainer2, str);
    }

    /**
     * Starts the ad request: sends posId and the request built by buildRequest to the shared
     * AdManager3 instance. The outcome arrives through the callback, not as a return value. A
     * second call issues another request, and a later success replaces adView.
     */
    @Override
    public void onFailure() {
        // Every method here uses this timing pattern: read the clock at entry, subtract at exit,
        // and print the elapsed milliseconds only above the fixed constant. For example, entry at
        // 5000 and exit at 5004 gives 4, far below the constant, so nothing prints. The check
        // never changes a return value or the flow of the method.
        long currentTimeMillis = System.currentTimeMillis();
        AdManager3.getInstance().loadAd(this.posId, buildRequest(), new AdLoadCallback() {

            // The delivered ad is cast to AdView before it reaches showView. If the load path
            // delivered any other AdCoreAd type, this cast would throw ClassCastException, so only
            // AdView results can become showable.
            @Override
            public void onSuccess(AdCoreAd adCoreAd) {
                long currentTimeMillis = System.currentTimeMillis();
                showView((AdView) adCoreAd);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952294L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            // onLoaded passes the ad to onViewLoaded, which only assembles a local text from
            // posId-side accessors, the source type and positionId. It neither stores the view nor
            // notifies the listener, so onSuccess is the only path that makes the ad available to
            // showAd.
            @Override
            public void onLoaded(AdCoreAd adCoreAd) {
                long currentTimeMillis = System.currentTimeMillis();
                onViewLoaded((AdView) adCoreAd);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952294L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            // On load failure, clearState first calls the inherited resetState. setDesc2 then
            // passes the code and message to reportError, joined with decoded text between them:
            // code 3 with msg "timeout" becomes 3, the decoded text, then "timeout". adView keeps
            // whatever it held before, and the AdListener receives no callback on this path.
            @Override
            public void onFail(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                FeedAdLoader.getTitle(FeedAdLoader.this);
                String errMsg = StringDecoder.decode("") + FeedAdLoader.getButtonText10(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc2(FeedAdLoader.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                FeedAdLoader.clearState(FeedAdLoader.this);
                FeedAdLoader.setDesc2(FeedAdLoader.this, code + StringDecoder.decode("") + msg);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952294L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            // Runs only from onLoaded. Everything it reads (posId, source type, positionId) stays
            // in locals, so loader state is unchanged afterwards.
            public void onViewLoaded(AdView adView) {
                long currentTimeMillis = System.currentTimeMillis();
                FeedAdLoader.getTitle10(FeedAdLoader.this);
                String str = StringDecoder.decode("") + FeedAdLoader.getButtonText9(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc7(FeedAdLoader.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952294L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            public void showView(AdView adView) {//广告加载成功
                long currentTimeMillis = System.currentTimeMillis();
                FeedAdLoader.getTitle4(FeedAdLoader.this);
                String str = StringDecoder.decode("") + FeedAdLoader.getButtonText6(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc4(FeedAdLoader.this);
                // The view is stored before the listener hears onAdLoaded. If a listener reacts by
                // calling showAd straight away, it therefore finds adView set instead of reaching
                // the failure branch of showAd's guard.
                FeedAdLoader.setAdView(FeedAdLoader.this, adView);
                // The test reads the listener through getAdListener4 and the call reads it through
                // getAdListener9. Both return the same adListener field, so the test covers the
                // call as long as nothing changes that field between the two reads.
                if (FeedAdLoader.getAdListener4(FeedAdLoader.this) != null) {
                    FeedAdLoader.getAdListener9(FeedAdLoader.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1720183952294L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        });
        // The elapsed time measured here covers only issuing the request and registering the
        // callback. Work done inside the callbacks is timed separately by each callback.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns posId, the id sent with the load request. It is called at the start of
     * onVideoComplete.
     */
    public static String getTitle2(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns posId. It is called at the start of the onAdShow callback that showAd installs.
     */
    public static String getTitle3(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns posId. It is called at the start of the load callback's onFail.
     */
    public static String getTitle(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the inherited adListener field, or null when that field is null. onAdShow tests this
     * result before calling onAdShown through getAdListener16.
     */
    public static AdListener getAdListener(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener. onFailed uses it as the null test that guards both its error routes.
     */
    public static AdListener getAdListener2(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener. onSkippedVideo calls onSkippedVideo through it after getAdListener7 has
     * tested the field for null.
     */
    public static AdListener getAdListener3(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Sets no field. It passes the text to the inherited reportError, and the view listener's
     * onFailed uses it with the code and message joined.
     */
    public static void setTitle2(FeedAdLoader feedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdLoader.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns posId. It is called at the start of the load callback's showView.
     */
    public static String getTitle4(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns positionId, a separate inherited field from posId, which is the one sent with the
     * load request. It is read by onVideoStart.
     */
    public static String getDesc(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. showView uses it as the null test before calling onAdLoaded through
     * getAdListener9.
     */
    public static AdListener getAdListener4(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns positionId for the text assembled in the load callback's onFail.
     */
    public static String getDesc2(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(). It needs getSource to return a non-null object,
     * otherwise the chained call throws NullPointerException. It is read by onSkippedVideo.
     */
    public static String getButtonText(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Calls the inherited resetState. Only the load callback's onFail calls it, and always before
     * setDesc2 reports the error.
     */
    public static void clearState(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdLoader.resetState();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns positionId for the text assembled in onAdClosed.
     */
    public static String getDesc3(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by onAdClosed. Like the other source-type
     * accessors, it needs getSource to be non-null.
     */
    public static String getButtonText2(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onFailed calls onAdFailed through it when the listener is not an
     * AdListener3.
     */
    public static AdListener getAdListener5(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener. onFailed casts the result to AdListener3; the cast succeeds because
     * getAdListener15 has just checked that same field with instanceof.
     */
    public static AdListener getAdListener6(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns posId. It is called at the start of onAdClosed.
     */
    public static String getTitle5(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns positionId for the text assembled in showView.
     */
    public static String getDesc4(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns positionId for the text assembled in onRenderFailed.
     */
    public static String getDesc5(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Passes the text to the inherited reportError. It is the only action onRenderFailed takes
     * besides reading ids.
     */
    public static void setTitle3(FeedAdLoader feedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdLoader.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns adListener. onSkippedVideo uses it as the null test before calling through
     * getAdListener3.
     */
    public static AdListener getAdListener7(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Writes the adView field and returns the same view it stored. It is the only place in this
     * class where the load result is kept.
     */
    public static AdView setAdView(FeedAdLoader feedAdLoader, AdView adView) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdLoader.adView = adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adView;
    }

    /**
     * Returns posId. It is called at the start of onRenderFailed.
     */
    public static String getTitle6(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by onRenderFailed.
     */
    public static String getButtonText3(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by onVideoComplete.
     */
    public static String getButtonText4(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by the view listener's onFailed.
     */
    public static String getButtonText5(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by showView before the view is stored.
     */
    public static String getButtonText6(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onVideoComplete calls onVideoEnd through it once getAdListener11 has
     * found the field non-null.
     */
    public static AdListener getAdListener8(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener. showView calls onAdLoaded through it after the null test through
     * getAdListener4.
     */
    public static AdListener getAdListener9(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns the source type from getSource(), read by onAdShow.
     */
    public static String getButtonText7(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns positionId for the text assembled in onVideoComplete.
     */
    public static String getDesc6(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onAdClosed calls onAdClosed through it after getAdListener13 has tested
     * for null.
     */
    public static AdListener getAdListener10(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener. onVideoComplete uses it as the null test.
     */
    public static AdListener getAdListener11(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns posId. It is called at the start of onVideoStart.
     */
    public static String getTitle7(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onAdClicked uses it as the null test before calling through
     * getAdListener17.
     */
    public static AdListener getAdListener12(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns positionId for the text assembled in onViewLoaded.
     */
    public static String getDesc7(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns posId. It is called at the start of the view listener's onFailed.
     */
    public static String getTitle8(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onAdClosed uses it as the null test.
     */
    public static AdListener getAdListener13(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns the source type from getSource(), read by onAdClicked.
     */
    public static String getButtonText8(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the adListener field, the same as every other numbered listener accessor.
     */
    public static AdListener getAdListener14(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns positionId for the text assembled in onAdShow.
     */
    public static String getDesc8(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by onViewLoaded.
     */
    public static String getButtonText9(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns posId. It is called at the start of onAdClicked.
     */
    public static String getTitle9(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the source type from getSource(), read by the load callback's onFail.
     */
    public static String getButtonText10(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns positionId for the text assembled in onSkippedVideo.
     */
    public static String getDesc9(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onFailed tests it with instanceof AdListener3 to choose between the
     * structured onError route and the plain onAdFailed route.
     */
    public static AdListener getAdListener15(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns adListener. onAdShow calls onAdShown through it.
     */
    public static AdListener getAdListener16(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns posId. It is called at the start of onViewLoaded.
     */
    public static String getTitle10(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns posId. It is called at the start of onSkippedVideo.
     */
    public static String getTitle11(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns positionId for the text assembled in onAdClicked.
     */
    public static String getDesc10(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Passes the text to the inherited reportError. The load callback's onFail calls it after
     * clearState, with the failure code and message joined.
     */
    public static void setDesc2(FeedAdLoader feedAdLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        feedAdLoader.reportError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns the source type from getSource(), read by onVideoStart.
     */
    public static String getButtonText11(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.getSource().getSourceType();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns adListener. onAdClicked calls onAdClicked through it.
     */
    public static AdListener getAdListener17(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = feedAdLoader.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener;
    }

    /**
     * Returns positionId for the text assembled in the view listener's onFailed.
     */
    public static String getDesc11(FeedAdLoader feedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = feedAdLoader.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952296L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the loaded ad's extra info. The result is null before any successful load, and
     * otherwise whatever getExtraInfo on that ad returns.
     */
    @Override
    public JSONObject getConfigJson() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read as its AdCoreAd supertype, where getExtraInfo is declared. Reading it
        // once into a local means the null test and the call use the same reference.
        AdCoreAd adCoreAd = this.adView;
        JSONObject extraInfo = adCoreAd != null ? adCoreAd.getExtraInfo() : null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return extraInfo;
    }

    /**
     * Renders the loaded ad into the container, or reports a failure to the listener when
     * something it needs is missing. Call it only after onFailure's callback has stored an ad and
     * with a live Activity.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any of four missing pieces stops the method here: no loaded ad, no activity, no
        // container holder, or no container view. The listener then gets one onAdFailed with a
        // decoded message, nothing is rendered or reported, and no exception is raised. With a
        // null listener the call returns silently.
        if (this.adView == null || activity == null || this.adContainer == null || this.adContainer.getContainer() == null) {
            if (this.adListener != null) {
                this.adListener.onAdFailed(StringDecoder.decode(""));
            }
        } else {
            // The price is reported to the ad before rendering, and only when a statistics bean
            // exists. It passes the bean's price together with this loader's ecpm.
            if (getStatisticsAdBean() != null) {
                this.adView.report(getStatisticsAdBean().getPrice(), this.getEcpm());
            }
            // The listener is attached before render is called, so any callback that render
            // triggers finds it in place.
            this.adView.setViewListener(new AdViewListener() {
                // Forwards the show event as onAdShown, tested through getAdListener and called
                // through getAdListener16.
                @Override
                public void onAdShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle3(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText7(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc8(FeedAdLoader.this);
                    if (FeedAdLoader.getAdListener(FeedAdLoader.this) != null) {
                        FeedAdLoader.getAdListener16(FeedAdLoader.this).onAdShown();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // Forwards the click unchanged to the listener's onAdClicked when a listener is
                // set.
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle9(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText8(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc10(FeedAdLoader.this);
                    if (FeedAdLoader.getAdListener12(FeedAdLoader.this) != null) {
                        FeedAdLoader.getAdListener17(FeedAdLoader.this).onAdClicked();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // Forwards the skip to the listener's onSkippedVideo when a listener is set.
                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle11(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc9(FeedAdLoader.this);
                    if (FeedAdLoader.getAdListener7(FeedAdLoader.this) != null) {
                        FeedAdLoader.getAdListener3(FeedAdLoader.this).onSkippedVideo();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // Only notifies the listener. adView stays set and the rendered view stays in the
                // container; destroy is the step that calls the ad's own destroy.
                @Override
                public void onAdClosed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle5(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText2(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc3(FeedAdLoader.this);
                    if (FeedAdLoader.getAdListener13(FeedAdLoader.this) != null) {
                        FeedAdLoader.getAdListener10(FeedAdLoader.this).onAdClosed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // Records the failure through reportError, then chooses a route by listener type.
                // An AdListener3 receives onError with an AdError3 that keeps the code and message
                // separate. Any other listener gets onAdFailed with a single string: code 5 with
                // msg "expired" becomes 5, the decoded text, then "expired".
                @Override
                public void onFailed(int code, String msg) {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle8(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText5(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc11(FeedAdLoader.this);
                    FeedAdLoader.setTitle2(FeedAdLoader.this, code + StringDecoder.decode("") + msg);
                    if (FeedAdLoader.getAdListener2(FeedAdLoader.this) != null) {
                        if (FeedAdLoader.getAdListener15(FeedAdLoader.this) instanceof AdListener3) {
                            ((AdListener3) FeedAdLoader.getAdListener6(FeedAdLoader.this)).onError(new AdError3(code, msg));
                        } else {
                            FeedAdLoader.getAdListener5(FeedAdLoader.this).onAdFailed(code + StringDecoder.decode("") + msg);
                        }
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // A render failure is only recorded through reportError. The listener gets no
                // callback on this path, unlike onFailed.
                @Override
                public void onRenderFailed(int code, String msg) {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle6(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText3(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc5(FeedAdLoader.this);
                    FeedAdLoader.setTitle3(FeedAdLoader.this, code + StringDecoder.decode("") + msg);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // Reads the ids into a local text and notifies no listener, so the listener learns
                // nothing when video starts.
                @Override
                public void onVideoStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle7(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText11(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc(FeedAdLoader.this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }

                // Forwards video completion under the listener's onVideoEnd name when a listener
                // is set.
                @Override
                public void onVideoComplete() {
                    long currentTimeMillis = System.currentTimeMillis();
                    FeedAdLoader.getTitle2(FeedAdLoader.this);
                    String str = StringDecoder.decode("") + FeedAdLoader.getButtonText4(FeedAdLoader.this) + StringDecoder.decode("") + FeedAdLoader.getDesc6(FeedAdLoader.this);
                    if (FeedAdLoader.getAdListener11(FeedAdLoader.this) != null) {
                        FeedAdLoader.getAdListener8(FeedAdLoader.this).onVideoEnd();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1720183952295L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            });
            // render receives the activity and the container view as its parent, and the view it
            // returns is appended to that same container.
            this.adContainer.getContainer().addView(this.adView.render(activity, this.adContainer.getContainer()));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * The superclass pauses first, then the loaded ad if there is one. Before a successful load
     * only the superclass step runs.
     */
    @Override
    public void pause() {
        long currentTimeMillis = System.currentTimeMillis();
        super.pause();
        if (this.adView != null) {
            this.adView.pause();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * The superclass is destroyed first, then the loaded ad. The adView reference itself is left
     * in the field.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Mirrors pause: the superclass resumes first, then the loaded ad when adView is set.
     */
    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.resume();
        if (this.adView != null) {
            this.adView.resume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Always reports the FEED source type, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    /**
     * Returns true whether or not adView has been loaded. showAd makes its own null test and
     * reports onAdFailed when nothing is loaded.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952295L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return true;
    }
}
