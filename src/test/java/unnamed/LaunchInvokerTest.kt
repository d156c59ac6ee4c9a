/*
 * Calls LaunchInvoker's singleton and checks, through the application's shadow, that the next
 * activity it started is MainActivity; a started intent without a component yields null and fails
 * the comparison.
 */
package unnamed

import com.calvevan.major.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchInvokerTest {

    @Test
    fun invokingItOpensTheMainScreen() {
        LaunchInvoker.INSTANCE.invoke()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
    }
}
