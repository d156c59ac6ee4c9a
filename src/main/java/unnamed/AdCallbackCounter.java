package unnamed;

import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCallbackCounter implements AdListener2 {
    public static final String KEY_ONE = StringDecoder.decode("");
    public static final String KEY_TWO = StringDecoder.decode("");
    public static final String KEY_THREE = StringDecoder.decode("");
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public int adCount;
    public final MMKV cache = MmkvHelper.getMmkv(StringDecoder.decode(""));

    public AdCallbackCounter() {
        adCount = cache.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void onAdShown(AdLoader loader, AdListener2.RevenueSnapshot revenue) {
        if (loader == null) return;
        int sourceType = loader.getPositionType();
        // only source types 4 and 6 are counted
        if (sourceType == 6 || sourceType == 4) {
            lock.writeLock().lock();
            try {
                adCount++;
                final String adKey = StringDecoder.decode("") + loader.getPositionId();
                final String globalKey = StringDecoder.decode("") + adCount;
                revenue.onRevenue(String.valueOf(adCount));
                cache.encode(KEY_THREE, adCount);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    @Override
    public void onRevenueUpdate(AdListener2.RevenueSnapshot revenue) {
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
