/*
 * Formats epoch times with decoded SimpleDateFormat patterns and tests whether the current
 * formatted time lies between two bounds.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    public static String currentTimestamp() {
        return formatMillis(System.currentTimeMillis(), StringDecoder.decode(""));
    }

    public static boolean isWithinRange(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String currentTime = sdf.format(new Date());
        // Both bounds are inclusive and compared as strings, so they must use the same layout as
        // the formatted time.
        if(currentTime.compareTo(startTime) >= 0 && currentTime.compareTo(endTime) <= 0) {
            return true;
        }
        return false;

    }
    
    public static String formatMillis(long timeMillis, String format) {
    // Values under 13 digits are taken as seconds: 1700000000 becomes 1700000000000 ms.
    if(String.valueOf(timeMillis).length() < 13) {
        timeMillis = timeMillis * 1000;
    }
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
    return simpleDateFormat.format(new Date(timeMillis));
}
}
