/*
 * Converts a byte count to a display rate by scaling it to bits and dividing by powers of 128,
 * then formats the number through a DecimalFormat built from a decoded pattern.
 */
package unnamed;

import java.text.DecimalFormat;

public class BitrateFormatter {



    public static String[] formatBitrateParts(long bitrate) {
        final double kbit = ((bitrate * 8.0) / 1024.0);
        final String unit;
        final String bitrateFmt;

        StringDecoder.decode("");

        // The threshold is 131072 kbit; e.g. bitrate 16384 gives kbit 128, which is below it, so
        // 128/128 = 1.0 is formatted.
        if (kbit < 128.0 * 1024.0) {
            unit = StringDecoder.decode("");
            bitrateFmt = formatNumber(kbit / 128.0, 2);
        } else {
            unit = StringDecoder.decode("");
            bitrateFmt = formatNumber(kbit / (128.0 * 128.0), 2);
        }
        return new String[]{bitrateFmt, unit};
    }

    public static String formatBitrate(long bitrate) {
        return formatNumber(((bitrate * 8.0) / 1024.0) / 128.0, 2);
    }

    public static String formatNumber(double value, int maxFractionDigits) {
        try {
            DecimalFormat fmt = new DecimalFormat(StringDecoder.decode(""));
            fmt.setMaximumFractionDigits(maxFractionDigits);
            fmt.setGroupingSize(0);
            return fmt.format(value);
        } catch (Exception ignored) {
            return "" + value;
        }
    }



}
