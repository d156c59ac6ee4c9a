/*
 * Keeps one process-wide cache of AdLoader objects keyed by ad position id, and limits how many ad
 * loads run at once. startLoad skips a position that already has a fresh cached loader or an
 * active request, queues the request when five are active, and otherwise marks it active and
 * starts an XYAdHandler. The handler's listener, on success or failure, stores the loader and its
 * timestamp (success only), clears the active entry, starts one pending request and then calls
 * refresh. refresh reloads expired cached positions only when nothing is active or pending and a
 * full expiry interval has passed since the last refresh.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloader {

    public static final String logTag = StringDecoder.decode("");

    /**
     * Volatile so that the double-checked locking in getInstance lets other threads see a fully
     * constructed instance.
     */
    public static volatile AdPreloader instance;

    /**
     * Keyed by position id and filled only in onAdLoaded with the handler's target loader.
     */
    public ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();

    /**
     * Time in milliseconds of the last successful load per position id, which isExpired compares
     * against.
     */
    public ConcurrentMap<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * Static, so one value applies to every instance. The default is 45 minutes, or 2,700,000 ms,
     * and it serves both as the cache lifetime and as the minimum gap between refreshes.
     */
    public static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Starts at 0, so the first refresh call always passes the interval check.
     */
    public volatile long lastRefreshMillis;

    /**
     * The three lock-taking methods guard this set, but startLoad and refresh read its size
     * without the lock.
     */
    public volatile Set<XYAdRequest> activeRequests = new HashSet<>();

    public ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Unbounded FIFO of requests deferred because five loads were active; each completion callback
     * takes at most one from it.
     */
    public Queue<XYAdRequest> pendingRequests = new LinkedBlockingQueue<>();

    public static AdPreloader getInstance() {
        long s = System.currentTimeMillis();
        
      
        try{
             if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        return instance;
        }finally{
            long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
        }
            


    }

    /**
     * These static wrappers call the instance methods with timing, and the anonymous listener
     * below calls them through AdPreloader.this.
     */
    public static void processQueueTimed(AdPreloader preloader) {
        long s = System.currentTimeMillis();

        preloader.processQueue();

        long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
    }

    public static ConcurrentMap getTimestamps(AdPreloader preloader) {
        long s = System.currentTimeMillis();

        ConcurrentMap<String, Long> map = preloader.timestamps;

        long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
        return map;
    }

    public static void refreshTimed(AdPreloader preloader) {
        long s = System.currentTimeMillis();

        preloader.refresh();

        long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
    }

    public static void removeRequestsTimed(AdPreloader preloader, String code) {
        long s = System.currentTimeMillis();

        preloader.removeRequestsById(code);

        long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
    }

    public static ConcurrentMap getLoaders(AdPreloader preloader) {
        long s = System.currentTimeMillis();

        ConcurrentMap<String, AdLoader> map = preloader.loaders;

        long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
        return map;
    }

    /**
     * Duplicates are matched by position id, not by object equality, so two different request
     * objects for the same position count as the same request.
     */
    public final boolean containsRequest(XYAdRequest request) {
        long s = System.currentTimeMillis();
        

        lock.readLock().lock();
        try {
            for (XYAdRequest req : activeRequests) {
                if (req.getPositionId().equals(request.getPositionId())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
             

long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
        }
    }


    /**
     * Requests started through here are always marked as not preloaded.
     */
    public void loadAd(Activity activity, XYAdRequest request) {

long s = System.currentTimeMillis();
        

        startLoad(activity, request, false);

         long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
       
    }


    /**
     * Without a top activity nothing is polled, so the request stays queued. A polled request with
     * an empty position id is dropped, because poll has already removed it.
     */
    public final void processQueue() {
long s = System.currentTimeMillis();
        
        Activity activity = AppInitializer.getTopActivity();
        if (activity != null) {
            XYAdRequest request = pendingRequests.poll();
            if (request != null && !TextUtils.isEmpty(request.getPositionId())) {
                loadAd(activity, request);
            }
        }

         long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
       
    }

    /**
     * A position with no timestamp counts as expired. With the 45-minute default, a load exactly
     * 2,700,000 ms ago satisfies the >= check and is expired.
     */
    public final boolean isExpired(String code) {
            long s = System.currentTimeMillis();
        

        Long time = timestamps.get(code);
        boolean res =  (time == null || System.currentTimeMillis() - time >= expireMillis);
         long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
       return res;
    }

    /**
     * add on this unbounded queue does not fail for capacity.
     */
    public final void enqueue(XYAdRequest request) {
 long s = System.currentTimeMillis();
        

        pendingRequests.add(request);
      

long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
    }


    public final void refresh() {
             long s = System.currentTimeMillis();
        

        long now = System.currentTimeMillis();
        // Reload missing or expired loaders only when nothing is in flight or waiting
        if (now - lastRefreshMillis >= expireMillis &&
                activeRequests.size() == 0 &&
                pendingRequests.size() == 0) {

            StringDecoder.decode("");

            // Set before the loop, so the interval restarts even when no loader needs reloading.
            lastRefreshMillis = now;

            for (String code : loaders.keySet()) {
                if (loaders.get(code) == null || isExpired(code)) {
                    // The top activity is fetched for each key, and a key is skipped when there is
                    // none.
                    Activity activity = AppInitializer.getTopActivity();
                    if (activity != null) {
                        AdLoader loader = loaders.get(code);
                        if (loader != null) {
                            // The reload reuses the request saved in the cached loader. Because
                            // that entry is expired, startLoad goes past its cache check instead
                            // of returning early.
                            XYAdRequest request = loader.getAdRequest();
                            loadAd(activity, request);
                        }
                    }
                }
            }
        }

                     long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
       
        
    }

    /**
     * The guards run in a fixed order: missing activity, fresh cache, duplicate request, and then
     * the five-request limit. Only the limit defers a request into the queue. The other guards
     * drop it.
     */
    public void startLoad(Activity activity, XYAdRequest request, boolean isPreLoad) {

            long s = System.currentTimeMillis();
        
       
        // A request with no usable activity is neither queued nor retried.
        if (activity == null || activity.getApplicationContext() == null) {
            StringDecoder.decode("");
            
            long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
            return;
        }
        final String code = request.getPositionId();
        // 校验AdLoader缓存是否可用
        AdLoader cached = loaders.get(code);
        if (cached != null && !isExpired(code)) {
            String message = StringDecoder.decode("") + code;
            long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }

            return;
        }
        // 检查是否已存在相同的请求
        if (containsRequest(request)) {
            // 已存在相同的请求
            String message = StringDecoder.decode("") + code;
             long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }

            return;
        }
        // 检查请求队列是否已满
        if (activeRequests.size() >= 5) {
            // 请求队列已满，将请求加入队列
            enqueue(request);
            String message = StringDecoder.decode("") + code;
             long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }

            return;
        }
        // 创建容器并发起请求
        String message = StringDecoder.decode("") + code;
        // Marks the container as cacheable and records whether this load is a preload.
        AdContainer2 container = new AdContainer2();
        container.setCacheable(true);
        container.setPreLoad(isPreLoad);
        XYAdHandler handler = new XYAdHandler(activity, request, container);
        // 处理回调
        handler.setAdListener(new AdTimingListener() {
            @Override
            public void onAdLoaded() {
                long s = System.currentTimeMillis();
        

                // The loader is cached only if the handler returns one. Otherwise only the cleanup
                // below runs.
                AdLoader loader = handler.getAdLoader();
                if (loader != null) {
                    getLoaders(AdPreloader.this).put(code, loader.getTargetLoader());
                    
                    getTimestamps(AdPreloader.this).put(code, System.currentTimeMillis());
                    
                    StringDecoder.decode("");
                    
                    String loadedMessage = StringDecoder.decode("") + code;
                }

                // The active entry is removed before processQueue, which frees a slot. If five
                // requests were still active, the dequeued request would just be queued again at
                // the tail. refresh runs last because it only proceeds once both the active set
                // and the queue are empty.
                removeRequestsTimed(AdPreloader.this, code);
                
                processQueueTimed(AdPreloader.this);
                
                refreshTimed(AdPreloader.this);

                            long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
       
            }

            @Override
            public void onAdFailed(String msg) {

long s = System.currentTimeMillis();
        
                // The same cleanup order as on success, but no loader or timestamp is stored, so
                // the position still counts as expired and can be reloaded later.
                removeRequestsTimed(AdPreloader.this, code);
                
                processQueueTimed(AdPreloader.this);
                
                StringDecoder.decode("");
                
                String failedMessage = StringDecoder.decode("") + code;
                
                refreshTimed(AdPreloader.this);

                long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
            }
        });
        // The request is marked active before load starts, so a concurrent startLoad for the same
        // position is rejected by containsRequest. A callback arriving during load also finds an
        // entry to remove.
        markActive(request);
        handler.load();

           long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
       
    }

    /**
     * Converts minutes to milliseconds, for example 10 gives 600,000 ms. Because the field is
     * static, the new value changes expiry and the refresh interval for every caller.
     */
    public void setExpireMillis(int mins) {

long s = System.currentTimeMillis();
        
        expireMillis = TimeUnit.MINUTES.toMillis(mins);
             long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
    }

    /**
     * Adding to the HashSet uses XYAdRequest's equals and hashCode, while removal is by position
     * id.
     */
    public final void markActive(XYAdRequest request) {
        long s = System.currentTimeMillis();
        
        lock.writeLock().lock();
        try {
            activeRequests.add(request);
        } finally {
            lock.writeLock().unlock();
            long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
        }
    }

    /**
     * Matches are collected first and removed afterward, because removing from the HashSet inside
     * the for-each loop would throw ConcurrentModificationException. Every active request with
     * this id is removed.
     */
    public final void removeRequestsById(String key) {
        long s = System.currentTimeMillis();
        

        lock.writeLock().lock();
        try {
            List<XYAdRequest> requestsToRemove = new ArrayList<>();
            for (XYAdRequest req : activeRequests) {
                if (req.getPositionId().equals(key)) {
                    requestsToRemove.add(req);
                }
            }
            activeRequests.removeAll(requestsToRemove);
        } finally {
            lock.writeLock().unlock();
             long e = System.currentTimeMillis();
            if(e-s>1720183958838L){
                System.out.println((e-s) + "");
            }
        }
    }
}
