/*
 * Shows a dialog for adding a saved WiFi name and password to the local record database, or
 * editing one already stored there. newInstance stores the mode, record id and starting values as
 * fragment arguments and shows the dialog, and the lazy properties read those arguments back. On
 * confirm, the input is checked, then the record is inserted or updated on the IO dispatcher.
 * After that, the callback runs and the dialog closes on the main thread.
 */
package com.dalvebex.traffic137236.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.calvevan.major.base.dialog.BaseFragmentDialog
import com.dalvebex.traffic137236.R
import com.dalvebex.traffic137236.databinding.KeyDialogEditWifiBinding
import com.xm.module_fake.wifirecord.database.WifiRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.WifiRecordDatabaseHolder
import unnamed.put

class KeyEditWifiDialog : BaseFragmentDialog<KeyDialogEditWifiBinding>() {

    companion object {
        /**
         * The arguments are put before show so the lazy properties can read them once the dialog
         * is created; the returned instance is already showing, and its callback can still be
         * assigned before the user confirms.
         */
        fun newInstance(
            manager: FragmentManager,
            pageStyle: Int,
            id: Long,
            wifiName: String,
            wifiPwd: String
        ): KeyEditWifiDialog {
            val dialog = KeyEditWifiDialog()
            dialog.put(
                "page_style" to pageStyle,
                "id" to id,
                "wifi_name" to wifiName,
                "wifi_pwd" to wifiPwd
            )
            dialog.show(manager, "KeyEditWifiDialog")
            return dialog
        }
    }

    /**
     * Runs on the main thread after the database call and before dismiss; when it is null, the
     * save just closes the dialog.
     */
    var callback: (suspend () -> Unit)? = null

    val wifiName by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("wifi_name") as? String ?: ""
    }

    val wifiPwd by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("wifi_pwd") as? String ?: ""
    }

    /**
     * Falls back to -1 when the argument is missing or not a Long; it is read only in the update
     * branch.
     */
    val recordId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("id") as? Long ?: -1L
    }

    /**
     * A missing or non-Int value falls back to 1, which selects the insert branch on confirm.
     */
    val pageStyle by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("page_style") as? Int ?: 1
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener { dismiss() }
        // Only style 2 fills the fields from the arguments, and empty argument values are skipped
        // rather than set.
        if(pageStyle == 2){
            if (!TextUtils.isEmpty(wifiName)) {
                binding.editWifiName.setText(wifiName)
            }
            if (!TextUtils.isEmpty(wifiPwd)) {
                binding.editWifiPwd.setText(wifiPwd)
            }
        }
    }
    override fun getDialogOffset(): Int {
        return resources.getDimensionPixelOffset(R.dimen.base_dp_37)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): KeyDialogEditWifiBinding {
        return KeyDialogEditWifiBinding.inflate(inflater)
    }

    override fun initData() {
        binding.tvConfirm.setOnClickListener {
            if (checkInput()) {
                // If getDatabase or wifiRecordDao returns null, the safe calls skip the write, but
                // the callback and dismiss below still run.
                lifecycleScope.launch(Dispatchers.IO) {
                    // page style 1 adds a new record, any other style updates the record with recordId
                    if(pageStyle == 1){
                        WifiRecordDatabaseHolder.getDatabase(requireContext())?.wifiRecordDao()?.insert(
                            WifiRecordBean(
                                wifiName = binding.editWifiName.text.toString(),
                                wifiPwd = binding.editWifiPwd.text.toString(),
                                isSelected = false
                            )
                        )
                    }else{
                        WifiRecordDatabaseHolder.getDatabase(requireContext())?.wifiRecordDao()?.update(
                            WifiRecordBean(
                                recordId,
                                binding.editWifiName.text.toString(),
                                binding.editWifiPwd.text.toString(),
                                false
                            )
                        )
                    }
                    // Switches back to Main because the callback and dismiss run from this
                    // coroutine, which is on the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        callback?.invoke()
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Checks the name first and then the password, showing a toast only for the first empty field;
     * a string containing spaces counts as non-empty and passes.
     */
    fun checkInput(): Boolean {
        if (TextUtils.isEmpty(binding.editWifiName.text.toString())) {
            Toast.makeText(context, "请输入WiFi名称", Toast.LENGTH_SHORT).show()
            return false
        }
        if (TextUtils.isEmpty(binding.editWifiPwd.text.toString())) {
            Toast.makeText(context, "请输入WiFi密码", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun isCancelOnTouchOutside(): Boolean {
        return true
    }

}
