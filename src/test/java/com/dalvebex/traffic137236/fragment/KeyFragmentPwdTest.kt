/*
 * Tests the password book and net tools tabs, opened by route path inside ARouterShellActivity.
 * The password test generates passwords of two lengths, checks the save validation, saves a record
 * through Room, edits it in KeyEditWifiDialog and deletes it. Between steps it waits on the main
 * looper for results posted back from Room's threads. The net tools test checks which page and
 * pageType each entry starts.
 */
package com.dalvebex.traffic137236.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalvebex.traffic137236.activity.KeyDetailActivity
import com.dalvebex.traffic137236.activity.KeyInfoActivity
import com.dalvebex.traffic137236.dialog.KeyEditWifiDialog
import com.xm.wifi.activity.ARouterShellActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KeyFragmentPwdTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(path: String): FragmentActivity =
        Robolectric.buildActivity(
            ARouterShellActivity::class.java,
            Intent(app, ARouterShellActivity::class.java).putExtra(ARouterShellActivity.KEY_PATH, path)
        ).setup().get()

    /** Room works on its own threads and posts back: wait for the main looper to see the result. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 1000 rounds of a looper idle plus a 20 ms sleep, about 20 seconds in all, before
        // failing with AssertionError.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun passwordBookGeneratesSavesEditsAndDeletes() {
        val fragment = open("/137236/KeyFragmentPwd").supportFragmentManager.fragments.single() as KeyFragmentPwd
        val binding = fragment.binding
        val lengths = binding.rlvPwdNum
        // A RecyclerView creates no view holders until it is measured and laid out; the 1000 by
        // 1000 box makes early positions exist for findViewHolderForAdapterPosition.
        lengths.measure(0, 0)
        lengths.layout(0, 0, 1000, 1000)

        binding.btnRandom.performClick()
        assertEquals(8, binding.etWifiPwd.text.length)
        // The default length is 8; choosing the item at position 3 makes the next generated
        // password 12 characters long.
        lengths.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        binding.btnRandom.performClick()
        assertEquals(12, binding.etWifiPwd.text.length)

        binding.etWifiName.setText("")
        // The name is checked before the password, so an empty name gives the name toast even with
        // a password present.
        binding.btnSave.performClick()
        assertEquals("请输入WiFi名称", ShadowToast.getTextOfLatestToast())
        binding.etWifiName.setText("home")
        binding.etWifiPwd.setText("")
        binding.btnSave.performClick()
        assertEquals("请生成WiFi密码", ShadowToast.getTextOfLatestToast())

        binding.etWifiPwd.setText("secret12")
        binding.btnSave.performClick()
        val records = binding.rlvRecord
        waitFor { records.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, binding.tvEmpty.visibility)
        assertEquals(View.VISIBLE, records.visibility)

        // The list changed after its first layout, so it is laid out again before holders are
        // looked up.
        records.measure(0, 0)
        records.layout(0, 0, 1000, 1000)
        val row = records.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(com.dalvebex.traffic137236.R.id.btn_edit)!!.performClick()
        // Opening the edit dialog commits asynchronously; the idle lets the tag lookup find it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("KeyEditWifiDialog") as KeyEditWifiDialog
        assertEquals("home", dialog.binding.editWifiName.text.toString())
        assertEquals("secret12", dialog.binding.editWifiPwd.text.toString())
        dialog.binding.editWifiPwd.setText("changed")
        dialog.binding.tvConfirm.performClick()
        // The check waits on the same row view, which must be rebound with the edited password
        // once Room reports the update.
        waitFor { row.findViewById<android.widget.TextView>(com.dalvebex.traffic137236.R.id.tv_wifi_pwd)!!.text == "changed" }

        records.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(com.dalvebex.traffic137236.R.id.btn_delete)!!.performClick()
        // After the delete, the list empties and the empty text replaces the record list.
        waitFor { records.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, binding.tvEmpty.visibility)
        assertEquals(View.GONE, records.visibility)
    }

    @Test
    fun netToolsTabOpensTheLatencyAndInfoPages() {
        val fragment = open("/137236/KeyFragmentNet").supportFragmentManager.fragments.single() as KeyFragmentNet
        // The video entry opens the detail page with pageType 1 and the shopping entry with 2,
        // while the info entry opens the device-info page.
        fragment.binding.ivVideo.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(KeyDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("pageType", -1))
        fragment.binding.ivShopping.performClick()
        assertEquals(2, shadowOf(app).nextStartedActivity.getIntExtra("pageType", -1))
        fragment.binding.ivInfo.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className == KeyInfoActivity::class.java.name)
    }
}
