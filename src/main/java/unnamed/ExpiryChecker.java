/*
 * Records the time of creation and reports whether a full day has passed since then; when debug
 * mode is on, the constructor also formats the moment one day after that time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExpiryChecker {

    public ConfigBean source;
    public long startTime;

    /**
     * Leaves startTime at 0, so isOneDayElapsed then measures from the epoch.
     */
    public ExpiryChecker() {}

    public final void logExpiryDate() {
        long startTime = System.currentTimeMillis();
        // 起始时间加一天
        Date expiryDate = new Date(this.startTime + 86400000L);

        SimpleDateFormat formatter = new SimpleDateFormat(
                StringDecoder.decode(""), Locale.SIMPLIFIED_CHINESE);
        String formattedExpiryDate = formatter.format(expiryDate);

        StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        String expirationMessage = prefix + formattedExpiryDate;

        // 计算本方法耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183958906L) {
            System.out.println(elapsedTime + "");
        }
    }

    public boolean isOneDayElapsed() {
        long startTime = System.currentTimeMillis();
        // 一天
        long oneDayMillis = 24 * 60 * 60 * 1000;
        // A negative startTime is clamped to 0; the test is inclusive, so with startTime 1000 and
        // now 86401000 the difference of 86400000 gives true.
        long originalTimestamp = Math.max(0L, this.startTime);
        long currentTime = System.currentTimeMillis();
        long timeElapsed = currentTime - originalTimestamp;
        boolean elapsed = timeElapsed >= oneDayMillis;

        // 计算本方法耗时
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1720183958906L) {
            System.out.println(elapsedTime + "");
        }

        return elapsed;
    }

    public ExpiryChecker(ConfigBean source) {
        this.source = source;
        // Set before logExpiryDate runs, since that method reads it.
        this.startTime = System.currentTimeMillis();

        if (AppInitializer.isDebugMode()) {
            logExpiryDate();
        }
    }
}
