/*
 * onCreate sets the layout, then creates and starts MainTabPresenter, which answers through
 * onTabsLoaded. Every onTabsLoaded call throws away the old fragments and tab titles and rebuilds
 * both, so the presenter may call it more than once. presenter.selectedTab is the shared state
 * that onPageSelected reads and writes to avoid redoing the current tab. Tab clicks first go to
 * the presenter, which may consume them.
 */
package com.calvevan.major.module.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calvevan.major.R
import com.calvevan.major.business.ad.CashRedPacketInsertAd
import com.calvevan.major.module.main.bean.MainTabBean
import unnamed.MainTabCallback
import unnamed.MainTabPresenter

/**
 * The main screen: MainTabPresenter loads the tabs (from the server, else its cache) and builds
 * their fragments; a bar of their titles shows one at a time. It shows the red packet's insert ad
 * when a page sends it the event.
 */
class MainActivity : AppCompatActivity(), MainTabCallback {

    private lateinit var tabBar: LinearLayout
    lateinit var presenter: MainTabPresenter
    var tabs: List<MainTabBean> = emptyList()
    /**
     * Kept by index next to tabs, but its size is whatever createFragments returns, which may be
     * shorter.
     */
    var fragments: List<Fragment> = emptyList()
    /** The insert ad a red packet event sent to the main screen shows. */
    private val redPacketAd = CashRedPacketInsertAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        tabBar = findViewById<LinearLayout>(R.id.main_tab_bar)!!
        presenter = MainTabPresenter(this, this)
        presenter.start()
        redPacketAd.observe(this)
    }

    override fun onResume() {
        super.onResume()
        redPacketAd.onResume()
    }

    override fun onDestroy() {
        // Marks the presenter, which holds this activity as its callback, as detached before the
        // activity is torn down.
        presenter.detached = true
        super.onDestroy()
    }

    override fun onTabsLoaded(tabBeanList: List<MainTabBean>, isCahce: Boolean) {
        // A single transaction removes the old fragments and adds the new ones, all hidden.
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { transaction.remove(it) }
        // A copy, so changes to the presenter's list do not change tabs.
        tabs = ArrayList(tabBeanList)
        // A null result becomes an empty list, so no page shows, while the titles are still drawn.
        fragments = presenter.createFragments(tabs) ?: emptyList()
        tabBar.removeAllViews()
        tabs.forEachIndexed { position, tab ->
            val item = TextView(this)
            item.text = tab.title
            item.setOnClickListener { onTabClick(position) }
            // A width of 0 with weight 1 gives each title an equal share. For example, four tabs
            // each take a quarter of the bar.
            tabBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        fragments.forEach { transaction.add(R.id.main_fragment_container, it).hide(it) }
        // Runs at once, so the fragments exist before onPageSelected shows one. It does not throw
        // after the state is saved, but the change may then be lost.
        transaction.commitNowAllowingStateLoss()
        // Without this reset, an old selection of 0 and a default of 0 would make onPageSelected
        // return early and leave every new fragment hidden.
        presenter.selectedTab = -1
        onPageSelected(presenter.defaultTab)
    }

    private fun onTabClick(position: Int) {
        // A true result means the presenter has handled the click itself, so the page does not
        // change.
        if (presenter.handleTabClick(tabs[position], this)) return
        onPageSelected(position)
    }

    override fun onReady() {}

    override fun onPageSelected(tabPosition: Int) {
        // An index outside fragments, such as a title beyond a shorter fragment list, does
        // nothing, and neither does a click on the tab already shown.
        if (tabPosition !in fragments.indices || tabPosition == presenter.selectedTab) return
        presenter.setTabIndex(tabPosition)
        presenter.selectedTab = tabPosition
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            fragment.userVisibleHint = i == tabPosition
            if (i == tabPosition) transaction.show(fragment) else transaction.hide(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        // This relies on the bar's children having the same order as tabs. isSelected drives any
        // selector states the titles use.
        for (i in 0 until tabBar.childCount) {
            tabBar.getChildAt(i).isSelected = i == tabPosition
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // GONE, rather than INVISIBLE, also gives the bar's space back to the page.
        tabBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
