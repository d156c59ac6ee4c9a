/*
 * Loads and shows a full-screen video ad through the TTAdSdk openadsdk API for one placement, and
 * forwards the ad's lifecycle events to the inherited adListener and to AdTracker. onFailure
 * starts a load: it builds an AdSlot with createAdSlot and passes an anonymous
 * FullScreenVideoAdListener to loadFullScreenVideoAd. On success that listener stores the ad in
 * fullScreenVideoAd, builds the interaction listener kept in interactionListener and reports
 * onAdLoaded; on error it calls resetState and then reportError. showAd relies on a successful
 * load first, because it does nothing while fullScreenVideoAd is null. The static access$ methods
 * are how the anonymous listeners read and write the adapter's fields and reach its inherited
 * helpers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * A bidding loader for the full-screen video source type: getBidToken and createAdSlot serve the
 * bidding side, and a bid payload reaches the load through the inherited bidAdm when that field
 * holds text.
 */
public class FullScreenVideoAdapter extends AbstractBiddingAdLoader {
   /**
    * Assigned only by access$setFullScreenVideoAd from the load-success callback, so it stays null
    * until a load succeeds; showAd and getBidJson read it, and a later successful load replaces
    * it.
    */
   public TTFullScreenVideoAd fullScreenVideoAd;
   /**
    * Built once per successful load and attached to the ad at once; showAd attaches it again
    * before showing, so replacing this field between load and show changes which listener the
    * shown ad uses.
    */
   public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

   /**
    * Passes every argument unchanged to AbstractBiddingAdLoader; no request is made until
    * onFailure is called.
    */
   public FullScreenVideoAdapter(Context context, AdSlot3 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 requestParams, String extra) {
      super(context, adSource, positionConfigItem, adListener, requestParams, extra);
   }

   /**
    * The load-success callback calls this right after access$setFullScreenVideoAd, so it returns
    * the ad just stored, not an earlier one.
    */
   public static TTFullScreenVideoAd access$getFullScreenVideoAd(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      TTFullScreenVideoAd ad = adapter.fullScreenVideoAd;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return ad;
   }

   /**
    * Returns the inherited positionId; access$getCachedPlacement, access$getSlotForLoad,
    * access$getClosePlacement and the other placement and slot accessors return this same field.
    */
   public static String access$getPlacement(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Casts the application context to Application for AdTracker.getInstance in onAdShow; the cast
    * assumes the application context is the Application object, or a ClassCastException is thrown
    * inside the show callback.
    */
   public static Application access$getApplication(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      Application application = (Application) adapter.context.getApplicationContext();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return application;
   }

   /**
    * Returns the inherited adContainer, not adListener; onAdShow turns it into the label passed to
    * trackShow.
    */
   public static AdContainer2 access$getAdListener(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdContainer2 params = adapter.adContainer;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return params;
   }

   public static String access$getCachedPlacement(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Returns the inherited adListener; every access$getBidInfoFor... accessor returns this same
    * field, so each callback's null test and the call after it read one field.
    */
   public static AdListener access$getBidInfoForShow(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForClose(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   /**
    * Same cast as access$getApplication, used to reach AdTracker for trackComplete in
    * onVideoComplete.
    */
   public static Application access$getApplicationForComplete(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      Application application = (Application) adapter.context.getApplicationContext();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return application;
   }

   public static AdListener access$getBidInfoForComplete(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   /**
    * Returns the inherited posId, the code id that createAdSlot puts into the AdSlot;
    * access$getCodeIdForLoad and access$getCodeIdForShow return the same field.
    */
   public static String access$getCodeIdForError(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.posId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static AdListener access$getBidInfoForBarClickCheck(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForCompleteCheck(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static String access$getSlotForLoad(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static String access$getCodeIdForLoad(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.posId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Passes the error text to the inherited reportError; the error callback reaches this only
    * after access$handleLoadFailure.
    */
   public static void access$notifyLoadError(FullScreenVideoAdapter adapter, String message) {
      long startTime = System.currentTimeMillis();
      adapter.reportError(message);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

   }

   public static String access$getPlacementForLoad(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Stores the loaded ad and returns it; its one call site reads the ad back through
    * access$getFullScreenVideoAd rather than using the return value.
    */
   public static TTFullScreenVideoAd access$setFullScreenVideoAd(FullScreenVideoAdapter adapter, TTFullScreenVideoAd ad) {
      long startTime = System.currentTimeMillis();
      adapter.fullScreenVideoAd = ad;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return ad;
   }

   public static AdListener access$getBidInfoForShowCall(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static String access$getPlacementForError(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Returns whatever interactionListener holds; the load callback reads it right after
    * access$setInteractionListener, so it gets the listener built there.
    */
   public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener access$getInteractionListener(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = adapter.interactionListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForSkip(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   /**
    * Stores the newly built interaction listener; it has to run before
    * access$getInteractionListener in the load callback, which attaches whatever this field holds
    * at that point.
    */
   public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener access$setInteractionListener(FullScreenVideoAdapter adapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
      long startTime = System.currentTimeMillis();
      adapter.interactionListener = listener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForSkipCall(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForCloseCall(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static String access$getCodeIdForShow(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.posId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static String access$getSkipPlacement(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static String access$getClosePlacement(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Calls the inherited resetState; the error callback runs this before access$notifyLoadError,
    * so the reset is done before reportError is reached.
    */
   public static void access$handleLoadFailure(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      adapter.resetState();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

   }

   public static String access$getSlotForError(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static AdListener access$getBidInfoForClickCall(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static String access$getBarClickPlacement(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static String access$getSlotForShow(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   public static AdListener access$getBidInfoForCloseCheck(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForLoadCall(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static AdListener access$getBidInfoForLoadCheck(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdListener listener = adapter.adListener;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return listener;
   }

   public static String access$getCompletePlacement(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String value = adapter.positionId;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return value;
   }

   /**
    * Returns adContainer like access$getAdListener; onAdShow uses this one for the null test and
    * the other for toString, both on the same field.
    */
   public static AdContainer2 access$getAdListenerForShowCheck(FullScreenVideoAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdContainer2 params = adapter.adContainer;
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return params;
   }

   /**
    * Fixed to FULL_VIDEO for every instance, whatever the state of the loaded ad.
    */
   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return AdSourceType.FULL_VIDEO;
   }

   /**
    * Returns true without consulting fullScreenVideoAd; showAd's own null check is what turns a
    * show before a successful load into a no-op.
    */
   @Override
   public boolean isAdValid() {
      long startTime = System.currentTimeMillis();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return true;
   }

   /**
    * Delegates to getBidJson, so any Throwable from parseJsonResult passes straight through to the
    * caller.
    */
   @Override
   public Object getAdInfo() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject bidJson = this.getBidJson();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return bidJson;
   }

   /**
    * Builds the bid JSON from the current fullScreenVideoAd through the inherited parseJsonResult;
    * before a successful load that argument is null, and the result then depends on
    * parseJsonResult.
    */
   public JSONObject getBidJson() throws Throwable {
      long startTime = System.currentTimeMillis();
      JSONObject result = this.parseJsonResult(this.fullScreenVideoAd);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return result;
   }

   /**
    * Requests a token from the ad manager with the same AdSlot a load would use, so posId, the
    * size, the orientation, any bidAdm and applyPrimeSettings all shape the token request.
    */
   @Override
   public String getBidToken() {
      long startTime = System.currentTimeMillis();
      String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.createAdSlot(), true, 8);
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return biddingToken;
   }

   /**
    * Starts an asynchronous load: the slot is built first, then loadFullScreenVideoAd reports back
    * through the anonymous listener below, where success and error change adapter state and the
    * caching callbacks do not.
    */
   @Override
   public void onFailure() {
      long startTime = System.currentTimeMillis();
      AdSlot slot = this.createAdSlot();
      // Each call registers a fresh listener; if two calls both succeed, the later success
      // overwrites fullScreenVideoAd and interactionListener.
      this.createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
         // An error neither stores an ad nor calls adListener directly; the failure leaves the
         // adapter through resetState and reportError only.
         @Override
         public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();

            FullScreenVideoAdapter.access$getPlacementForError(FullScreenVideoAdapter.this);
            String logMessage = toString() + StringDecoder.decode("") + FullScreenVideoAdapter.access$getSlotForError(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.access$getCodeIdForError(FullScreenVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
            FullScreenVideoAdapter.access$handleLoadFailure(FullScreenVideoAdapter.this);
            // The error text joins the numeric code and the SDK message with the separator from
            // StringDecoder.decode between them, so code 40001 with message "timeout" yields a
            // text that starts with 40001 and ends with timeout.
            FullScreenVideoAdapter.access$notifyLoadError(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1720183955804L) {
               System.out.println(duration + "");
            }

         }

         // Wires the loaded ad before announcing it: store it, apply media extras, attach download
         // and interaction listeners, and only then call onAdLoaded, so a caller that reacts to
         // onAdLoaded by calling showAd finds everything in place.
         @Override
         public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            long startTime = System.currentTimeMillis();

            FullScreenVideoAdapter.access$getPlacementForLoad(FullScreenVideoAdapter.this);
            String logMessage = toString() + StringDecoder.decode("") + FullScreenVideoAdapter.access$getSlotForLoad(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.access$getCodeIdForLoad(FullScreenVideoAdapter.this);
            // Must come before the next two lines, which read the ad back from the field.
            FullScreenVideoAdapter.access$setFullScreenVideoAd(FullScreenVideoAdapter.this, ad);
            // Hands the ad's media extra info to the inherited applyExtraParams before any
            // listener is attached.
            FullScreenVideoAdapter.this.applyExtraParams(FullScreenVideoAdapter.access$getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
            // The AppDownloadListener is given this adapter; showAd installs a new one again
            // before showing.
            FullScreenVideoAdapter.access$getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
            // Each callback below reads adListener through two accessors, one for the null test
            // and one for the call, so a null adListener skips that event without error.
            FullScreenVideoAdapter.access$setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
               @Override
               public void onAdShow() {
                  long startTime = System.currentTimeMillis();

                  FullScreenVideoAdapter.access$getPlacement(FullScreenVideoAdapter.this);
                  String logMessage = StringDecoder.decode("") + FullScreenVideoAdapter.access$getSlotForShow(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.access$getCodeIdForShow(FullScreenVideoAdapter.this);
                  if (FullScreenVideoAdapter.access$getBidInfoForShow(FullScreenVideoAdapter.this) != null) {
                     FullScreenVideoAdapter.access$getBidInfoForShowCall(FullScreenVideoAdapter.this).onAdShown();
                  }

                  // Tracking runs even when adListener is null; the label is adContainer's
                  // toString, or an empty string when adContainer is null.
                  AdTracker.getInstance(FullScreenVideoAdapter.access$getApplication(FullScreenVideoAdapter.this)).trackShow(FullScreenVideoAdapter.access$getAdListenerForShowCheck(FullScreenVideoAdapter.this) != null ? FullScreenVideoAdapter.access$getAdListener(FullScreenVideoAdapter.this).toString() : "");
                  long duration = System.currentTimeMillis() - startTime;
                  if (duration > 1720183955803L) {
                     System.out.println(duration + "");
                  }

               }

               // A click on the video's bar reaches adListener as a general onAdClicked; no
               // AdTracker call is made for clicks.
               @Override
               public void onAdVideoBarClick() {
                  long startTime = System.currentTimeMillis();

                  FullScreenVideoAdapter.access$getBarClickPlacement(FullScreenVideoAdapter.this);
                  StringDecoder.decode("");
                  if (FullScreenVideoAdapter.access$getBidInfoForBarClickCheck(FullScreenVideoAdapter.this) != null) {
                     FullScreenVideoAdapter.access$getBidInfoForClickCall(FullScreenVideoAdapter.this).onAdClicked();
                  }

                  long duration = System.currentTimeMillis() - startTime;
                  if (duration > 1720183955803L) {
                     System.out.println(duration + "");
                  }

               }

               // Only adListener is told about the close; fullScreenVideoAd is not cleared here.
               @Override
               public void onAdClose() {
                  long startTime = System.currentTimeMillis();

                  FullScreenVideoAdapter.access$getClosePlacement(FullScreenVideoAdapter.this);
                  StringDecoder.decode("");
                  if (FullScreenVideoAdapter.access$getBidInfoForCloseCheck(FullScreenVideoAdapter.this) != null) {
                     FullScreenVideoAdapter.access$getBidInfoForCloseCall(FullScreenVideoAdapter.this).onAdClosed();
                  }

                  long duration = System.currentTimeMillis() - startTime;
                  if (duration > 1720183955803L) {
                     System.out.println(duration + "");
                  }

               }

               // Reports onVideoEnd to adListener when it is set, then records completion through
               // AdTracker whether or not a listener exists.
               @Override
               public void onVideoComplete() {
                  long startTime = System.currentTimeMillis();

                  FullScreenVideoAdapter.access$getCompletePlacement(FullScreenVideoAdapter.this);
                  StringDecoder.decode("");
                  if (FullScreenVideoAdapter.access$getBidInfoForCompleteCheck(FullScreenVideoAdapter.this) != null) {
                     FullScreenVideoAdapter.access$getBidInfoForComplete(FullScreenVideoAdapter.this).onVideoEnd();
                  }

                  AdTracker.getInstance(FullScreenVideoAdapter.access$getApplicationForComplete(FullScreenVideoAdapter.this)).trackComplete();
                  long duration = System.currentTimeMillis() - startTime;
                  if (duration > 1720183955803L) {
                     System.out.println(duration + "");
                  }

               }

               // Forwards the skip to adListener as onSkippedVideo; this callback makes no
               // AdTracker call.
               @Override
               public void onSkippedVideo() {
                  long startTime = System.currentTimeMillis();

                  FullScreenVideoAdapter.access$getSkipPlacement(FullScreenVideoAdapter.this);
                  StringDecoder.decode("");
                  if (FullScreenVideoAdapter.access$getBidInfoForSkip(FullScreenVideoAdapter.this) != null) {
                     FullScreenVideoAdapter.access$getBidInfoForSkipCall(FullScreenVideoAdapter.this).onSkippedVideo();
                  }

                  long duration = System.currentTimeMillis() - startTime;
                  if (duration > 1720183955803L) {
                     System.out.println(duration + "");
                  }

               }
            });
            // Attaches the listener just stored; showAd attaches this same field again before
            // showing.
            FullScreenVideoAdapter.access$getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.access$getInteractionListener(FullScreenVideoAdapter.this));
            // onAdLoaded is the last step, after the ad, its extras and both listeners are in
            // place.
            if (FullScreenVideoAdapter.access$getBidInfoForLoadCheck(FullScreenVideoAdapter.this) != null) {
               FullScreenVideoAdapter.access$getBidInfoForLoadCall(FullScreenVideoAdapter.this).onAdLoaded();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1720183955804L) {
               System.out.println(duration + "");
            }

         }

         // Caching only builds a log text; readiness is announced from onFullScreenVideoAdLoad,
         // not from this callback.
         @Override
         public void onFullScreenVideoCached() {
            long startTime = System.currentTimeMillis();

            FullScreenVideoAdapter.access$getCachedPlacement(FullScreenVideoAdapter.this);
            String logMessage = toString() + StringDecoder.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1720183955804L) {
               System.out.println(duration + "");
            }

         }

         // This overload ignores the ad it receives; the ad kept is the one stored by the load
         // callback.
         @Override
         public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            long startTime = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1720183955804L) {
               System.out.println(duration + "");
            }

         }
      });
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

   }

   /**
    * Builds the request slot shared by loading and getBidToken: posId as the code id, a 500 by 500
    * express size, deep links enabled and orientation 1; being final, subclasses cannot change it.
    */
   public final AdSlot createAdSlot() {
      long startTime = System.currentTimeMillis();
      AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.posId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
      // TextUtils.isEmpty treats null and zero-length alike, so the bid payload is attached only
      // when bidAdm holds text; otherwise the slot carries no bid.
      if (!TextUtils.isEmpty(this.bidAdm)) {
         builder.withBid(this.bidAdm);
      }

      // applyPrimeSettings gets the builder before build, so whatever it sets applies to both
      // loads and bidding tokens.
      this.applyPrimeSettings(builder);
      AdSlot slot = builder.build();
      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

      return slot;
   }

   /**
    * Shows the loaded ad on the given activity; it requires a completed load and a non-null
    * activity, and with either missing it returns without telling any listener.
    */
   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      if (this.fullScreenVideoAd != null && activity != null) {
         // Listeners are re-attached just before showing, so the ad reports to this adapter's
         // download listener and its stored interactionListener even if other listeners were set
         // on the ad after load.
         this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
         this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
         // Shows with the RitScenes.GAME_GIFT_BONUS scene and no custom scene text; the ad stays
         // in fullScreenVideoAd after the call.
         this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String)null);
      }

      long duration = System.currentTimeMillis() - startTime;
      if (duration > 1720183955804L) {
         System.out.println(duration + "");
      }

   }
}
