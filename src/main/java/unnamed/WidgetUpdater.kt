/*
 * Checks which home-screen widgets are placed, pushes updates to missing ones, and asks the
 * launcher to pin a widget or a shortcut. The companion holds the presence checks and two
 * process-wide flags, `stopped` and `firstAttempt`, which are kept only in memory. `checkAndApply`
 * is the gate: it filters out offline, older-platform and some vendor devices. It then sends vivo
 * devices once to `refreshWidgets` and everyone else to `applyActions`. `applyActions` keeps two
 * attempt counters in `SpUtils` and calls `requestPinWidget` for at most one widget per call.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.zensaza.toolwidgets.R
import com.zensaza.toolwidgets.widgets.GreenInfoWidget
import com.zensaza.toolwidgets.widgets.GreenPackageWidget
import com.zensaza.toolwidgets.widgets.TrafficRedPacketWidget
import com.zensaza.toolwidgets.widgets.WifiLinkWidget

/**
 * 桌面小组件的检测、刷新与固定（Pin）申请。
 */
class WidgetUpdater {

    companion object {
        // 置位后 applyActions 不再申请固定，直接回调
        private var stopped = false
        /**
         * The action fields are markers. `applyActions` compares its chosen value against
         * `defaultAction` and `greenPackageAction` to decide which widget to request, and also
         * writes them to `SpUtils`.
         */
        @JvmField
        val wifiLinkAction: String = StringDecoder.decode("")
        @JvmField
        val pinAction: String = StringDecoder.decode("")
        @JvmField
        val trafficAction: String = StringDecoder.decode("")
        @JvmField
        val greenPackageAction: String = StringDecoder.decode("")
        @JvmField
        val toastMessage: String = StringDecoder.decode("")
        @JvmField
        val defaultAction: String = StringDecoder.decode("")
        // vivo 机型只在第一次调用时刷新小组件
        private var firstAttempt = true

        /**
         * Lets outside callers set or clear the in-memory stop flag; because it is not persisted,
         * a new process starts with it cleared.
         */
        fun setStopped(value: Boolean) {
            stopped = value
        }

        @JvmStatic
        fun hasWifiLinkWidget(context: Context): Boolean = hasWidget(context, WifiLinkWidget::class.java)

        @JvmStatic
        fun hasGreenInfoWidget(context: Context): Boolean = hasWidget(context, GreenInfoWidget::class.java)

        @JvmStatic
        fun hasGreenPackageWidget(context: Context): Boolean = hasWidget(context, GreenPackageWidget::class.java)

        @JvmStatic
        fun hasTrafficWidget(context: Context): Boolean = hasWidget(context, TrafficRedPacketWidget::class.java)

        // 桌面上是否已添加该 provider 的小组件
        fun hasWidget(context: Context, provider: Class<*>): Boolean {
            val manager = AppWidgetManager.getInstance(context)
            // Asks for the instance ids of this exact provider component, so a non-empty array
            // means at least one instance of it is on the home screen.
            val ids = manager.getAppWidgetIds(ComponentName(context, provider))
            return !(ids.isEmpty())
        }
    }

    // 对缺失的小组件发送更新，必要时申请固定快捷方式
    fun refreshWidgets(context: Context, isADYDistributeChannel: Boolean) {

        StringDecoder.decode("")
        // New devices track `GreenPackageWidget` as their second widget, and other devices track
        // `TrafficRedPacketWidget`; the same split is used again below and in `applyActions`.
        val isNew = DeviceChecker.isNewDevice()
        val wifiWidgetMissing = !hasWifiLinkWidget(context)
        if (wifiWidgetMissing) {
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // The update is addressed by provider class name, and it is sent only when no instance
            // of that widget is placed.
            WidgetPinHelper.sendUpdate(context, WifiLinkWidget::class.java.name)
        }

        if (isNew) {
            if (!hasGreenPackageWidget(context)) {
                AnalyticsTracker.trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                WidgetPinHelper.sendUpdate(
                    context,
                    GreenPackageWidget::class.java.name
                )
            }
        } else {
            if (!hasTrafficWidget(context)) {
                AnalyticsTracker.trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                WidgetPinHelper.sendUpdate(
                    context,
                    TrafficRedPacketWidget::class.java.name
                )
            }
        }
        if (!hasGreenInfoWidget(context)) {
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            WidgetPinHelper.sendUpdate(context, GreenInfoWidget::class.java.name)
        }

        // Presence is queried again here instead of reusing the flags from above, so the shortcut
        // decision reflects the state after the update broadcasts.
        if (!isADYDistributeChannel) {
            val needBubbleWidget = if (isNew) {
                !hasGreenPackageWidget(context)
            } else {
                !hasTrafficWidget(context)
            }
            // 任一小组件缺失时，申请固定 WiFi 快捷方式
            if (!hasWifiLinkWidget(context) || needBubbleWidget || !hasGreenInfoWidget(
                    context
                )
            ) {
                // The pin shortcut is requested only when no shortcut with this id exists, so
                // repeated calls do not stack duplicate requests.
                if (!ShortcutManagerHelper.hasShortcut(
                        context,
                        StringDecoder.decode("")
                    )
                ) {
                    EventTracker.report(
                        StringDecoder.decode(""),
                        extra = StringDecoder.decode("")
                    )
                    ShortcutManagerHelper.createPinShortcut(
                        context,
                        StringDecoder.decode(""),
                        ShortcutType.PIN_SHORT_WIFI,
                        R.drawable.icon_pin_shortcut_style_1,
                        StringDecoder.decode("")
                    )
                }
            }
        }
    }

    // 引导式固定，需要用户确认
    fun requestPinWidget(context: Context, providerClz: Class<*>, action: String) {
        // The manager comes from the application context, while the component is built from the
        // caller's context.
        val manager = AppWidgetManager.getInstance(context.applicationContext)
        val provider = ComponentName(context, providerClz)
        // Pin requests need API 26 or higher and launcher support; otherwise the method returns
        // without asking the user.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager != null && manager.isRequestPinAppWidgetSupported) {
                StringDecoder.decode("")
                val intent = Intent()
                intent.action = pinAction
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                // Request code 0 with `FLAG_UPDATE_CURRENT` means repeated calls reuse one
                // broadcast `PendingIntent` carrying `pinAction`, and each call updates that
                // intent in place.
                val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                val extras = Bundle()
                try {
                    // An empty `Bundle` is passed as options. Any exception from the launcher is
                    // printed and swallowed, so the caller cannot tell whether the request was
                    // shown.
                    manager.requestPinAppWidget(provider, extras, pendingIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    StringDecoder.decode("")
                }
            }
        } else {
            StringDecoder.decode("")
        }
    }

    // 按缺失情况申请固定小组件，并记录尝试次数
    fun applyActions(context: Context, captured: Boolean, onComplete: () -> Unit) {
        StringDecoder.decode("")
        val isNew = DeviceChecker.isNewDevice()
        var pinAttempts = SpUtils.getInt(StringDecoder.decode(""), 0)
        var consecutiveAttempts = SpUtils.getInt(
            StringDecoder.decode(""), 0
        )
        // Despite its name, `isRegularSuccess` is true when the device's second widget is missing.
        val isRegularSuccess = if (isNew) {
            !hasGreenPackageWidget(context)
        } else {
            !hasTrafficWidget(context)
        }
        // 两种小组件都缺失时重置尝试计数
        if (!hasWifiLinkWidget(
                context
            ) && isRegularSuccess
        ) {
            // The reset runs before the `stopped` check, so counters are cleared even on calls
            // that go on to return early.
            SpUtils.putInt(StringDecoder.decode(""), 0)
            SpUtils.putInt(
                StringDecoder.decode(""), 0
            )
            StringDecoder.decode("")
            pinAttempts = 0
            consecutiveAttempts = 0
        }
        // Once set, the flag makes every later call skip pinning and just invoke `onComplete`.
        if (stopped) {
            StringDecoder.decode("")
            onComplete.invoke()
            return
        }
        // 超过尝试次数不再申请
        if (pinAttempts > 2) {
            val block = StringDecoder.decode("") + (pinAttempts + 1) + StringDecoder.decode("")
            onComplete.invoke()
            return
        }
        if (consecutiveAttempts > 2) {
            val block = StringDecoder.decode("") + (consecutiveAttempts + 1) + StringDecoder.decode("")
            onComplete.invoke()
            return
        }
        // WiFi takes priority. If it is missing, `defaultAction` is chosen; otherwise the device's
        // second widget is checked. Both new and other devices use `greenPackageAction` as the
        // marker for that second widget, and "" means nothing is missing.
        val tPin = if (!hasWifiLinkWidget(
                context
            )
        ) {
            defaultAction
        } else if (isNew) {
            if (!hasGreenPackageWidget(
                    context
                )
            ) {
                greenPackageAction
            } else {
                ""
            }
        } else {
            if (!hasTrafficWidget(context)) {
                greenPackageAction
            } else {
                ""
            }
        }

        // The chosen marker is persisted before any request, including the case where nothing is
        // missing.
        SpUtils.putString(StringDecoder.decode(""), tPin)

        if (tPin == greenPackageAction) {
            val eventName = StringDecoder.decode(if (isNew) "" else "")
            // The provider is picked from the device kind, not from the marker, because both kinds
            // share `greenPackageAction`.
            val provider = if (isNew) GreenPackageWidget::class.java else TrafficRedPacketWidget::class.java

            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventName,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                if (captured) StringDecoder.decode("") else StringDecoder.decode("")
            )

            requestPinWidget(context, provider, eventName)
            SpUtils.putString(StringDecoder.decode(""), toastMessage)

            // Only `pinAttempts` is incremented on this path, while the WiFi path increments
            // `consecutiveAttempts`, so each counter limits one kind of request.
            SpUtils.putInt(
                StringDecoder.decode(""), pinAttempts + 1
            )
        } else if (tPin == defaultAction) {
            AnalyticsTracker.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                if (captured) StringDecoder.decode("") else StringDecoder.decode("")
            )

            requestPinWidget(context, WifiLinkWidget::class.java, StringDecoder.decode(""))
            // After the WiFi request, the next stored marker is set to `greenPackageAction`.
            SpUtils.putString(StringDecoder.decode(""), greenPackageAction)

            SpUtils.putInt(
                StringDecoder.decode(""), consecutiveAttempts + 1
            )
        } else {
            // `onComplete` runs synchronously only when nothing was requested. On the two request
            // paths this method does not invoke it.
            onComplete.invoke()
        }

        // A captured call still makes its request, but it blocks every later `applyActions` call
        // in this process.
        if (captured) stopped = true
    }

    fun checkAndApply(
        context: Context,
        forceMaintain: Boolean,
        maintainOnly: Boolean,
        onComplete: () -> Unit
    ) {
        // The checks run in order: network, platform below API 26 or Xiaomi, then Oppo on API 28
        // or lower. Each of these returns early and invokes `onComplete`.
        if (!NetworkUtils2.isNetworkAvailable()) {
            StringDecoder.decode("")
            onComplete()
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomUtils.isXiaomi()) {
            StringDecoder.decode("")
            onComplete()
            return
        }
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            StringDecoder.decode("")
            onComplete()
            return
        }
        // 如果应用不在前台则跳过
        if (!AppUtils.isAppForeground()) {
            return
        }
        val isVivo = RomUtils.isVivo()
        // On vivo with `forceMaintain`, the call completes without touching widgets.
        if (forceMaintain && isVivo) {
            onComplete()
            return
        }
        // Vivo refreshes only once per process and receives `maintainOnly` as the channel flag. On
        // that first pass `onComplete` is not invoked, and refresh exceptions are printed and
        // dropped.
        if (isVivo) {
            if (firstAttempt) {
                firstAttempt = false
                try {
                    refreshWidgets(context, maintainOnly)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                onComplete()
            }
            return
        }

        if (maintainOnly) {
            onComplete()
        } else {
            // `forceMaintain` is passed as `captured`, so a forced call stops `applyActions` for
            // the rest of the process.
            applyActions(context, forceMaintain, onComplete)
        }
    }
}
