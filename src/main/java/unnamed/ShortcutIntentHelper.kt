/*
 * Converts shortcut, widget and notification clicks into Activity intents and reads them back,
 * reporting each click. createIntent, which createPendingIntent wraps, puts the whole
 * ShortcutParcel into a single extra for TARGET_CLASS. createActivityIntent instead writes the
 * parcel's fields as separate string extras. On the receiving side, getParcelFromIntent reads the
 * parcel extra first and otherwise rebuilds the parcel from the string extras. It then passes the
 * parcel to handleShortcutClick for per-type tracking or side effects. The EXTRA_* keys link the
 * two sides, so builders and parsers must use the same keys.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutParcel
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.StringDecoder as _StringConfuser

/**
 * @description: 快捷方式跳转
 */
object ShortcutIntentHelper {

    /**
     * These keys are written by the intent builders and read by parseParcel and
     * getParcelFromIntent. EXTRA_PARCEL holds the whole parcel, and the other four hold its fields
     * as strings.
     */
    @JvmField
    val EXTRA_PARCEL: String = _StringConfuser.decode("")
    @JvmField
    val EXTRA_TYPE: String = _StringConfuser.decode("")
    @JvmField
    val EXTRA_ID: String = _StringConfuser.decode("")
    @JvmField
    val EXTRA_TITLE: String = _StringConfuser.decode("")
    @JvmField
    val EXTRA_SUBTITLE: String = _StringConfuser.decode("")

    /**
     * This class name is resolved with Class.forName each time an intent is built. If the class
     * cannot be loaded, the builders return null instead of throwing.
     */
    @JvmField
    val TARGET_CLASS: String = _StringConfuser.decode("")
    @JvmField
    val EXTRA_DATA: String = _StringConfuser.decode("")

    /**
     * 快捷方式点击处理
     */
    @JvmStatic
    fun handleShortcutClick(
        context: Context,
        intent: Intent?,
        parcel: ShortcutParcel?,
    ) {
        // A null parcel means there is nothing to report. This happens, for example, when the
        // intent carried neither the parcel extra nor both the type and id extras.
        if (parcel == null) {
            return
        }
        // Types not listed here fall through to the empty else branch and trigger nothing.
        when (parcel.type) {
            ShortcutType.SHORTCUT_WIFI, ShortcutType.SHORTCUT_SCANNER -> EventTracker.report(
                _StringConfuser.decode(""), parcel.id
            )

            // 拿红包
            ShortcutType.SHORTCUT_RED_PACKET -> EventTracker.report(
                _StringConfuser.decode(""), _StringConfuser.decode("")
            )

            // 获取固定快方式
            ShortcutType.PIN_SHORT_WIFI -> {
                // The pin request goes first. The report is sent only if pinShortcut returns
                // normally.
                ShortcutManagerHelper.pinShortcut(context, true)
                EventTracker.report(_StringConfuser.decode(""), extra = _StringConfuser.decode(""))
            }

            // This branch shows a notification and then calls FlowStatHelper. Unlike the other
            // branches, it records nothing through EventTracker or AnalyticsTracker.
            ShortcutType.NOTIFY_FLOW -> {
                NotifyHelper.show(_StringConfuser.decode(""), "")
                FlowStatHelper.show()
            }

            // Each widget branch passes parcel.id as the third argument and an empty string as the
            // last. The other arguments are constants fixed per branch.
            ShortcutType.WIDGET_SCANNER -> AnalyticsTracker.trackEvent(
                _StringConfuser.decode(""),
                _StringConfuser.decode(""),
                parcel.id,
                _StringConfuser.decode(""),
                _StringConfuser.decode(""),
                _StringConfuser.decode(""),
                ""
            )

            ShortcutType.WIDGET_WAKE -> AnalyticsTracker.trackEvent(
                _StringConfuser.decode(""),
                _StringConfuser.decode(""),
                parcel.id,
                _StringConfuser.decode(""),
                _StringConfuser.decode(""),
                _StringConfuser.decode(""),
                ""
            )

            ShortcutType.WIDGET_WIFI ->
                AnalyticsTracker.trackEvent(
                    _StringConfuser.decode(""),
                    _StringConfuser.decode(""),
                    parcel.id,
                    _StringConfuser.decode(""),
                    _StringConfuser.decode(""),
                    _StringConfuser.decode(""),
                    ""
                )

            // These seven widget types share one trackEvent call.
            ShortcutType.WIDGET_SCANNER_RED_PACKET,
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET,
            ShortcutType.WIDGET_WIFI_LINK,
            ShortcutType.WIDGET_GREEN_INFO,
            ShortcutType.WIDGET_PACKET,
            ShortcutType.WIDGET_RISK,
            ShortcutType.WIDGET_WIFI_CONNECT ->
                // 通用
                AnalyticsTracker.trackEvent(
                    _StringConfuser.decode(""),
                    _StringConfuser.decode(""),
                    parcel.id,
                    _StringConfuser.decode(""),
                    _StringConfuser.decode(""),
                    _StringConfuser.decode(""),
                    ""
                )

            // 图片通知
            ShortcutType.NOTIFY_IMAGE -> {
                // Unlike NOTIFY_FLOW, this branch passes the parcel's own value as the second
                // argument instead of an empty string.
                NotifyHelper.show(_StringConfuser.decode(""), parcel.value.toString())
            }

            else -> {}
        }
    }

    /**
     * 分发Path
     *
     * @param parcel
     */
    @JvmStatic
    fun dispatchShortcut(parcel: ShortcutParcel) {
        // The first argument is the parcel title when TextUtils.isEmpty reports it as non-empty; a
        // null or "" title uses the fixed default instead. The whole parcel is attached under
        // EXTRA_PARCEL.
        Navigator.navigate(
            if (!TextUtils.isEmpty(parcel.title)) parcel.title else _StringConfuser.decode(""),
            of(EXTRA_PARCEL, parcel)
        )
    }

    /**
     * 创建 Activity 意图
     */
    @JvmStatic
    fun createActivityIntent(
        context: Context, parcel: ShortcutParcel,
        clazzName: String = TARGET_CLASS,
    ): Intent? {
        return try {
            // Class.forName throws when clazzName cannot be loaded. The catch turns that failure,
            // or any other failure while filling the intent, into a printed stack trace and a null
            // result.
            val clazz = Class.forName(clazzName)
            val intent = Intent(context, clazz)
            intent.action = _StringConfuser.decode("")
            // CLEAR_TASK only takes effect together with NEW_TASK, and it clears the existing task
            // before the target starts. NEW_TASK also lets a non-Activity context start the
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The enum constant's name is stored so parseParcel can rebuild the type with
            // ShortcutType.valueOf. If a constant is renamed, valueOf throws for any intent that
            // still carries the old name.
            intent.putExtra(EXTRA_TYPE, parcel.type.name)
            intent.putExtra(EXTRA_ID, parcel.id)
            intent.putExtra(EXTRA_TITLE, parcel.title)
            intent.putExtra(EXTRA_SUBTITLE, parcel.subtitle)
            intent
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun createIntent(context: Context, parcel: ShortcutParcel): Intent? {
        return try {
            val clazz = Class.forName(TARGET_CLASS)
            val intent = Intent(context, clazz)
            intent.action = _StringConfuser.decode("")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The whole parcel goes into one extra, and getParcelFromIntent checks this extra
            // first.
            intent.putExtra(EXTRA_PARCEL, parcel)
            intent
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 创建延迟意图
     */
    @JvmStatic
    fun createPendingIntent(context: Context, parcel: ShortcutParcel): PendingIntent? {
        val intent = createIntent(context, parcel)
        // No PendingIntent is created when createIntent has returned null.
        if (intent == null) return null
        // getRequestCode throws for unmapped types, so only mapped types can pass through here.
        // Each type has its own request code, so PendingIntents for different types do not
        // overwrite one another's extras under FLAG_UPDATE_CURRENT.
        val requestCode = getRequestCode(parcel)
        // These hooks receive the same arguments as PendingIntent.getActivity, one call before it
        // and one after.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }

    /**
     * Maps each notification or widget type to a fixed, distinct request code; for example,
     * WIDGET_WIFI gives 2009. Any type not listed throws IllegalArgumentException instead of
     * getting a default.
     */
    fun getRequestCode(parcel: ShortcutParcel): Int {
        return when (parcel.type) {
            ShortcutType.NOTIFY_IMAGE -> 1999
            ShortcutType.WIDGET_SCANNER -> 2003
            ShortcutType.WIDGET_WIFI -> 2009
            ShortcutType.WIDGET_SCANNER_RED_PACKET -> 2010
            ShortcutType.WIDGET_TRAFFIC_RED_PACKET -> 2011
            ShortcutType.WIDGET_WIFI_LINK -> 2012
            ShortcutType.WIDGET_GREEN_INFO -> 2014
            ShortcutType.WIDGET_PACKET -> 2015
            ShortcutType.WIDGET_RISK -> 2016
            ShortcutType.WIDGET_WIFI_CONNECT -> 2017
            ShortcutType.NOTIFY_FLOW -> 2018
            else -> throw IllegalArgumentException(_StringConfuser.decode(""))
        }
    }

    /**
     * 解析数据成 ShortcutParcel
     */
    @JvmStatic
    fun parseParcel(intent: Intent?): ShortcutParcel? {
        // Returns null when the intent is null or lacks the type or the id extra. A missing title
        // or subtitle becomes an empty string.
        var parcel: ShortcutParcel? = null
        if (intent == null) return parcel
        val type = intent.getStringExtra(EXTRA_TYPE)
        val id = intent.getStringExtra(EXTRA_ID)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val subtitle = intent.getStringExtra(EXTRA_SUBTITLE) ?: ""
        if (type != null && id != null) {
            // valueOf throws IllegalArgumentException for a name that is not a ShortcutType
            // constant, and that exception propagates to the caller.
            val shortcutType = ShortcutType.valueOf(type)
            parcel = ShortcutParcel(shortcutType, id, title, subtitle)
        }
        return parcel
    }

    /**
     * 从 intent 中获取 ShortcutParcel
     */
    @JvmStatic
    fun getParcelFromIntent(context: Context, intent: Intent?): ShortcutParcel? {
        // The parcel extra takes priority. The string extras are parsed only when it is absent or
        // the intent is null, and parseParcel also returns null for a null intent.
        var parcel = intent?.getParcelableExtra<ShortcutParcel>(EXTRA_PARCEL)
        if (parcel == null) {
            parcel = parseParcel(intent)
        }
        // 处理点击打开统计
        handleShortcutClick(context, intent, parcel)
        // handleShortcutClick runs on every call, so reading the same intent twice reports the
        // click twice.
        return parcel
    }
}
