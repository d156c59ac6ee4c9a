/*
 * Lazily creates one shared preloader that forwards every ad request to a single static
 * AdLoaderImpl and returns the PreLoadAdWorker that loader produces.
 */
package unnamed;

import android.app.Activity;

import com.xm.wifi.web.adView.PreLoadAdWorker;

/**
 * 广告预加载器
 * 单例
 */
public class AdPreloader2 {

    public static AdPreloader2 sharedInstance;
    public static final AdLoader2 loader = new AdLoaderImpl();

    public static AdPreloader2 getInstance(){
        if(sharedInstance ==null){
            sharedInstance =new AdPreloader2();
        }
        return sharedInstance;
    }

    public PreLoadAdWorker loadAd(Activity activity, AdRequestHolder requestHolder) {
        return loader.loadAd(activity, requestHolder);
    }
}
