/*
 * Builds two home-screen dynamic shortcuts, each launching HomeShortcutActivity with its id and
 * label as extras, and then publishes or withdraws them. updateShortcuts refills the shared
 * shortcutItems list, turns each item into a ShortcutInfoCompat, and chooses a path through
 * isDynamicShortcutSupported. On the add path, work passes through ShortcutRunner, which either
 * adds the set (after one analytics event per shortcut) when neither checked id is already
 * present, or removes the set by id. Both building and removal read shortcutItems, so they only
 * see what the latest initShortcutItems call wrote.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tool.shortcut.HomeShortcutActivity
import com.tool.shortcut.R
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object ShortcutHelper {

    @JvmField
    val removeShortcutId = StringDecoder.decode("")
    @JvmField
    val uninstallShortcutId = StringDecoder.decode("")
    @JvmField
    val extraId = StringDecoder.decode("")
    @JvmField
    val extraLabel = StringDecoder.decode("")
    @JvmField
    val prefKey = StringDecoder.decode("")
    @JvmField
    val defaultLabel = StringDecoder.decode("")
    @JvmField
    val defaultPrefValue = StringDecoder.decode("")
    @JvmField
    val logTag = StringDecoder.decode("")

    // Describes one home-screen shortcut
    data class ShortcutItem(val shortcutId: String, val label: String, val iconRes: Int)

    /**
     * Cleared and refilled by initShortcutItems on every update, so it holds exactly two items
     * afterwards. Before the first update it is empty.
     */
    @JvmField
    val shortcutItems = mutableListOf<ShortcutItem>()

    @JvmStatic
    fun getSavedValue(): String {
        // TextUtils.isEmpty treats null and "" alike, so either result falls back to
        // defaultPrefValue.
        var value = SpUtils.getString(prefKey, "")
        if (TextUtils.isEmpty(value)) {
            value = defaultPrefValue
        }
        return value
    }

    @JvmStatic
    fun updateShortcuts(context: Context) {
        val logMethod = StringDecoder.decode("")

        // Must run before buildShortcutInfos, which iterates shortcutItems. Skipping it would
        // build from an empty or stale list.
        initShortcutItems()

        val shortcuts = buildShortcutInfos(context)
        // If every intent failed to build, the list is empty and neither add nor remove runs, so
        // existing shortcuts stay untouched.
        if (shortcuts.isNotEmpty()) {
            if (isDynamicShortcutSupported()) {
                addDynamicShortcuts(context, shortcuts)
            } else {
                removeDynamicShortcuts(context)
            }
        }
    }

    /**
     * Only forwards to updateShortcuts and sends no event itself.
     */
    @JvmStatic
    fun trackAndUpdate(context: Context) {
        updateShortcuts(context)
    }

    fun trackShortcutEvent(eventName: String, value: String) {
        // A JSONException from any put is printed and the event is dropped, not retried.
        try {
            val json = JSONObject()
            json.put(StringDecoder.decode(""), StringDecoder.decode(""))
            json.put(StringDecoder.decode(""), eventName)
            json.put(StringDecoder.decode(""), value)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun createShortcutIntent(context: Context, id: String, label: String): Intent? {
        try {
            val intent = Intent(context, HomeShortcutActivity::class.java)

            intent.action = StringDecoder.decode("")

            // Assigned rather than or-ed, so this replaces any flags set earlier on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The id and label given to the ShortcutInfo travel with the intent under extraId and
            // extraLabel.
            intent.putExtra(extraId, id)
            intent.putExtra(extraLabel, label)

            return intent
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when building the intent threw. buildShortcutInfos then skips that item.
        return null
    }

    private fun getShortcutLabel(shortcutId: String): String {
        // removeShortcutId gets its own label. Every other id, including uninstallShortcutId, gets
        // the decode of key.
        if (shortcutId == removeShortcutId) {
            return StringDecoder.decode("")
        }

        var key = ""
        // Vivo devices get their own label
        if (RomUtils.isVivo()) {
            key = ""
        }

        return StringDecoder.decode(key)
    }

    private fun addDynamicShortcuts(context: Context, shortcuts: List<ShortcutInfoCompat>) {
        // The whole body runs as a ShortcutRunner.Action, so timing and thread are decided by
        // ShortcutRunner.execute.
        ShortcutRunner.execute(object : ShortcutRunner.Action {
            override fun run() {
                // Even after updateShortcuts chose to add, the shortcuts are removed instead
                // unless one of these two checks is true.
                if (ShortcutRunner.isBlocked() || ShortcutRunner.isSpecialRom()) {
                    val specialRomLogic = StringDecoder.decode("")
                    val monitoringLogic = StringDecoder.decode("")

                    var hasUninstall = false
                    var hasRemove = false

                    try {
                        val dynamicShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)

                        for (info in dynamicShortcuts) {
                            val id = info.id
                            if (id == StringDecoder.decode("")) {
                                hasUninstall = true
                            }
                            if (id == StringDecoder.decode("")) {
                                hasRemove = true
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // If either id is already listed, nothing is tracked or added, so repeated
                    // updates do not log the same events again.
                    if (hasUninstall || hasRemove) {
                        // Shortcuts are already present, nothing to add
                        val skipLog = StringDecoder.decode("")
                        val skipLogDetail = StringDecoder.decode("")
                    } else {
                        val noLog = StringDecoder.decode("")
                        val prevLog = StringDecoder.decode("")

                        // Track shortcuts
                        for (shortcut in shortcuts) {
                            // One event per shortcut, keyed by its short label, sent before the
                            // add.
                            trackShortcutEvent(StringDecoder.decode(""), shortcut.getShortLabel().toString())
                        }

                        ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts)
                    }
                } else {
                    val printLog = StringDecoder.decode("")
                    val printLogDetail = StringDecoder.decode("")

                    removeDynamicShortcuts(context)
                }
            }
        })
    }

    private fun buildShortcutInfos(context: Context): List<ShortcutInfoCompat> {
        val list = ArrayList<ShortcutInfoCompat>()
        for (item in shortcutItems) {
            // Items whose intent is null are skipped, so the result can hold fewer entries than
            // shortcutItems.
            val intent = createShortcutIntent(context, item.shortcutId, item.label) ?: continue

            val info = ShortcutInfoCompat.Builder(context, item.shortcutId)
                .setShortLabel(item.label)
                .setLongLabel(item.label)
                .setIcon(IconCompat.createWithResource(context, item.iconRes))
                .setIntent(intent)
                .build()

            list.add(info)
        }
        return list
    }

    private fun removeDynamicShortcuts(context: Context) {
        try {
            // Only the ids in shortcutItems are removed. Other dynamic shortcuts of the app are
            // left as they are.
            val ids = shortcutItems.map { it.shortcutId }
            ShortcutManagerCompat.removeDynamicShortcuts(context, ids)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isDynamicShortcutSupported(): Boolean {
        // Both a null and an empty launcher name count as unsupported.
        if (AppInfo.isRestricted()) return false
        val name = AppInfo.getLauncherName()
        return !TextUtils.isEmpty(name)
    }

    private fun initShortcutItems() {
        // Clearing first stops repeated updates from piling up duplicate items. Labels are
        // recomputed on each call, so the Vivo check runs every time.
        shortcutItems.clear()

        // Uninstall
        shortcutItems.add(ShortcutItem(
            uninstallShortcutId,
            getShortcutLabel(uninstallShortcutId),
            R.drawable.home_shortcut_icon_uninstall
        ))

        // Remove
        shortcutItems.add(ShortcutItem(
            removeShortcutId,
            getShortcutLabel(removeShortcutId),
            R.drawable.home_shortcut_icon_remove
        ))
    }
}
