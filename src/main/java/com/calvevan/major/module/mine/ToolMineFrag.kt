package com.calvevan.major.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity
import com.calvevan.major.R
import com.calvevan.major.base.fragment.BaseFragment
import unnamed.AdManager5
import unnamed.DeviceInfoParams
import unnamed.EventTracker
import unnamed.PermissionHelper
import unnamed.ProviderManager
import unnamed.RewardVideoManager
import unnamed.SpUtils
import unnamed.StringDecoder
import unnamed.hide
import unnamed.onClick
import unnamed.show

/**
 * Fragment for the "mine" tab. onViewCreated binds the views, initView wires the click rows and
 * initData subscribes to MineViewModel. setUserVisibleHint refreshes the data and loads the flow
 * ad each time the tab becomes visible.
 */
class ToolMineFrag : BaseFragment() {
    private var flowAdLayout: ViewGroup? = null
    private var aboutUsLayout: ViewGroup? = null
    private var questionLayout: ViewGroup? = null
    private var addWidgetLayout: ViewGroup? = null
    private var feedbackLayout: ViewGroup? = null
    private val viewModel: MineViewModel by viewModels()
    private var optionLayer: ConstraintHelper? = null
    private var appVersionView: TextView? = null
    private var coinTitle: TextView? = null
    private var widgetCoinLayout: LinearLayout? = null
    private var withdrawTip: TextView? = null
    /**
     * Plaque ad manager. loadPlaqueAd sets it, and it is cleared when the tab becomes hidden.
     */
    private var plaqueAd: RewardVideoManager? = null
    private var flowAd: RewardVideoManager? = null
    /**
     * Set to true by the flow ad's onPlayStart and back to false by onClosed. While it is true,
     * showing the tab again does not load another flow ad.
     */
    private var flowAdShown = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frag_tool_mine, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls resumeAd on whichever ad managers are still held. The safe calls skip any that
        // were never created or were already cleared.
        flowAd?.resumeAd()
        plaqueAd?.resumeAd()
    }

    /**
     * Every view reference is looked up here before initView and initData run, because their click
     * handlers and observers read these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flowAdLayout = view.findViewById(R.id.mine_layout_flow_ad)
        aboutUsLayout = view.findViewById(R.id.mine_layout_about_us)
        questionLayout = view.findViewById(R.id.mine_layout_question)
        feedbackLayout = view.findViewById(R.id.mine_layout_feedback)
        addWidgetLayout = view.findViewById(R.id.mine_layout_add_widget)
        optionLayer = view.findViewById(R.id.layer_option)
        widgetCoinLayout = view.findViewById(R.id.ll_widget_coin)
        withdrawTip = view.findViewById(R.id.tv_withdraw_tip)
        coinTitle = view.findViewById(R.id.tv_coin_title)
        appVersionView = view.findViewById(R.id.tv_app_version)
        // The label is a decoded prefix followed by the installed version name.
        appVersionView?.text = StringDecoder.decode("") + AppUtils.getAppVersionName()
        initView()
        initData()
    }

    /**
     * When the tab is shown, launchWhenResumed holds the block until the lifecycle reaches
     * RESUMED. It then reloads the user, coin and widget state. When the tab is hidden, the plaque
     * ad is resumed and dropped, so the next showPlaqueAd emission builds a fresh one.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lifecycleScope.launchWhenResumed {
                viewModel.loadUserInfo()
                viewModel.loadCoinInfo()
                viewModel.checkWidgetState()
                // A flow ad that is already playing is left alone instead of being replaced.
                if (!flowAdShown) {
                    loadFlowAd()
                }
            }
        } else {
            plaqueAd?.resumeAd()
            plaqueAd = null
            // 关闭广告有关内容
        }
    }

    /**
     * The onLoaded callback shows the ad through the plaqueAd field. That field is assigned only
     * after loadAndTrack returns, so the show call depends on the field being set by the time
     * loading finishes.
     */
    private fun loadPlaqueAd() {
        val rewardVideoAd = AdManager5.createAd(
            requireActivity(),
            StringDecoder.decode(""),
            onLoaded = {
                StringDecoder.decode("")
                plaqueAd?.showAdDefault(requireActivity())
            }
        )
        AdManager5.loadAndTrack(rewardVideoAd)
        plaqueAd = rewardVideoAd
    }

    private fun loadFlowAd() {
        // The ad renders into flowAdLayout. Its container is shown on load, hidden on close, and
        // flowAdShown tracks whether it is playing.
        val rewardVideoAd = AdManager5.createAd(
            requireActivity(),
            StringDecoder.decode(""),
            container = flowAdLayout,
            onLoaded = {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    flowAdLayout.show()
                    StringDecoder.decode("")
                    flowAd?.showAdDefault(requireActivity())
                }
            },
            onClosed = {
                flowAdLayout.hide()
                flowAdShown = false
            },
            onPlayStart = {
                flowAdShown = true
            }
        )
        AdManager5.loadAndTrack(rewardVideoAd)
        flowAd = rewardVideoAd
    }

    /**
     * 校验权限申请
     */
    private fun checkWritePermission() {
        // The stored flag picks the path. Once it is set, a tap shows the guide and tracks an
        // event directly. Otherwise the permission request runs with onPermissionResult as its
        // callback.
        if (SpUtils.getBoolean(StringDecoder.decode(""))) {
            PermissionHelper.showRequestGuide(requireActivity())
            EventTracker.track(StringDecoder.decode(""))
            return
        } else {
            PermissionGuideActivity.requestPermission(
                requireActivity(),
                resources.getString(com.calvevan.major.business.R.string.write_permission_tips),
                ::onPermissionResult,
                StringDecoder.decode("")
            )
        }
    }

    /**
     * The granted, grantedList and deniedList values are not read. Every result shows the guide,
     * tracks an event and sets the flag that checkWritePermission tests, so later taps take the
     * direct branch.
     */
    private fun onPermissionResult(granted: Boolean, grantedList: List<String>?, deniedList: List<String>?) {
        PermissionHelper.showRequestGuide(requireActivity())
        EventTracker.track(StringDecoder.decode(""))
        SpUtils.putBoolean(StringDecoder.decode(""), true)
    }

    private fun initData() {
        viewModel.loadConfig()
        // Each emission starts a new plaque ad load, and the emitted value is ignored.
        viewModel.showPlaqueAd().observeWith(this) { it ->
            loadPlaqueAd()
        }
        // The coin reward row is visible only while the widget has not been added.
        viewModel.widgetAdded().observeWith(this) { it ->
            widgetCoinLayout?.visibility = if (!it) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        // The widget row is shown and added to the constraint helper's references only when the
        // config service allows widgets.
        if (ProviderManager.getInstance().getConfigService().canAddWidget()) {
            addWidgetLayout?.visibility = View.VISIBLE
            optionLayer?.addView(addWidgetLayout)
        }
        // 关于我们
        aboutUsLayout.onClick {
            EventTracker.track(StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        // 意见反馈
        feedbackLayout.onClick {
            checkWritePermission()
        }
        // 常见问题
        questionLayout.onClick {
            EventTracker.track(StringDecoder.decode(""))
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), getString(R.string.setting_question))
                .withString(StringDecoder.decode(""), DeviceInfoParams.withHostPrefix(StringDecoder.decode("")))
                .navigation()
        }

        // 添加小组件
        addWidgetLayout.onClick {
            // activity can be null once the fragment is detached, and in that case the tap is
            // ignored.
            val ac = activity ?: return@onClick
            // Before the view model reports any widget state, the call passes true. After that, it
            // passes the current value.
            if (viewModel.widgetAdded().value == null) {
                ProviderManager.getInstance().getProviderB().enableFeature(ac, true)
            } else {
                ProviderManager.getInstance().getProviderB().enableFeature(
                    ac,
                    viewModel.widgetAdded().value!!
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
