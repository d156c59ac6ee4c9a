/*
 * Hands the response to Logger3.report, on the logger named by the path that
 * DeviceInfoParams.withIpPrefix builds.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

/** The float-window A/B request: asks the app's server for the device's group. */
public class BeanApi {

    public static void request(IResponse<FloatWindowABBean> response) {
        Logger3.getLogger(DeviceInfoParams.withIpPrefix(StringDecoder.decode(""))).report(response);
    }
}
