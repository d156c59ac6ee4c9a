/*
 * Shows four image buttons and routes each tap to another screen; the class is reachable through
 * the ARouter path above. Three buttons call openDetailPage with a fixed integer page type, and
 * the fourth opens KeyInfoActivity with no extras. No state is kept between taps.
 */
package com.dalvebex.traffic137236.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.dalvebex.traffic137236.activity.KeyDetailActivity
import com.dalvebex.traffic137236.activity.KeyInfoActivity
import com.dalvebex.traffic137236.databinding.KeyFragmentNetBinding

@Route(path = "/137236/KeyFragmentNet")
class KeyFragmentNet : AbstractFragment<KeyFragmentNetBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): KeyFragmentNetBinding {
        return KeyFragmentNetBinding.inflate(inflater)
    }

    override fun setClickListeners() {
        // Page types do not follow the order of the buttons: game sends 0, video sends 1 and
        // shopping sends 2.
        binding.ivGame.setOnClickListener { openDetailPage(0) }
        binding.ivShopping.setOnClickListener { openDetailPage(2) }
        binding.ivVideo.setOnClickListener { openDetailPage(1) }
        // requireContext throws IllegalStateException if the fragment is not attached when the tap
        // arrives.
        binding.ivInfo.setOnClickListener { requireContext().startActivity(Intent(requireContext(), KeyInfoActivity::class.java)) }
    }

    override fun onLazyLoad() {
    }

    // Opens KeyDetailActivity, which reads the "pageType" extra to pick its content.
    fun openDetailPage(pageType: Int) {
        val intent = Intent(requireContext(), KeyDetailActivity::class.java)
        intent.putExtra("pageType", pageType)
        startActivity(intent)
    }
}
