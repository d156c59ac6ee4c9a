/*
 * Registered as an ARouter provider at the route path, this ScreenToolService forwards each
 * capture query and start request to CaptureScreenUtils.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.noah.toolscreen.utils.CaptureScreenUtils

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceImpl: ScreenToolService {

    override fun isScreenCaptureEnabled(): Boolean {
        return CaptureScreenUtils.isEnabled()
    }

    override fun startCapture(context: Context) {
        CaptureScreenUtils.startCapture(context)
    }

    override fun isCaptureRunning(): Boolean {
        return CaptureScreenUtils.isRunning()
    }

    /**
     * Performs no setup; the other methods call CaptureScreenUtils directly.
     */
    override fun init(context: Context?) {

    }
}
