/*
 * Accumulates ad revenue across ad shows and keeps it in MMKV. onAdShown passes the loader's
 * position id and eCPM to reportRevenue. reportRevenue drops the event when the user's attribution
 * time is more than a day old, and otherwise hands it to AdExecutors. The callback runs
 * recordRevenue, which under the write lock raises the show count, adds the eCPM to the running
 * total, recomputes ARPU, tells the listener when ARPU changed, and saves a JSON RevenueSnapshot.
 * The constructor restores count, total and ARPU from stored JSON, with zero for any total not
 * restored.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdListener2 {
    public static final String storeKey;
    public static final String TAG;
    public final MMKV store;
    /**
     * Running sum of every recorded eCPM; starts at zero when nothing is restored.
     */
    public BigDecimal totalRevenue; // 总收益
    /**
     * Last ARPU computed by recordRevenue, compared with the new value to decide whether the
     * listener is told.
     */
    public BigDecimal arpu; // ARPU
    /**
     * Only the write lock is used, held in recordRevenue around every read and update of the
     * counters.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public int adShowCount = 0; // 广告展示次数

    static {
        TAG = StringDecoder.decode("");
        storeKey = StringDecoder.decode("");
    }


    public AdRevenueTracker() {
        store = MmkvHelper.getMmkv(StringDecoder.decode(""));
        String statsStr = store.decodeString(StringDecoder.decode(""), null);
        // Missing or empty stored JSON leaves the fields unset, so the zero defaults below apply.
        if (!TextUtils.isEmpty(statsStr)) {

            RevenueSnapshot stats = JSON.parseObject(statsStr, RevenueSnapshot.class);
            if (stats != null) {
                adShowCount = stats.showCount;
                // Totals are stored as decimal strings, so BigDecimal precision survives the round
                // trip.
                totalRevenue = new BigDecimal(stats.ecpm);
                arpu = new BigDecimal(stats.arpu);
            }
        }
        // 初始化总收益
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        // 初始化 ARPU
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }


    private void recordRevenue(String adKey, IUserService userService, AdListener2.RevenueSnapshot listener, BigDecimal ecpm) {
        long s = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            String adKeyLog = StringDecoder.decode("") + adKey;
            String ecpmLog = StringDecoder.decode("")
                    + ecpm;
            String countBeforeLog = StringDecoder.decode("")
                    + adShowCount;
            String revenueBeforeLog = StringDecoder.decode("")
                    + totalRevenue.toString();
            String arpuBeforeLog = StringDecoder.decode("")
                    + arpu.toString();

            adShowCount += 1;
            totalRevenue = totalRevenue.add(ecpm);

            String countAfterLog = StringDecoder.decode("")
                    + adShowCount;
            String revenueAfterLog = StringDecoder.decode("")
                    + totalRevenue.toString();

            // ARPU is the total times 100 divided by 1000, kept to three decimals and rounded away
            // from zero: a total of 12.3456 gives 1234.56 / 1000 = 1.23456, kept as 1.235.
            BigDecimal newArpu = totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            String newArpuLog = StringDecoder.decode("")
                    + newArpu.toString();
            if (userService != null) {
                long s1 = userService.getUserAttributionTime();
                // The listener is told only within 24 hours (86,400,000 ms) of attribution; with
                // no user service nobody is told, but ARPU is still updated.
                if (System.currentTimeMillis() - s1 <= 24 * 60 * 60 * 1000) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as unchanged and fire no
                    // callback.
                    if (newArpu.compareTo(arpu) != 0) {
                        String arpuStr = newArpu.toString();
                        StringDecoder.decode("");
                        if (listener != null) {
                            listener.onRevenue(arpuStr);
                        }
                    }
                } else {
                    StringDecoder.decode("");

                }
            }
            StringDecoder.decode("");
            // arpu is replaced whether or not the listener ran, so the next comparison uses this
            // value.
            arpu = newArpu;

            // Saved after every show so a new tracker can restore the same count, total and ARPU.
            String serializedStats = RevenueSnapshot.toJson(adShowCount, totalRevenue.toString(), arpu.toString());
            store.encode(storeKey, serializedStats);
        } finally {
            // Unlocking in finally keeps a failing listener or store write from leaving the write
            // lock held.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1720183958945L) {
                System.out.println(elapsed + "");
            }
        }
    }


    public final void reportRevenue(String adKey, double ecpm, AdListener2.RevenueSnapshot listener) {
        long s = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            long s1 = userService.getUserAttributionTime();
            // Events more than a day after attribution return here, before dispatch, so they never
            // reach the count or total.
            if (System.currentTimeMillis() - s1 > 24 * 60 * 60 * 1000) {
                StringDecoder.decode("");
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1720183958945L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // recordRevenue runs from the callback given to dispatch, which hands the eCPM back as a
        // BigDecimal.
        AdExecutors.getInstance().dispatch(ecpm, ecpm2 -> {
            // 计算总收益和ARPU
            recordRevenue(adKey, userService, listener, ecpm2);
        });
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1720183958945L) {
            System.out.println(elapsed + "");
        }
    }

    // 序列化专用的内部类
    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String ecpm;

        @JSONField(name = "accumulativeARPU")
        public String arpu;


        /**
         * Builds a snapshot whose annotated field names give the JSON keys that are read back on
         * restore.
         */
        public static String toJson(int adShowCount, String totalRevenue, String arpu) {
            long s = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = adShowCount;
            snapshot.ecpm = totalRevenue;
            snapshot.arpu = arpu;
            String string = JSON.toJSONString(snapshot);
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1720183958945L) {
                System.out.println(elapsed + "");
            }
            return string;
        }

    }



    @Override
    public void onAdShown(AdLoader adLoader, AdListener2.RevenueSnapshot listener) {
        long s = System.currentTimeMillis();
        // The position id becomes the ad key, which recordRevenue uses only in its log text.
        reportRevenue(adLoader.getPositionId(), adLoader.getEcpm(), listener);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1720183958945L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Does nothing beyond timing itself; revenue changes reach listeners only through
     * recordRevenue.
     */
    @Override
    public void onRevenueUpdate(AdListener2.RevenueSnapshot listener) {
        long s = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1720183958945L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public int getPriority() {
        long s = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1720183958945L) {
            System.out.println(elapsed + "");
        }
        return 10029;
    }

}
