package com.calvevan.major.module.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvevan.major.R
import com.calvevan.major.module.main.bean.MainTabBean
import unnamed.MainTabCallback
import unnamed.WidgetUpdater

/**
 * The main screen: a bar of the tabs it is given. MainTabPresenter drives it once the ad core
 * is in the build (MainTabPresenter builds ToolMineFrag, which loads ads).
 */
class MainActivity : AppCompatActivity(), MainTabCallback {

    private lateinit var tabBar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        tabBar = findViewById<LinearLayout>(R.id.main_tab_bar)!!
    }

    override fun onResume() {
        super.onResume()
        WidgetUpdater().checkAndApply(this, false, false) {}
    }

    override fun onTabsLoaded(tabBeanList: List<MainTabBean>, isCahce: Boolean) {
        tabBar.removeAllViews()
        tabBeanList.forEachIndexed { position, tab ->
            val item = TextView(this)
            item.text = tab.title
            item.setOnClickListener { onPageSelected(position) }
            tabBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onReady() {}

    override fun onPageSelected(tabPosition: Int) {
        for (i in 0 until tabBar.childCount) {
            tabBar.getChildAt(i).isSelected = i == tabPosition
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        tabBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
