/*
 * Loads the main screen's tab list and turns it into fragments for a MainTabCallback view. start
 * runs once per presenter, guarded by the volatile loaded flag: it asks GuideResponseHandlers for
 * the tabs through fetchTabs and registers a float-window AB callback. A successful fetch stores
 * the list as JSON in configCache and posts it through DelayedRunner to dispatchTabs, which lets
 * buildTabs replace it in tool or alt mode before handing it to the view. A failed fetch instead
 * parses the cached JSON on a background task and posts that. createFragments then sorts the beans
 * by index and maps each one to a fragment whose arguments carry its id, url and title.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.fake.FakeSpeedTestFragment;
import com.calvevan.major.business.fake.wifilist.FakeWifiListFragment;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.WiFiWebFragment;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.main.bean.MainTabBean;
import com.calvevan.major.module.mine.MineFrag;
import com.calvevan.major.module.mine.ToolMineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 主页 tab 数据加载与 Fragment 构建。
 */
public class MainTabPresenter implements TabPageContract {

    /**
     * Receives tab lists, float-window state and readiness. applyAbText, dispatchTabs and
     * requestGuideReward call it without a null check, so it must still be set when they run.
     */
    @Nullable public MainTabCallback view;
    @Nullable public Context context;

    /**
     * Position, in the sorted list, of the last bean whose id is 3 or 119, written by
     * createFragments. It stays -1 when no such tab exists and is not reset between calls.
     */
    public int mineTabIndex = -1;
    /**
     * Nothing in this class changes selectedTab and defaultTab from -1 and 0; setTabIndex only
     * reads them.
     */
    public int selectedTab = -1;
    public int defaultTab = 0;

    /**
     * Set only when the cached JSON is parsed, yet passed to the view with every dispatched list.
     * After a network success it therefore still holds the value from an earlier cache parse, or
     * false.
     */
    public boolean hasTabs;
    public volatile boolean loaded;
    public boolean firstLoad = true;

    /**
     * Checked both before posting and again when the posted task runs, so a list already queued
     * when this becomes true is still dropped.
     */
    public boolean detached;
    /**
     * Holds the last successfully fetched tab list as JSON and is built from the application
     * context.
     */
    public final PreferenceCache configCache;

    public MainTabPresenter(Context context, MainTabCallback view) {
        this.context = context;
        // A null context throws here, so the @Nullable on the field applies only after
        // construction.
        Context appContext = context.getApplicationContext();
        configCache = new PreferenceCache(appContext);
        this.view = view;
        detached = false;
    }

    @Override
    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void setTabIndex(int index) {
        // Writes two global flags and leaves this presenter unchanged: with selectedTab -1 and
        // defaultTab 0, index 0 gives isFirstTab false and isSecondTab true.
        TabState.isFirstTab = (index == selectedTab);
        TabState.isSecondTab = (index == defaultTab);
    }

    @Override
    public void loadTabsAsync(boolean dispatch) {
        // handleImmediately is always true here, so a success is both cached and dispatched;
        // dispatch only decides whether a failure also calls showToast.
        fetchTabs(dispatch, true);
    }

    @Override
    public void refreshTabs() {
        // New and VIP users get no float window. For everyone else, each bean update posts
        // applyTimes, which either shows the times count or hides the window.
        if (context == null || AppInfo.isNewUser() || AppInfo.isVip()) {
            return;
        }
        FloatWindowManager manager = FloatWindowManager.getInstance();
        manager.init(context);
        manager.addCallback(new FloatWindowManager.FloatWindowCallback() {
            @Override
            public void onBeanUpdated(FloatWindowABBean bean) {
                postTimes(manager, bean);
            }
        });
    }

    /**
     * 根据 tab 数据构建 Fragment 列表。
     */
    @Nullable
    public ArrayList<Fragment> createFragments(@Nullable List<MainTabBean> tabBeans) {
        // A null input returns null rather than an empty list, so callers must handle both.
        ArrayList<Fragment> result = new ArrayList<>();
        if (tabBeans == null) return null;
        // Sorts the caller's own list in place by ascending getIndex, so result positions and
        // mineTabIndex follow the sorted order.
        Collections.sort(tabBeans, new Comparator<MainTabBean>() {
            @Override
            public int compare(MainTabBean pre, MainTabBean next) {
                if (pre != null && next != null && pre.getIndex() > next.getIndex()) {
                    return 1;
                }
                return -1;
            }
        });

        // i counts beans, not fragments. A bean that yields no fragment is skipped, so result
        // positions can fall behind i; mineTabIndex still records i.
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean tabBean = tabBeans.get(i);
            int tabType = tabBean.getType();
            Fragment frag = null;
            // Type 1 picks a native page by id, type 2 a web or routed page by url, and type 4 an
            // empty placeholder. Any other type or unmatched id adds no fragment.
            switch (tabType) {
                case 1:
                    int tabId = tabBean.getId();
                    // Id 119 is the id that buildTabs gives its third tab in tool mode, so in that
                    // mode mineTabIndex becomes 2.
                    if (tabId == 3 || tabId == 119) {
                        mineTabIndex = i;
                        frag = DeviceChecker.isToolEnabled() ? new ToolMineFrag() : new MineFrag();
                    } else if (tabId == 232) {
                        frag = ProviderManager.getInstance().getSecondFragment();
                    } else if (tabId == 228) {
                        frag = ProviderManager.getInstance().getFragment();
                    } else if (tabId == 229 || tabId == 231) {
                        frag = ProviderManager.getInstance().getThirdFragment();
                    }
                    break;
                case 2:
                    String url = tabBean.getUrl();
                    // This test comes before any url rule, so in tool mode indexes 0 and 1 never
                    // reach the url matching, even if their url would match.
                    if (DeviceChecker.isToolEnabled() && tabBean.getIndex() < 2) {
                        // tool mode's own two web tabs (buildTabs), whose pages' addresses are hidden: the home tab's fake speed test, then the Wi-Fi tab's fake Wi-Fi list
                        frag = tabBean.getIndex() == 0 ? new FakeSpeedTestFragment() : new FakeWifiListFragment();
                    } else if (TextUtils.isEmpty(url)) {
                        // An empty or null url gets the same fallback fragment as an unmatched
                        // url, carrying that empty url.
                        NewFakeFragment fakeFragment = new NewFakeFragment();
                        frag = fakeFragment;
                        fakeFragment.setUrl(tabBean.getUrl());
                    } else if (url.contains(StringDecoder.decode(""))) {
                        frag = (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                    } else if (url.contains(StringDecoder.decode(""))) {
                        frag = (Fragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                    } else if (url.contains(StringDecoder.decode(""))) {
                        frag = WebFragments.create(StringDecoder.decode(""));
                    } else if (url.contains(StringDecoder.decode(""))) {
                        frag = WebFragments.create(StringDecoder.decode(""));
                    } else if (url.contains(StringDecoder.decode(""))) {
                        frag = WebFragments.create(StringDecoder.decode(""));
                    } else if (url.contains(StringDecoder.decode(""))) {
                        frag = WebFragments.create(StringDecoder.decode(""));
                    } else if (url.contains(StringDecoder.decode(""))) {
                        WiFiWebFragment wiFiWebFragment =
                                (WiFiWebFragment) ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                        // This is the only branch that rewrites the url, adding a query value
                        // through appendParam.
                        wiFiWebFragment.setUrl(appendParam(url));
                        frag = wiFiWebFragment;
                    } else if (url.startsWith(StringDecoder.decode(""))) {
                        try {
                            // Urls with this prefix are routed as a router Uri. A routing error or
                            // a failed cast is swallowed and leaves frag null, so the tab is
                            // dropped.
                            frag = (Fragment) ARouter.getInstance().build(Uri.parse(url)).navigation();
                        } catch (Exception ignored) {
                        }
                    } else {
                        NewFakeFragment fakeFragment = new NewFakeFragment();
                        frag = fakeFragment;
                        fakeFragment.setUrl(tabBean.getUrl());
                    }
                    break;
                case 4:
                    frag = new EmptyFragment();
                    break;
            }
            if (frag != null) {
                // Reuses any arguments the route already set, so its extras survive alongside the
                // id, url and title added here.
                Bundle bundle = frag.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt(StringDecoder.decode(""), tabBean.getId());
                bundle.putString(StringDecoder.decode(""), tabBean.getUrl());
                bundle.putString(StringDecoder.decode(""), tabBean.getTitle());
                frag.setArguments(bundle);
                result.add(frag);
            }
        }
        return result;
    }

    @Override
    public boolean isPaidTab(int tabId) {
        return tabId == 5 || tabId == 6;
    }

    @Override
    public boolean isSpecialId(int id) {
        return id == 231;
    }

    @Override
    public boolean isEnabledForTab() {
        return false;
    }

    @Override
    public void start() {
        // A null context returns before loaded is set, so a later call can still start. Setting
        // loaded before loading stops repeated calls from fetching again.
        if (context == null) return;
        if (loaded) return;
        loaded = true;
        // With dispatch false, a failed first fetch falls back to the cache without calling
        // showToast.
        loadTabsAsync(false);
        refreshTabs();
    }

    /**
     * 主动拉取引导奖励信息
     */
    public void requestGuideReward() {
        String curUserInfo = StringDecoder.decode("") + AppInfo.isNewUser() + StringDecoder.decode("") + AppInfo.isVip();
        // New users, VIP users and users who finished the guide return before anything else.
        // Otherwise view.onReady runs before the request is sent, whatever its outcome.
        if (AppInfo.isNewUser() || AppInfo.isVip() || GuideRewardUtils.isFinishGuide()) {
            return;
        }
        StringDecoder.decode("");
        view.onReady();
        GuideResponseHandlers.handleGuideRewardInfo(new IResponse<GuideRewardInfo>(){

            @Override
            public void onFailure(String errCode, String errMsg) {

            }

            @Override
            public void onSuccess(GuideRewardInfo guideRewardInfo) {

            }
        });
    }

    /**
     * 加载悬浮窗 AB 实验
     */
    public void loadAbTest(final String abText) {
        // The captured abText is compared against each later bean update, and updates with a null
        // bean are ignored in postAbText.
        if (view == null || context == null || AppInfo.isNewUser() || AppInfo.isVip()) return;
        final FloatWindowManager manager = FloatWindowManager.getInstance();
        manager.addCallback(new FloatWindowManager.FloatWindowCallback() {
            @Override
            public void onBeanUpdated(FloatWindowABBean bean) {
                postAbText(manager, abText, bean);
            }
        });
    }

    @Override
    public boolean handleTabType(Context context, int abtestId) {
        // Only abtestId 6 is consumed; it calls onTabEntered and returns true. Every other id
        // returns false.
        switch (abtestId) {
            case 6:
                onTabEntered(context);
                return true;
            default:
                return false;
        }
    }

    public final void onTabEntered(@Nullable Context context) {
    }

    /**
     * 处理 tab 点击事件。
     *
     * @param tabBean tab 数据
     * @param context 上下文
     * @return true 表示已消费事件，false 表示未处理
     */
    public boolean handleTabClick(@NonNull MainTabBean tabBean, Context context) {
        // Only type 4 tabs are consumed, by storing the bean's style through UserInfoStore. A
        // storage exception is printed and reported as not consumed.
        if (tabBean != null && tabBean.getType() == 4) {
            try {
                UserInfoStore.saveUserInfo(context, tabBean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private void applyTimes(FloatWindowManager manager, FloatWindowABBean abBean) {
        // A bean in the manager's group shows its times count; a bean from another group hides the
        // window.
        if (manager.isSameGroup(abBean)) {
            view.onPageSelected(abBean.getTimes());
        } else {
            view.onVisibilityChanged(false);
        }
    }

    private void applyAbText(FloatWindowManager manager, FloatWindowABBean abBean, String text) {
        if (!manager.isSameGroup(abBean)) {
            return;
        }
        // The window is hidden when the captured text equals this decoded value and shown
        // otherwise, but only for a bean in the same group.
        boolean visible = !text.equals(StringDecoder.decode(""));
        view.onVisibilityChanged(visible);
    }

    private void postTimes(FloatWindowManager manager, FloatWindowABBean abBean) {
        // The null check happens before posting, but view is read again when the posted task runs.
        if (view == null) return;
        if (abBean == null) return;
        DelayedRunner.post(() -> applyTimes(manager, abBean));
    }

    private void postAbText(FloatWindowManager manager, String text, FloatWindowABBean abBean) {
        if (abBean == null) return;
        DelayedRunner.post(() -> applyAbText(manager, abBean, text));
    }

    public final void fetchTabs(boolean post, boolean handleImmediately) {
        GuideResponseHandlers.handleMainTabs(new IResponse<List<MainTabBean>>() {

            @Override
            public void onSuccess(List<MainTabBean> mainTabBeans) {
                // Only a non-null list is cached, but a null list is still posted when
                // handleImmediately is true. The static accessors give this anonymous class access
                // to the presenter.
                if (mainTabBeans != null && MainTabPresenter.getConfigCache(MainTabPresenter.this) != null) {
                    MainTabPresenter.getConfigCache(MainTabPresenter.this).setValue(JSON.toJSONString(mainTabBeans));
                }
                if (handleImmediately) {
                    MainTabPresenter.bridgeDispatchTabs(MainTabPresenter.this, mainTabBeans);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {
                // A failure falls back to the cached list on a background task; post additionally
                // calls showToast.
                MainTabPresenter.bridgeLoadTabs(MainTabPresenter.this);
                if (post) {
                    MainTabPresenter.callShowToast(MainTabPresenter.this);
                }
            }
        });
    }

    private void parseCachedTabs() {
        if (configCache == null) return;
        String cache = configCache.getValue();
        // With no cache the method returns without notifying the view, so when both the network
        // and the cache fail the view receives nothing.
        if (TextUtils.isEmpty(cache)) return;
        try {
            List<MainTabBean> resp = JSON.parseArray(cache, MainTabBean.class);
            // Runs on the runAsync worker. hasTabs is true only for a non-empty parsed list, and
            // parse errors are printed and swallowed.
            hasTabs = resp != null && resp.size() > 0;
            postTabs(resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadTabs() {
        DelayedRunner.runAsync(() -> parseCachedTabs());
    }

    /**
     * Tool mode ignores resp and returns three new beans: web tabs at indexes 0 and 1, the second
     * with a TabUrlBuilder url, and a native id-119 tab at index 2. Alt mode replaces resp with
     * three web tabs at indexes 0 to 2. Otherwise resp is returned unchanged, even if null.
     */
    public final List<MainTabBean> buildTabs(List<MainTabBean> resp) {
        if (DeviceChecker.isToolEnabled()) {
            List<MainTabBean> temp = new ArrayList<>();
            MainTabBean homeBean = new MainTabBean();
            homeBean.setUrl(StringDecoder.decode(""));
            homeBean.setIndex(0);
            homeBean.setType(2);
            homeBean.setIconSelected(StringDecoder.decode(""));
            homeBean.setIconUnSelect(StringDecoder.decode(""));
            homeBean.setTitle(StringDecoder.decode(""));

            MainTabBean wififbean = new MainTabBean();
            wififbean.setUrl(TabUrlBuilder.build(StringDecoder.decode("")));
            wififbean.setIndex(1);
            wififbean.setType(2);
            wififbean.setIconSelected(StringDecoder.decode(""));
            wififbean.setIconUnSelect(StringDecoder.decode(""));
            wififbean.setTitle(StringDecoder.decode(""));

            MainTabBean revenuebean = new MainTabBean();
            revenuebean.setId(119);
            revenuebean.setIndex(2);
            revenuebean.setType(1);
            revenuebean.setIconSelected(StringDecoder.decode(""));
            revenuebean.setIconUnSelect(StringDecoder.decode(""));
            revenuebean.setTitle(StringDecoder.decode(""));

            temp.add(homeBean);
            temp.add(wififbean);
            temp.add(revenuebean);
            return temp;
        } else if (DeviceChecker.isAltEnabled()) {
            resp = new ArrayList<>();
            MainTabBean homeBean = new MainTabBean();
            homeBean.setUrl(StringDecoder.decode(""));
            homeBean.setIndex(0);
            homeBean.setType(2);
            homeBean.setIconSelected(StringDecoder.decode(""));
            homeBean.setIconUnSelect(StringDecoder.decode(""));
            homeBean.setTitle(StringDecoder.decode(""));


            MainTabBean tools = new MainTabBean();
            tools.setUrl(StringDecoder.decode(""));
            tools.setIndex(1);
            tools.setType(2);
            tools.setIconSelected(StringDecoder.decode(""));
            tools.setIconUnSelect(StringDecoder.decode(""));
            tools.setTitle(StringDecoder.decode(""));

            MainTabBean mineMain = new MainTabBean();
            mineMain.setUrl(StringDecoder.decode(""));
            mineMain.setIndex(2);
            mineMain.setType(2);
            mineMain.setIconSelected(StringDecoder.decode(""));
            mineMain.setIconUnSelect(StringDecoder.decode(""));
            mineMain.setTitle(StringDecoder.decode(""));

            resp.add(homeBean);
            resp.add(tools);
            resp.add(mineMain);
        }
        return resp;
    }

    public final String appendParam(String url) {
        // The parameter value depends on network availability. The separator depends on whether
        // the url already contains a decoded marker, so exactly one of two joins is used.
        String param = StringDecoder.decode("");
        if (!NetworkUtils2.isNetworkAvailable()) {
            param = StringDecoder.decode("");
        }
        if (url.contains(StringDecoder.decode(""))) {
            return url + StringDecoder.decode("") + param;
        } else {
            return url + StringDecoder.decode("") + param;
        }
    }

    private void dispatchTabs(List<MainTabBean> resp) {
        if (detached) return;
        // Runs inside the task that postTabs queued on DelayedRunner, and passes the possibly
        // replaced list to the view.
        List<MainTabBean> temp = buildTabs(resp);
        view.onTabsLoaded(temp, hasTabs);
    }

    public final void postTabs(List<MainTabBean> mainTabs) {
        if (detached) return;
        DelayedRunner.post(() -> dispatchTabs(mainTabs));
    }

    /**
     * callShowToast, bridgeLoadTabs, bridgeDispatchTabs and getConfigCache are static forwarders
     * that the anonymous IResponse in fetchTabs uses to reach presenter members.
     */
    public static void callShowToast(MainTabPresenter presenter) {
        presenter.showToast();
    }

    public final void showToast() {
        // Despite its name, this navigates through Navigator with the stored context and a fixed
        // route rather than showing a toast itself.
        Navigator.navigate(context, StringDecoder.decode(""));
    }

    public static void bridgeLoadTabs(MainTabPresenter presenter) {
        presenter.loadTabs();
    }

    public static void bridgeDispatchTabs(MainTabPresenter presenter, List<MainTabBean> resp) {
        presenter.postTabs(resp);
    }

    public static PreferenceCache getConfigCache(MainTabPresenter presenter) {
        return presenter.configCache;
    }
}
