package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告调试日志：仅在调试模式下拼接广告加载、报错与配置相关的诊断文本。
 */
public class AdReportLogger {

    // 已输出过的 source 类型，同一类型只处理一次
    public static HashSet<String> seenSourceTypes;

    /**
     * 输出广告位配置信息（type/posId/sourceId/extra）。
     */
    public static void logConfigInfo(AdConfig3 config, String str) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + str;
        }
        if (config != null) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + config.type + StringDecoder.decode("") + config.posId + StringDecoder.decode("") + config.sourceId + StringDecoder.decode("") + config.extra;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 输出加载器统计信息。
     */
    public static void logLoaderStats(String str, AdLoader adLoader) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        if (adLoader != null && adLoader.getStatisticsAdBean() != null) {
            sb.append(StringDecoder.decode("")).append(adLoader.getStatisticsAdBean().getStatsInfo());
        }
        sb.append(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 记录一条消息。
     */
    public static void logMessage(String str) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 记录一条调试消息。
     */
    public static void logDebugMessage(String str) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 输出错误码。
     */
    public static void logErrorCode(int i, String str) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String str2 = i == 183002 ? new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode(AppInitializer.getConfig().getType() == 1 ? "" : "")).append(StringDecoder.decode("")).toString() : i == 183004 ? StringDecoder.decode("") : "";
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(i);
        sb.append(StringDecoder.decode(""));
        sb.append(str);
        sb.append(str2);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 每种 source 类型只输出一次其版本信息。
     */
    public static void trackSourceOnce(AdSlot3 adSlot2) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 同一 source type 只输出一次
        if (seenSourceTypes == null) {
            seenSourceTypes = new HashSet<>();
        }
        if (adSlot2 == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (seenSourceTypes.contains(adSlot2.getRealSourceType())) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        seenSourceTypes.add(adSlot2.getRealSourceType());
        VersionInfo.AppVersion version = VersionInfo.getVersion(adSlot2.getRealSourceType());
        StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(adSlot2.getRealSourceType());
        sb.append(StringDecoder.decode(""));
        sb.append(version != null ? version.getName() : adSlot2.getVersionName());

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 输出广告配置状态，并延时检查开关状态。
     */
    public static void reportAdStatus(Config adConfig) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (adConfig == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        String status = new StringBuilder()
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(adConfig.getType() == 1 ? "" : ""))
                .append(StringDecoder.decode(adConfig.isValid() ? "" : "")).toString();
        if (adConfig.getType() == 1 && !adConfig.isValid()) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String statusDetail = status + StringDecoder.decode("");
        }
        // 签名
        String signature = AppInitializer.getSignature();
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(adConfig.getSourceId())
                .append(StringDecoder.decode("")).append(signature)
                .append(StringDecoder.decode("").equals(signature) ? "" : StringDecoder.decode(""))
                .toString();

        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(StringDecoder.decode(adConfig.isCached() ? "" : "")).toString();

        // 比较设备 id 与 android id
        String deviceId = AppInitializer.getDeviceId(AppInitializer.getAppContext());
        String androidId = AdTokenBuilder.getAndroidId(AppInitializer.getAppContext());
        boolean equals = deviceId.equals(androidId);
        if (!equals) {
            StringDecoder.decode("");
            String idInfo = StringDecoder.decode("") + deviceId + StringDecoder.decode("") + androidId + StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            String idInfo = StringDecoder.decode("") + deviceId;
        }

        // 5 秒后检查开关
        ThreadUtils2.postDelayed(() -> {
            long taskStartMillis = System.currentTimeMillis();
            if (!AdCapGate.isAllowed(0)) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1720183958823L) {
                System.out.println(taskElapsed + "");
            }
        }, 5000L);

        // 60 秒后检查推送状态
        ThreadUtils2.postDelayed(() -> {
            long taskStartMillis = System.currentTimeMillis();
            if (!AdPreloader3.getInstance().isPushing()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1720183958823L) {
                System.out.println(taskElapsed + "");
            }
        }, 60000L);

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 记录错误码及错误描述。
     */
    public static void logError(String str, AdError3 startupError) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        if (startupError != null) {
            sb.append(StringDecoder.decode(""))
                    .append(startupError.getCode())
                    .append(StringDecoder.decode(""))
                    .append(startupError.getMessage());
        } else {
            sb.append("");
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 输出结果码及描述。
     */
    public static void logResultCode(int i, String str, boolean z, boolean z2) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        String codeName = "";
        if (5 == i) {
            codeName = StringDecoder.decode("");
        } else if (6 == i) {
            codeName = StringDecoder.decode("");
        } else if (7 == i) {
            codeName = StringDecoder.decode("");
        } else if (10 == i) {
            codeName = StringDecoder.decode("");
        } else if (10029 == i) {
            codeName = StringDecoder.decode("");
        } else if (10030 == i) {
            codeName = StringDecoder.decode("");
        }
        if (z) {
            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(i).append(codeName);
            sb.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        } else if (z2) {
            StringDecoder.decode("");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(i).append(codeName);
            sb2.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        } else {
            StringDecoder.decode("");
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(""));
            sb3.append(i).append(codeName);
            sb3.append(StringDecoder.decode("")).append(str).append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 按条件输出配置提供方信息。
     */
    public static void logCondition(boolean z) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (z) {
            StringDecoder.decode("");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(AppInitializer.getInstance().getConfigProvider());
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 记录开关状态。
     */
    public static void logToggleCheck(boolean z) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!z && !AdManagerProvider.getInstance().isReady()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecoder.decode(""));
            sb2.append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 输出固定的调试信息。
     */
    public static void logMarker() {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 记录位置 id、策略 id 与说明。
     */
    public static void logPosition(String posId, String str) {
        long startMillis = System.currentTimeMillis();
        if (!AppInitializer.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1720183958823L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(posId).append(StringDecoder.decode(""));
        // 按位置 id 取策略配置
        PositionConfigBean cachedConfig = AdConfigCache.getPositionConfig(posId);
        if (cachedConfig != null) {
            sb.append(StringDecoder.decode("")).append(cachedConfig.getStgId());
        }
        sb.append(StringDecoder.decode("")).append(str);
        if (str.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        } else if (str.contains(StringDecoder.decode("")) || str.contains(StringDecoder.decode("")) || str.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        } else if (str.contains(StringDecoder.decode("")) || str.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        } else if (str.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1720183958823L) {
            System.out.println(elapsed + "");
        }
    }

}
