/*
 * Base class for one ad source, whose subclasses supply the source type and the two-argument init.
 * A volatile ready flag is set by initSucceed, cleared by initFailed and read by isReady. The
 * three-argument init runs the subclass init and then reports success to the listener. The other
 * methods return fixed defaults: caching is allowed, nothing is a video ad, the version is 0 with
 * a null name, and async callbacks are not supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdSlot3 {
   /**
    * Volatile, so a write by initSucceed or initFailed on one thread is seen by isReady on
    * another.
    */
   private volatile boolean ready;
   public boolean needHandleActivityStart = true;

   /**
    * Source-specific setup; the three-argument init calls this before it notifies its listener.
    */
   public abstract void init(Context context, AdConfig4 config);

   @Deprecated
   public boolean canCache(int adType) {
      long l = System.currentTimeMillis();
      boolean canCache = true;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return canCache;
   }

   public void personalEnable(boolean enable) {
      long l = System.currentTimeMillis();
      String tag = this.getSourceType() + TextHelper.decode("");

      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

   }

   @Deprecated
   public boolean isVideoAd(int adType) {
      long l = System.currentTimeMillis();
      boolean videoAd = false;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return videoAd;
   }

   public abstract String getSourceType();

   /**
    * Returns the same value as getSourceType, because setRealSourceType below keeps nothing.
    */
   public String getRealSourceType() {
      long l = System.currentTimeMillis();
      String sourceType = this.getSourceType();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return sourceType;
   }

   public void setRealSourceType(String sourceType) {
      long l = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

   }

   public void initWhenActivityStart(Activity activity) {
      long l = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Runs the subclass init synchronously, then reports true with a null message to a non-null
    * listener; a null listener is skipped, and ready is left unchanged here.
    */
   public void init(Context context, AdConfig4 config, InitListener initListener) {
      long l = System.currentTimeMillis();
      this.init(context, config);
      if (initListener != null) {
         initListener.onResult(true, (String)null);
      }

      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

   }

   public void initSucceed() {
      long l = System.currentTimeMillis();
      this.ready = true;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

   }

   public void initFailed() {
      long l = System.currentTimeMillis();
      this.ready = false;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * False until initSucceed runs, and false again after initFailed.
    */
   public boolean isReady() {
      long l = System.currentTimeMillis();
      boolean ready = this.ready;
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return ready;
   }

   /**
    * Default version 0; getVersionName defaults to null and isSupportAsynCallback to false.
    */
   public int getVersionCode() {
      long l = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return 0;
   }

   public String getVersionName() {
      long l = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return null;
   }

   public boolean isSupportAsynCallback() {
      long l = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - l;
      if (elapsed > 1720183958920L) {
         System.out.println(elapsed + "");
      }

      return false;
   }
}
