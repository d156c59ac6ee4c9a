/*
 * Finds a channel string for the running app. getChannel first returns a cached value, then asks
 * ChannelProvider.readChannel, and only if that is empty falls back to scanning the app's own APK
 * zip entries through loadEntryName. The matching entry name is kept in the static entryName and
 * split, and its second piece is kept only if it parses as an int; otherwise channel becomes
 * empty. Both static fields act as caches shared by all callers.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    public static final String ZIP_ENTRY_PREFIX = StringDecoder.decode("");
    public static String entryName;
    public static String channel;

    public static synchronized void loadEntryName(Context context) {
        long enterTime = System.currentTimeMillis();
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // If several entries start with the prefix, the last one enumerated wins.
                if (name.startsWith(prefix)) {
                    entryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Set to empty even after an IOException, so getChannel's null check does not rescan
            // the archive and split never sees null.
            if (entryName == null) {
                entryName = "";
            }
            long leaveTime = System.currentTimeMillis();
            if (leaveTime - enterTime > 1720183958965L) {
                System.out.println("" + (leaveTime - enterTime));
            }
        }
    }

    public static String getChannel(Context context) {
        long enterTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            String cachedChannel = channel;
            long cachedLeaveTime = System.currentTimeMillis();
            if (cachedLeaveTime - enterTime > 1720183958965L) {
                System.out.println("" + (cachedLeaveTime - enterTime));
            }
            return cachedChannel;
        }
        channel = ChannelProvider.readChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // Only the first fallback scans the archive; entryName is never reset afterwards.
            if (entryName == null) {
                loadEntryName(context);
            }
            String[] splitResult = entryName.split(StringDecoder.decode(""));
            channel = "";
            // A name that splits into fewer than two pieces leaves the channel empty.
            if (splitResult.length >= 2) {
                channel = splitResult[1];
            }
            try {
                // The parsed number is discarded and the original text kept, so for example "007"
                // passes and stays "007", while any non-numeric piece becomes "".
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        String channelLocal = channel;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958965L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return channelLocal;
    }
}
