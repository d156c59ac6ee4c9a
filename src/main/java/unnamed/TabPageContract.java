/*
 * The operations the main screen calls on its tab presenter: read and set the selected tab, load
 * or refresh the tabs, ask about tab kinds, and start the presenter.
 */
package unnamed;

import android.content.Context;

/** The main screen's tab presenter, as MainTabPresenter implements it. */
public interface TabPageContract {

    int getSelectedTab();

    void setTabIndex(int index);

    void loadTabsAsync(boolean dispatch);

    void refreshTabs();

    boolean isPaidTab(int tabId);

    boolean isSpecialId(int id);

    boolean isEnabledForTab();

    void start();

    boolean handleTabType(Context context, int abtestId);
}
