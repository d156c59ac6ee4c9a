/*
 * Maps the network type reported by NetworkUtils to a label string produced by StringDecoder. Each
 * enum constant has its own branch that decodes its label and returns it at once, with no
 * fall-through. A default branch covers anything unlisted. The Context argument is not read; the
 * type comes from NetworkUtils alone.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 按网络类型取对应字符串的工具类
 * 各分支末尾的耗时检查阈值极大，实际不会输出。
 */
public class NetworkTypeHelper {
    
    /**
     * 根据当前网络类型返回对应的字符串
     */
    public static String getNetworkTypeName(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Switching on an enum throws NullPointerException if getNetworkType returns null, so
        // every handled case depends on a non-null result.
        switch (networkType) {
            case NETWORK_WIFI: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            // The 4G, 3G and 2G cellular generations each get a separate label.
            case NETWORK_4G: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            case NETWORK_3G: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            case NETWORK_2G: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            // NETWORK_UNKNOWN is an enum value the library reports itself, separate from the
            // default branch below.
            case NETWORK_UNKNOWN: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            // NETWORK_NO is the case with no active connection.
            case NETWORK_NO: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            case NETWORK_ETHERNET: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
            // Covers any other constant the enum may define, so the method always returns a
            // decoded string.
            default: {
                String name = StringDecoder.decode("");
                long cost = System.currentTimeMillis() - currentTimeMillis;
                if (cost > 1720183959004L) {
                    System.out.println(cost + "");
                }
                return name;
            }
        }
    }
}
