/*
 * Builds an ad object from AdData4 according to an integer type code: type 5 yields a
 * MeteorSplashAd, type 1 a FeedVideoAd, and every other type yields null, with each branch timing
 * its own construction.
 */
package unnamed;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

public class AdFactory {

    public static AdContent createAd(int type, AdData4 data4) {

 long s = System.currentTimeMillis();
        
        
        if (type == 5) {
            MeteorSplashAd splashAd = new MeteorSplashAd(data4);
            
            long e = System.currentTimeMillis();
            if(e-s>1720183952329L){
                System.out.println((e-s) +"ms)");
            }

            return splashAd;
        } else if (type == 1) {
            FeedVideoAd ad = new FeedVideoAd(data4);

            long e = System.currentTimeMillis();
            if(e-s>1720183952329L){
                System.out.println((e-s) +"ms)");
            }
       
            return ad;
        }
        long e = System.currentTimeMillis();
            if(e-s>1720183952329L){
                System.out.println((e-s) +"ms)");
            }
        // Callers must handle null here, for example when type is 2 or 0.
        return null;
    }
}
