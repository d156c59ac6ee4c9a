/*
 * Callbacks a tab host fires as tabs load from cache or elsewhere, navigation becomes ready, a
 * page is selected or visibility changes.
 */
package unnamed;

import com.calvevan.major.module.main.bean.MainTabBean;

import java.util.List;

public interface MainTabCallback {
    /**
     * tab加载成功
     */
     void onTabsLoaded(List<MainTabBean> tabBeanList,boolean isCahce);
    /**
     * 导航准备完毕
     */
     void onReady();

    /**
     * 页面选中某个tabPosition
     */
     void onPageSelected(int tabPosition);


    /**
     * tab的可视改变回调
     */
     void onVisibilityChanged(boolean isVisible);
}
