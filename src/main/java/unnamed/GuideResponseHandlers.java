/*
 * Four static handlers, each passing a network response to a Logger3 looked up by a name built
 * with DeviceInfoParams.withIpPrefix. They differ only in the response's generic type: table
 * plaque configs, guide reward info and main tabs. None of them reads or changes the response.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.main.bean.TablePlaqueConfigBean;

import java.util.List;

public class GuideResponseHandlers {

    public static void handleTablePlaques(IResponse<List<TablePlaqueConfigBean>> response) {
        // The logger is looked up again on every call; nothing is cached between calls.
        Logger3 loggerx = Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")));
        loggerx.report(response);
    }

    public static void handleGuideReward(IResponse<GuideRewardInfo> response) {
        Logger3 loggerx = Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")));
        loggerx.report(response);
    }

    /**
     * Same parameter type and same body as handleGuideReward.
     */
    public static void handleGuideRewardInfo(IResponse<GuideRewardInfo> response) {
        Logger3 loggerx = Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")));
        loggerx.report(response);
    }

    public static void handleMainTabs(IResponse<List<MainTabBean>> response) {
        Logger3 loggerx = Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode("")));
        loggerx.report(response);
    }
}
