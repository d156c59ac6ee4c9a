/*
 * Adapts a Kuaishou full-screen video ad to the ad framework's base class. onFailure hands the
 * request to the SDK once it is ready. The load callbacks then either store the first returned ad
 * with its extras and price and signal onAdLoaded, or reset state and report an error. showAd
 * attaches an interaction listener that forwards click, close, skip, play-end and play-start
 * events to the shared listener, then plays the ad. The field fullScreenVideoAd is the state these
 * steps share: the load callback writes it, and showAd and getAdInfo read it. The static helpers
 * each read one field of a given wrapper or forward one call to it, which is how the anonymous
 * callbacks reach the outer instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Keeps only the loaded ad as its own state. The listener, positionId, soundMode and ownPriceCents
 * it reads are inherited fields.
 */
public class KsFullScreenAdWrapper
        extends KsBidAdBase {

   /**
    * 快手全屏视频广告对象
    */
   public KsFullScreenVideoAd fullScreenVideoAd;

   public KsFullScreenAdWrapper(Context context,
            AdSlot3 adSlot,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener,
            AdContainer2 containerConfig,
            String sceneId) {
      // Passes every argument unchanged to the base class. No SDK request is made until onFailure
      // runs.
      super(context, adSlot,
            positionConfigItem, listener,
               containerConfig, sceneId);
   }

   /**
    * 加载广告的入口，SDK 就绪后发起加载
    */
   @Override
   public void onFailure() {
      long a = System.currentTimeMillis();
      // The load is passed to runWhenSdkReady as a lambda, so when it actually runs is decided by
      // that base method. This method returns at once, and the outcome arrives later through the
      // listener built in loadFullScreenAd rather than as a return value.
      runWhenSdkReady(() -> loadFullScreenAd());
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   /**
    * 加载广告，实际发起请求的动作
    */
   private void loadFullScreenAd() {
      long a = System.currentTimeMillis();
      // The request comes from buildScene() and is answered asynchronously. onError and
      // onFullScreenVideoAdLoad are the two callbacks that settle the outcome for the wrapper, and
      // both go through the static helpers because the anonymous class needs the outer instance
      // for each field access.
      KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(),
               new KsLoadManager.FullScreenVideoAdListener() {
            /**
             * 快手广告加载过程出错时的回调
             */
            @Override
            public void onError(int code, String msg) {
               long a = System.currentTimeMillis();
               
               final String sceneId = getErrorSceneId(KsFullScreenAdWrapper.this);
               
               // 错误字符串
               final String errMsg = StringDecoder.decode("")
                        + code + StringDecoder.decode("") + msg;
                              
               // resetState runs before reportError, so anything that reportError triggers already
               // sees the wrapper in its reset state.
               resetOnError(KsFullScreenAdWrapper.this);
               
               // The reported text is the SDK code followed by the SDK message, joined by a
               // decoded separator. For example, code 40003 with message m yields 40003, then the
               // separator, then m.
               applyErrorMessage(KsFullScreenAdWrapper.this, code + StringDecoder.decode("") + msg);
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }

            /**
             * 广告拉取结果回调
             */
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
               long a = System.currentTimeMillis();
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }

            /**
             * 快手广告加载成功后的回调
             */
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
               long a = System.currentTimeMillis();
               // This callback is the success path. A non-empty list with a non-null first element
               // leads to onAdLoaded, and anything else is handled as no ad.
               final String sceneId = getSceneId(KsFullScreenAdWrapper.this);
               StringDecoder.decode("");
               
               // 如果返回没数据就认为是无广告
               if (list == null || list.size() <= 0 || list.get(0) == null) {
                  // Reached when the list is null, empty or starts with null. Only element 0 is
                  // examined, so a list whose first entry is null counts as no ad even if later
                  // entries exist.
                  resetOnNoAd(KsFullScreenAdWrapper.this);

                  // The no-ad case ends in reportError, the same sink as SDK errors, and the
                  // listener gets no onAdLoaded call.
                  failLoad(KsFullScreenAdWrapper.this, StringDecoder.decode(""));
               } else {
                  // 保存返回的第一个广告
                  setFullScreenVideoAd(KsFullScreenAdWrapper.this, list.get(0));
                  
                  // 传入广告的扩展信息
                  applyExtras(getFullScreenVideoAd(KsFullScreenAdWrapper.this).getMediaExtraInfo());
                  
                  // 设置广告ecpm价格
                  if (getFullScreenVideoAd(KsFullScreenAdWrapper.this).getECPM() > 0) {
                     // getECPM is in cents, and only a positive price is applied. A zero or
                     // negative price leaves the ecpm held by the base class untouched. Example:
                     // getECPM 1234 gives 1234 / 100.0 = 12.34, which is autoboxed to the Double
                     // that applyEcpm takes.
                     applyEcpm(KsFullScreenAdWrapper.this, getFullScreenVideoAd(KsFullScreenAdWrapper.this).getECPM() / 100.0); // 单位由分换算为元
                  }

                  // The null check and the call use two helpers that both return the same listener
                  // field. onAdLoaded fires only after the ad, its extras and its price are
                  // stored, so a listener that acts on it at once sees all three.
                  if (getLoadListener(KsFullScreenAdWrapper.this) != null) {
                     getLoadCallback(KsFullScreenAdWrapper.this).onAdLoaded();
                  }
               }
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }
         });
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }


   /**
    * 展示全屏视频广告的入口
    */
   @Override
   public void showAd(Activity activity) {
      // Shows only when an ad is stored, the SDK still reports it enabled and an activity is
      // given. Otherwise the method returns without playing anything and without calling the
      // listener.
      long a = System.currentTimeMillis();
      // 检查广告是否有效
      if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
         // 设置广告的交互回调
         fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            /**
             * 快手全屏视频广告点击回调
             */
            @Override
            public void onAdClicked() {
               long a = System.currentTimeMillis();
               // Each interaction callback follows one pattern: a helper returns the listener for
               // the null check, and a second helper returns the same field for the call. A null
               // listener means the event is dropped.
               final String sceneId = getClickSceneId(KsFullScreenAdWrapper.this);
               final String logContent = StringDecoder.decode("");
               if (getClickListener(KsFullScreenAdWrapper.this) != null) {
                  getClickCallback(KsFullScreenAdWrapper.this).onAdClicked();
               }
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }

            /**
             * 广告页面关闭
             */
            @Override
            public void onPageDismiss() {
               long a = System.currentTimeMillis();
               final String sceneId = getDismissSceneId(KsFullScreenAdWrapper.this);
               final String logContent = StringDecoder.decode("");

               if (getPageDismissListener(KsFullScreenAdWrapper.this) != null) {
                  // Closing the ad page is reported to the listener as onAdClosed.
                  getCloseListener(KsFullScreenAdWrapper.this).onAdClosed();
               }
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }

            // 跳过视频
            @Override
            public void onSkippedVideo() {
               long a = System.currentTimeMillis();
               final String sceneId = getSkipSceneId(KsFullScreenAdWrapper.this);
               final String logContent = StringDecoder.decode("");
               if(getSkipListener(KsFullScreenAdWrapper.this) != null){
                  // A user skip is forwarded as onSkippedVideo. Skipping does not by itself report
                  // a close here, which comes through onPageDismiss if the SDK calls it.
                  getSkipCallback(KsFullScreenAdWrapper.this).onSkippedVideo();
               }
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }

            }

            // 视频播放完成
            @Override
            public void onVideoPlayEnd() {
               long a = System.currentTimeMillis();
               final String sceneId = getPlayEndSceneId(KsFullScreenAdWrapper.this);
               final String logContent = StringDecoder.decode("");
               if(getPlayEndListener(KsFullScreenAdWrapper.this) != null){
                  // Playback reaching the end is forwarded as onVideoEnd, separately from the page
                  // close.
                  getPlayEndCallback(KsFullScreenAdWrapper.this).onVideoEnd();
               }
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }

            // 视频播放出错
            @Override
            public void onVideoPlayError(int playErrorCode, int reserved) {
               long a = System.currentTimeMillis();
               final String sceneId = getPlayErrorSceneId(KsFullScreenAdWrapper.this);
               final String logContent = StringDecoder.decode("")
                        + playErrorCode + StringDecoder.decode("")
                        + reserved;

               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }

            // 视频开始播放
            @Override
            public void onVideoPlayStart() {
               long a = System.currentTimeMillis();
               final String sceneId = getPlayStartSceneId(KsFullScreenAdWrapper.this);
               final String logContent = StringDecoder.decode("");
               if(getPlayStartListener(KsFullScreenAdWrapper.this) != null){
                  // The start of playback is what the listener receives as onAdShown. It fires
                  // when the SDK reports playback start, not when showFullScreenVideoAd is called.
                  getShowListener(KsFullScreenAdWrapper.this).onAdShown();
               }
               long b = System.currentTimeMillis();
               boolean changeWhiteList = !(b - a > 1720183959854L);
               if (!changeWhiteList) {
                  System.out.println((b - a) + "");
               }
            }
         });
         // The play config is built anew on every show, so a change to soundMode between shows
         // takes effect on the next one.
         KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
         KsVideoPlayConfig config = builder
                  // 不以横屏样式展示
                  .showLandscape(false)
                  .build();
         // 0 表示未设置，1 表示关闭声音
         if (this.soundMode != 0) {
            // Any soundMode other than 0 or 1 enables sound. For example, 2 gives
            // setVideoSoundEnable(true), while 0 leaves the SDK's default.
            config.setVideoSoundEnable(this.soundMode != 1);
         }
         String priceLog = StringDecoder.decode("")
                  + ownPriceCents;
         // The interaction listener is attached before this call so that events raised during the
         // show reach it.
         fullScreenVideoAd.showFullScreenVideoAd(activity, config);
      }
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   /**
    * 通过反射读取广告对象中的 AdInfo
    */
   @Override
   public Object getAdInfo() throws Throwable {
      long a = System.currentTimeMillis();
      // Throws NullPointerException if no ad is stored. getDeclaredField sees only fields declared
      // on the runtime class itself, not inherited ones, and throws NoSuchFieldException when that
      // class has no field with the decoded name.
      Class<?> cls = fullScreenVideoAd.getClass();
      Field adInfo = cls.getDeclaredField(StringDecoder.decode(""));
      // setAccessible allows a non-public field to be read. A value that is not an AdInfo makes
      // the cast throw ClassCastException, and every exception reaches the caller through the
      // throws clause.
      adInfo.setAccessible(true);
      AdInfo info =  (AdInfo) adInfo.get(fullScreenVideoAd);
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return info;
   }

   /**
    * 广告类型
    */
   @Override
   public AdSourceType getAdSourceType() {
      long a = System.currentTimeMillis();
      // The same constant for every instance, whether or not an ad is loaded.
      AdSourceType type = AdSourceType.FULL_VIDEO;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return type;
   }

   /**
    * 是否有效
    */
   @Override
   public boolean isAdValid() {
      long a = System.currentTimeMillis();
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      // Returns true whether or not an ad is stored. showAd makes its own null and isAdEnable
      // check before playing.
      return true;
   }
   
   /**
    * Stores the ad on the given wrapper and returns that same ad, so it can be used inside an
    * expression. Passing null clears the stored ad.
    */
   public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter, KsFullScreenVideoAd ad) {
      long a = System.currentTimeMillis();
      ksFullScreenVideoAdAdapter.fullScreenVideoAd = ad;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return ad;
   }

   
   /**
    * This and every other get...Listener and get...Callback helper returns the wrapper's listener
    * field as it is. The event in the name selects no different object.
    */
   public static AdListener getShowListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   /**
    * Reads the field directly each time, so the load callback's three calls all return the ad that
    * setFullScreenVideoAd just stored.
    */
   public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      KsFullScreenVideoAd ad = ksFullScreenVideoAdAdapter.fullScreenVideoAd;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return ad;
   }

   
   public static String getErrorSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Every get...SceneId helper returns the inherited positionId field of the given wrapper,
      // whatever the event in its name.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static String getDismissSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Same positionId value as for errors and other events.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static String getSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Used by the load-success callback, and it returns positionId like the other scene id
      // helpers.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static AdListener getPageDismissListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener used for the page-close null check, which is the same field
      // getCloseListener returns.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static String getClickSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Read by the click callback, and it yields positionId like the other scene id helpers.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static void failLoad(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter, String errorMessage) {
      long a = System.currentTimeMillis();
      // Forwards to reportError. applyErrorMessage does the same, so the no-ad path and the SDK
      // error path end in one sink.
      ksFullScreenVideoAdAdapter.reportError(errorMessage);
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   
   public static AdListener getClickListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Used for the click null check, and it returns the same listener field that
      // getClickCallback returns.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static AdListener getPlayEndListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Used for the play-end null check, and it returns the same field as getPlayEndCallback.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static String getSkipSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns positionId for the skip event.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static AdListener getClickCallback(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener that receives onAdClicked.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static AdListener getPageDismissCallback(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener field like its siblings.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static String getPlayEndSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns positionId for the play-end event.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static AdListener getCloseListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener that receives onAdClosed when the ad page is dismissed.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static void applyErrorMessage(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter, String errorMessage) {
      long a = System.currentTimeMillis();
      // Reports the SDK error text through reportError, after resetOnError has already run in
      // onError.
      ksFullScreenVideoAdAdapter.reportError(errorMessage);
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   
   public static String getPlayStartSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns positionId for the play-start event.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static AdListener getPlayStartListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Used for the play-start null check, while the call itself goes through getShowListener to
      // the same field.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static AdListener getSkipListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Used for the skip null check, and it returns the same field as getSkipCallback.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static AdListener getLoadListener(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Checked in the success callback before onAdLoaded is called.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static void applyEcpm(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter, Double ecpm) {
      long a = System.currentTimeMillis();
      // Passes the price in yuan to setEcpm. The value is already converted from cents by the
      // caller, so no scaling happens here.
      ksFullScreenVideoAdAdapter.setEcpm(ecpm);
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   
   public static void resetOnNoAd(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Calls resetState with no argument, exactly as resetOnError does, so the no-ad and error
      // paths reset the wrapper the same way.
      ksFullScreenVideoAdAdapter.resetState();
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   
   public static AdListener getLoadCallback(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener that receives onAdLoaded.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static void resetOnError(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Runs before applyErrorMessage in onError, so the reset always precedes the report.
      ksFullScreenVideoAdAdapter.resetState();
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
   }

   
   public static String getPlayErrorSceneId(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns positionId for the play-error event.
      String id = ksFullScreenVideoAdAdapter.positionId;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return id;
   }

   
   public static AdListener getSkipCallback(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener that receives onSkippedVideo.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

   
   public static AdListener getPlayEndCallback(KsFullScreenAdWrapper ksFullScreenVideoAdAdapter) {
      long a = System.currentTimeMillis();
      // Returns the listener that receives onVideoEnd. Like every helper here, it needs a non-null
      // wrapper or it throws NullPointerException.
      AdListener adListener = ksFullScreenVideoAdAdapter.listener;
      long b = System.currentTimeMillis();
      boolean changeWhiteList = !(b - a > 1720183959854L);
      if (!changeWhiteList) {
         System.out.println((b - a) + "");
      }
      return adListener;
   }

}
