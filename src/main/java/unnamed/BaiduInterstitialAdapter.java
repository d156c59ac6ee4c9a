/*
 * Wraps an ExpressInterstitialAd from the Baidu Mobads SDK as a BiddingAdLoader. loadAd builds the
 * ad for the loader's context and position id, attaches a listener, sets the request parameters
 * and starts the load. The listener forwards exposure, click and close to the shared AdListener,
 * sends both load-failure callbacks to handleFailure and then destroy, and treats
 * onVideoDownloadSuccess as the point where the ad is loaded and priced. The expressAd field is
 * the state all methods share, so showAd, getAdObject and loadAdObject only have an ad to work
 * with after loadAd has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class BaiduInterstitialAdapter
  extends BiddingAdLoader
{
  /**
   * Null until loadAd runs, and replaced with a new instance on each loadAd call; showAd checks it
   * for null, while getAdObject returns it as is.
   */
  public ExpressInterstitialAd expressAd;
  
  public BaiduInterstitialAdapter(Context paramContext, AdSlot3 paramAdSlot, PositionConfigBean.PositionConfigItem paramPositionConfigItem, AdListener paramAdListener, AdContainer2 paramAdContainer2, String paramString)
  {
    // Only hands everything to BiddingAdLoader; no SDK object is created until loadAd.
    super(paramContext, paramAdSlot, paramPositionConfigItem, paramAdListener, paramAdContainer2, paramString);
  }
  
  @Override
  public void showAd(Activity paramActivity)
  {
    long startTime = System.currentTimeMillis();
    // Null means loadAd has not run; isReady is the SDK's own readiness flag, so an ad that exists
    // but has not finished loading is also refused.
    if ((this.expressAd != null) && (this.expressAd.isReady())) {
      this.expressAd.show(paramActivity);
    } else {
      // A failed show is reported as a bid failure with code -100, the same code
      // onADExposureFailed uses, not through the listener.
      notifyBidFailure(-100, StringDecoder.decode(""));
    }
    // elapsed-time check with a threshold that is never reached in practice
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1720183952446L) {
      System.out.println(elapsed + "");
    }
  }
  
  @Override
  public AdSourceType getAdSourceType()
  {
    long startTime = System.currentTimeMillis();
    // The interstitial is reported under the INTERACTION source type.
    AdSourceType type = AdSourceType.INTERACTION;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1720183952446L) {
      System.out.println(elapsed + "");
    }
    return type;
  }
  
  @Override
  public Object getAdObject()
  {
    long startTime = System.currentTimeMillis();
    // Hands out the live SDK object, which is null before loadAd.
    ExpressInterstitialAd ad = this.expressAd;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1720183952446L) {
      System.out.println(elapsed + "");
    }
    return ad;
  }
  
  @Override
  public Object loadAdObject()
    throws Throwable
  {
    long startTime = System.currentTimeMillis();
    // Reads one field of expressAd and then one field of that result by reflection, with the field
    // names produced by StringDecoder; the method declares Throwable, so a missing field or null
    // target reaches the caller as an exception.
    Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1720183952446L) {
      System.out.println(elapsed + "");
    }
    return adObject;
  }
  
  @Override
  public boolean supportsBidding()
  {
    long startTime = System.currentTimeMillis();
    // Bidding support is inherited from BiddingAdLoader without change.
    boolean supported = super.supportsBidding();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1720183952446L) {
      System.out.println(elapsed + "");
    }
    return supported;
  }
  
  @Override
  public void loadAd()
  {
    long startTime = System.currentTimeMillis();
    // A fresh ad is made on every call; the previous instance is dropped here without destroy
    // being called on it.
    this.expressAd = new ExpressInterstitialAd(this.context, this.posId);
    // The listener is attached before load so the callbacks fired by that load reach this adapter.
    this.expressAd.setLoadListener(new ExpressInterstitialListener()
    {
      @Override
      public void onADExposed()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // The listener may be null, so each forwarding callback checks it before use.
        if (BaiduInterstitialAdapter.this.listener != null) {
          BaiduInterstitialAdapter.this.listener.onAdShown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onADExposureFailed()
      {
        long startTime = System.currentTimeMillis();
        // An exposure failure follows the same bid-failure path as a refused show in showAd.
        BaiduInterstitialAdapter.this.notifyBidFailure(-100, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onADLoaded()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onAdCacheFailed()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onAdCacheSuccess()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onAdClick()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        if (BaiduInterstitialAdapter.this.listener != null) {
          BaiduInterstitialAdapter.this.listener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onAdClose()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        if (BaiduInterstitialAdapter.this.listener != null) {
          BaiduInterstitialAdapter.this.listener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onAdFailed(int paramAnonymousInt, String paramAnonymousString)
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // The SDK's code and message go to handleFailure unchanged, and the loader is then
        // destroyed.
        BaiduInterstitialAdapter.this.handleFailure(paramAnonymousInt, paramAnonymousString);
        BaiduInterstitialAdapter.this.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      public void onLpClosed()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      // A no-fill result is handled exactly like onAdFailed, with handleFailure followed by
      // destroy.
      @Override
      public void onNoAd(int paramAnonymousInt, String paramAnonymousString)
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        BaiduInterstitialAdapter.this.handleFailure(paramAnonymousInt, paramAnonymousString);
        BaiduInterstitialAdapter.this.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      @Deprecated
      public void onVideoDownloadFailed()
      {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
      
      @Override
      @Deprecated
      public void onVideoDownloadSuccess()
      {
        long startTime = System.currentTimeMillis();
        double d;
        // The price is reported only when isLoadFinished holds. The SDK's eCPM level is parsed
        // into a double by parseBidPrice and boxed for reportEcpmValue, and this runs before
        // onAdLoaded is sent.
        if (BaiduInterstitialAdapter.this.isLoadFinished())
        {
          d = BaiduInterstitialAdapter.this.parseBidPrice(BaiduInterstitialAdapter.this.expressAd.getECPMLevel());
          BaiduInterstitialAdapter.this.reportEcpmValue(Double.valueOf(d));
        }
        // Without a listener the price is still reported, but no loaded event goes out.
        if (BaiduInterstitialAdapter.this.listener != null)
        {
          StringDecoder.decode("");
          BaiduInterstitialAdapter.this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1720183952445L) {
          System.out.println(elapsed + "");
        }
      }
    });
    // Request parameters come from the inherited builder and have to be set before load is called.
    this.expressAd.setRequestParameters(buildRequestParameters().build());
    this.expressAd.load();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1720183952446L) {
      System.out.println(elapsed + "");
    }
  }
}
