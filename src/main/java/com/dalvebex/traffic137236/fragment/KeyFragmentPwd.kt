/*
 * Builds a screen for creating and storing WiFi passwords and listing the saved ones. A grid of
 * length options sets the length that the random button passes to PwdGenerator. Save writes the
 * entered name and password to the WiFi record database on the IO dispatcher. The history list is
 * filled by an observer on all records and never by the save path, and tapping a row opens
 * KeyEditWifiDialog with that record's id, name and password.
 */
package com.dalvebex.traffic137236.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.traffic137236.adapter.KeyPwdNumAdapter
import com.dalvebex.traffic137236.adapter.KeyWifiRecordAdapter
import com.dalvebex.traffic137236.databinding.KeyFragmentPwdBinding
import com.dalvebex.traffic137236.dialog.KeyEditWifiDialog
import com.xm.module_fake.wifirecord.database.WifiRecordBean
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.PwdGenerator
import unnamed.WifiRecordDatabaseHolder
import unnamed.hide
import unnamed.show

@Route(path = "/137236/KeyFragmentPwd")
class KeyFragmentPwd : AbstractFragment<KeyFragmentPwdBinding>() {

    private lateinit var mAdapter: KeyWifiRecordAdapter
    private lateinit var mPwdAdapter: KeyPwdNumAdapter

    /**
     * Starts at 8 until a grid item is tapped, then takes that item's length, so the random button
     * works before any selection is made.
     */
    private var pwdLength = 8

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): KeyFragmentPwdBinding {
        return KeyFragmentPwdBinding.inflate(inflater)
    }

    override fun initView() {
        // 数字选择列表初始化
        mPwdAdapter = KeyPwdNumAdapter { position, item ->
            mPwdAdapter.setSelectedPosition(position)
            pwdLength = item.length
        }
        binding.rlvPwdNum.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rlvPwdNum.adapter = mPwdAdapter

        // wifi历史记录列表初始化
        mAdapter = KeyWifiRecordAdapter { record ->
            KeyEditWifiDialog.newInstance(
                childFragmentManager,
                2,
                record.id,
                record.wifiName,
                record.wifiPwd
            )
        }
        binding.rlvRecord.layoutManager = LinearLayoutManager(requireContext())
        binding.rlvRecord.adapter = mAdapter

        // 随机生成密码
        binding.btnRandom.setOnClickListener {
            // Reads pwdLength at click time, so picking a new length later leaves an already
            // generated password unchanged.
            binding.etWifiPwd.setText(PwdGenerator.generate(pwdLength))
        }

        // 保存wifi密码
        binding.btnSave.setOnClickListener {
            // The name is checked before the password, so only one toast shows. A whitespace-only
            // entry is not empty and passes.
            if (TextUtils.isEmpty(binding.etWifiName.text.toString())) {
                Toast.makeText(context, "请输入WiFi名称", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(binding.etWifiPwd.text.toString())) {
                Toast.makeText(context, "请生成WiFi密码", Toast.LENGTH_SHORT).show()
            } else {
                // The fields are not cleared after saving, and the new row reaches the list only
                // through the observer in observeData.
                lifecycleScope.launch(DispatcherProvider.io()) {
                    WifiRecordDatabaseHolder.getDatabase(requireContext())?.wifiRecordDao()
                        ?.insert(
                            WifiRecordBean(
                                0L,
                                binding.etWifiName.text.toString(),
                                binding.etWifiPwd.text.toString(),
                                false
                            )
                        )
                }
            }
        }
    }

    override fun observeData() {
        // If the database or DAO is null, nothing is observed and the empty views keep their
        // layout state.
        WifiRecordDatabaseHolder.getDatabase(requireContext())?.wifiRecordDao()?.allRecords
            ?.observe(viewLifecycleOwner) {
                mAdapter.setWifiRecords(it)
                // An empty list shows the empty text and image and hides the list, and any other
                // list does the reverse.
                if (it.isEmpty()) {
                    binding.tvEmpty.show()
                    binding.ivEmpty.show()
                    binding.rlvRecord.hide()
                } else {
                    binding.tvEmpty.hide()
                    binding.ivEmpty.hide()
                    binding.rlvRecord.show()
                }
            }
    }

}
