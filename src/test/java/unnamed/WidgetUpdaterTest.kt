/*
 * Places one WifiLinkWidget through Robolectric's AppWidgetManager shadow, runs
 * WidgetUpdater.refreshWidgets, and checks the update broadcasts it sends. There must be one for
 * the bubble widget that DeviceChecker picks, then one for GreenInfoWidget, and none for the
 * widget already placed.
 */
package unnamed

import android.appwidget.AppWidgetManager
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.GreenInfoWidget
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WifiLinkWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetUpdaterTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun refreshSendsAnUpdateToEachWidgetNotOnTheHomeScreen() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val placed = widgets.createWidget(WifiLinkWidget::class.java, android.R.layout.simple_list_item_1)
        assertEquals(R.id.root, widgets.getViewFor(placed).id)

        WidgetUpdater().refreshWidgets(app, true)

        // The expected first widget follows DeviceChecker, so the test holds on either kind of
        // device: GreenPackageWidget when the device is new, TrafficRedPacketWidget otherwise.
        val bubble = if (DeviceChecker.isNewDevice()) GreenPackageWidget::class.java else TrafficRedPacketWidget::class.java
        // Only update broadcasts count, and their class names must match exactly in the order
        // sent. The !! fails the test on any update broadcast that has no component.
        val updated = shadowOf(app).broadcastIntents
            .filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
            .map { it.component!!.className }
        assertEquals(listOf(bubble.name, GreenInfoWidget::class.java.name), updated)
    }
}
