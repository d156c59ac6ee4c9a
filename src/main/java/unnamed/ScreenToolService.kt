/*
 * ARouter provider interface for checking and starting screen capture; callers obtain an
 * implementation through ARouter.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ScreenToolService : IProvider {

    fun isScreenCaptureEnabled(): Boolean

    fun startCapture(context: Context)

    fun isCaptureRunning(): Boolean
}
