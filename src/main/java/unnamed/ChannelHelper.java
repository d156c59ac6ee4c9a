/*
 * Finds the app's distribution channel name and caches it in the static field channel. getChannel
 * tries these sources in order: a test channel when AbTestHelper is enabled, then
 * ChannelProvider.readChannel, then the text after the first separator in a package entry name,
 * then defaultChannel. findChannelEntry scans the installed package archive to fill
 * channelEntryName, and getChannel runs that scan only while channelEntryName is still null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelHelper {

    /**
     * 渠道名称
     */
    public static String channel;

    /**
     * 渠道对应的安装包条目名称
     */
    public static String channelEntryName;

    public static final String channelPrefix = TextHelper.decode("");

    public static final String channelSuffix = TextHelper.decode("");

    public static String defaultChannel = TextHelper.decode("");

    public static int channelIndex = -1;

    /**
     * 获取渠道名称
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel; //读缓存
        }
        // The test channel is returned without being stored in channel, so this check runs again
        // on every call until a cached channel exists.
        if (AbTestHelper.isEnabled()) {
            String test = DeviceInfo2.getTestChannel();
            if (!TextUtils.isEmpty(test)) {
                TextHelper.decode("");
                TextHelper.decode("");
                return test;
            }
        }
        channel = ChannelProvider.readChannel(context);
        TextHelper.decode("");
        TextHelper.decode("");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        // findChannelEntry always leaves channelEntryName non-null, even on a failed scan. This
        // makes the split below safe and stops later calls from scanning again.
        if (channelEntryName == null) {
            findChannelEntry(context);
        }

        // With a limit of 2, everything after the first separator stays in split[1]. An empty
        // entry name gives a single element, so channel stays empty and the default is used below.
        String[] split = channelEntryName.split(TextHelper.decode(""), 2);
        if (split.length >= 2) {
            channel = split[1];
        }

        if (TextUtils.isEmpty(channel)) {
            channel = defaultChannel; //取默认值
        }
        TextHelper.decode("");
        TextHelper.decode("");
        return channel;
    }

    /**
     * 遍历安装包条目，记录最后一个以前缀开头的条目名称
     */
    public static synchronized void findChannelEntry(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = TextHelper.decode("");
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Every matching entry overwrites the previous one, so the last match in archive
                // order wins.
                if (entryName.startsWith(prefix)) {
                    channelEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs in finally, so an IOException while opening or reading the archive still
            // marks the scan as done, with an empty name.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }
}
