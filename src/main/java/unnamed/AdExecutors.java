/*
 * Counts ad shows and accumulated revenue per day and persists them to MMKV so the totals survive
 * restarts. A single instance, created through the holder class, restores a saved JSON snapshot in
 * its constructor. onAdShown passes a loader's position and eCPM through reportRevenue and
 * dispatch into recordRevenue. Under a write lock, recordRevenue resets the counters when the
 * cached date is not today, adds the new value, derives a scaled figure, may notify a listener,
 * and writes the snapshot back. Day resets use the cached lastDate, while notification depends on
 * a separate date key kept in MMKV.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 统计当日广告展示次数与累计收益，并持久化到 MMKV。
 */
public class AdExecutors implements AdListener2 {

    /**
     * recordRevenue writes the JSON snapshot under this key after every show.
     */
    public static final String KEY_SNAPSHOT = StringDecoder.decode("");
    /**
     * 记录日期的存储键
     */
    public static final String KEY_LAST_DATE = StringDecoder.decode("");

    public static final String KEY_CONFIG = StringDecoder.decode("");

    public static final String KEY_ECPM = StringDecoder.decode("");

    /**
     * Only the write lock is taken in this class, inside recordRevenue, around the whole reset,
     * update and persist sequence.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Day changes are detected by string equality of formatted dates, so stored and current dates
     * must come from this same formatter. SimpleDateFormat is not thread-safe, and the calls made
     * from recordRevenue run under the write lock.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

    /**
     * MMKV 存储底层实例
     */
    public final MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(""));

    /**
     * 缓存当日广告展示次数
     */
    public int showCount = 0;
    /**
     * 缓存当日广告总收益
     */
    public BigDecimal totalRevenue;
    /**
     * 缓存上一次的ecpm值
     */
    public BigDecimal lastEcpm;
    /**
     * 缓存上一次记录的日期
     */
    public String lastDate;

    public AdExecutors() {
        //从本地恢复统计数据
        String originalValue = mmkv.getString(StringDecoder.decode(""), null);
        // With no saved snapshot, showCount stays 0 and lastDate stays null, so the first
        // recordRevenue call resets the counters as a new day.
        if (!TextUtils.isEmpty(originalValue)) {
            AdSlotConfig adSlotConfig = JSON.parseObject(originalValue, AdSlotConfig.class);
            if (adSlotConfig != null) {
                showCount = adSlotConfig.currentAdShowCount;
                // The JSON field accumulativeEcpm carries total revenue and accumulativeARPU
                // carries lastEcpm, which matches the order toJson writes them in.
                totalRevenue = new BigDecimal(adSlotConfig.accumulativeEcpm);
                lastEcpm = new BigDecimal(adSlotConfig.accumulativeArpu);
                lastDate = adSlotConfig.cacheDayArpu;
            }
        }
        // Zero defaults ensure that later add and compareTo calls never see null.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * JSON shape of the persisted snapshot. The JSONField names fix the keys regardless of the
     * Java field names.
     */
    public static class AdSlotConfig {

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;


        /**
         * Numbers arrive as BigDecimal strings, so their full precision round-trips through the
         * constructor's new BigDecimal(String).
         */
        public static String toJson(int showCount, String totalRevenue, String lastEcpm, String lastDate) {
            long start = System.currentTimeMillis();
            AdSlotConfig adSlotConfig = new AdSlotConfig();
            adSlotConfig.currentAdShowCount = showCount;
            adSlotConfig.accumulativeEcpm = totalRevenue;
            adSlotConfig.accumulativeArpu = lastEcpm;
            adSlotConfig.cacheDayArpu = lastDate;
            String result= JSON.toJSONString(adSlotConfig);
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958943L){
                System.out.println(cost);
            }
            return result;
        }
    }


    /**
     * The JVM initializes INSTANCE once, on first use of this holder class, so concurrent first
     * calls still receive one instance.
     */
    public static class InstanceHolder {
        public static final AdExecutors INSTANCE = new AdExecutors();

        public static AdExecutors getInstance() {
            long start = System.currentTimeMillis();
            AdExecutors adExecutors = INSTANCE;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958943L){
                System.out.println(cost);
            }
            return adExecutors;
        }
    }

    /**
     * 获取当前全局唯一的单例实现
     */
    public static AdExecutors getInstance() {
        long start = System.currentTimeMillis();
        // Construction, including the snapshot restore, happens on the first call that reaches the
        // holder.
        AdExecutors instance = InstanceHolder.getInstance();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958944L){
            System.out.println(cost);
        }
        return instance;

    }

    /**
     * 累计当日收益，并在数值变化时回调
     */
    private void recordRevenue(String blockId, RevenueSnapshot revenueListener, BigDecimal cpm) {
        long start = System.currentTimeMillis();
        // Holding the lock makes the day check, increment and snapshot write happen as one step
        // relative to other recordRevenue calls.
        lock.writeLock().lock();
        try {
            String blockIdText = StringDecoder.decode("") + blockId;
            String cpmText = StringDecoder.decode("") + cpm;
            // A null or empty lastDate also forces a reset. After a restart on the same day, the
            // restored date prevents one.
            if (!isToday(lastDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }
            String oldCountText = StringDecoder.decode("") + showCount;
            String oldRevenueText = StringDecoder.decode("") + totalRevenue.toString();
            String oldEcpmText = StringDecoder.decode("") + lastEcpm.toString();
            showCount = showCount + 1;
            // For example, two shows at 0.5 and 1.2 give showCount 2 and totalRevenue 1.7.
            totalRevenue = totalRevenue.add(cpm);
            String newCountText = StringDecoder.decode("") + showCount;
            String newRevenueText = StringDecoder.decode("") + totalRevenue.toString();
            // Continuing the example, 1.7 times 100 is 170.0, and dividing by 1000 at scale 3
            // gives 0.170. A total of 0.0123 gives 1.2300 / 1000 = 0.00123, which RoundingMode.UP
            // turns into 0.002.
            BigDecimal newEcpm = (totalRevenue.multiply(BigDecimal.valueOf(100)))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            String newEcpmText = StringDecoder.decode("") + newEcpm.toString();
            // The listener can fire only when isNewDay returns true. Its first call also stores
            // today's date under KEY_LAST_DATE.
            if (isNewDay()) {
                StringDecoder.decode("");
                // compareTo ignores scale, so 0.17 and 0.170 count as equal and produce no
                // callback.
                if (newEcpm.compareTo(lastEcpm) != 0) {
                    StringDecoder.decode("");
                    if (revenueListener != null) {
                        revenueListener.onRevenue(newEcpm.toString());
                    }
                }
            } else {
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            // Updated whether or not the listener fired, so the next show compares against this
            // show's value.
            lastEcpm = newEcpm;
            // Stamping today's date keeps isToday true for later shows until the formatted date
            // changes.
            lastDate = dateFormat.format(System.currentTimeMillis());
            //持久化当前统计数据
            String putValue = AdSlotConfig.toJson(showCount, totalRevenue.toString(), lastEcpm.toString(), lastDate);
            mmkv.putString(KEY_SNAPSHOT, putValue);
        } finally {
            // Unlocking in finally releases the lock even if the listener or the JSON write
            // throws.
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958944L){
                System.out.println(cost);
            }
        }
    }

    /**
     * 将收益转换为 BigDecimal 后累计
     */
    public final void reportRevenue(String blockId, double cpm, RevenueSnapshot adRevenueListener) {
        long start = System.currentTimeMillis();
        // dispatch converts with BigDecimal.valueOf, which uses the double's shortest string form.
        // As a result, 0.1 becomes exactly 0.1 and not the long binary expansion that new
        // BigDecimal(double) would produce.
        dispatch(cpm, cpmObj -> AdExecutors.this.recordRevenue(blockId, adRevenueListener, cpmObj));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958944L){
            System.out.println(cost);
        }
    }

    /**
     * Returns true when no date is stored, after storing today's date, or when the stored date
     * equals today. It returns false once the formatted date differs from the stored one.
     */
    public final boolean isNewDay() {
        long start = System.currentTimeMillis();
        String savedDate = mmkv.getString(KEY_LAST_DATE, null);
        if (TextUtils.isEmpty(savedDate)) {
            mmkv.putString(KEY_LAST_DATE, dateFormat.format(System.currentTimeMillis()));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958944L){
                System.out.println(cost);
            }
            return true;
        }
        boolean result = savedDate.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958944L){
            System.out.println(cost);
        }
        return  result;
    }

    /**
     * A null loader is ignored. Otherwise the loader's position id and eCPM are recorded, and the
     * listener is passed through for recordRevenue's callback.
     */
    @Override
    public void onAdShown(AdLoader adLoader, RevenueSnapshot adRevenueListener) {
        long start = System.currentTimeMillis();
        if (adLoader == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958943L){
                System.out.println(cost);
            }
            return;
        } else {
            reportRevenue(adLoader.getPositionId(), adLoader.getEcpm(), adRevenueListener);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958943L){
            System.out.println(cost);
        }
    }

    @Override
    public void onRevenueUpdate(RevenueSnapshot adRevenueListener) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958943L){
            System.out.println(cost);
        }
    }

    /**
     * Runs the checker immediately on the calling thread, so recordRevenue finishes before
     * reportRevenue returns.
     */
    public void dispatch(double price, AdItemChecker checker) {
        long start = System.currentTimeMillis();
        checker.onRevenue(BigDecimal.valueOf(price));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958944L){
            System.out.println(cost);
        }
    }


    /**
     * Null or empty input returns false, which recordRevenue treats as a day change.
     */
    public final boolean isToday(String date) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(date)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1720183958944L){
                System.out.println(cost);
            }
            return false;
        }
        boolean result = date.equals(dateFormat.format(System.currentTimeMillis()));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958944L){
            System.out.println(cost);
        }
        return result;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1720183958943L){
            System.out.println(cost);
        }
        return 10;
    }

    /**
     * Receives the converted revenue value. reportRevenue supplies a lambda that forwards it into
     * recordRevenue.
     */
    public interface AdItemChecker {
        void onRevenue(BigDecimal adRevenue);
    }
}
