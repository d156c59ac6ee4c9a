/*
 * Manages a singleton A/B-test configuration for a floating window, refreshed at most once per
 * calendar day. init creates the preference-backed store. If the stored day number differs from
 * today, init fetches the bean from the server, caching it and marking today on success, or
 * falling back to the cached copy on failure. Otherwise it reads the cached copy directly.
 * Callbacks added before the first result are queued, fired once, then cleared; callbacks added
 * afterwards run immediately. init must run first, because store is null until it does.
 */
package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 悬浮窗ab测试管理
 */
public class FloatWindowManager {
    public static final String tag = StringDecoder.decode("");
    /**
     * Volatile so that double-checked locking in getInstance never exposes a partly built
     * instance.
     */
    public volatile static FloatWindowManager instance;
    /**
     * Stays true until the first notifyCallbacks call, whether the bean came from the server or
     * the cache.
     */
    public boolean pending = true;
    public FloatWindowManager.FloatWindowStore store;
    public FloatWindowABBean currentBean;
    public List<FloatWindowManager.FloatWindowCallback> callbacks = new ArrayList<>();

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.store = new FloatWindowStore(context.getApplicationContext());
        // For example, a stored day of 45 on day 45 reads the cache, while on day 46 it fetches
        // from the server.
        if (needsRefresh()) {
            fetchBeanFromServer(context);
        } else {
            loadCachedBean();
        }
    }

    public final boolean needsRefresh() {
        // Compares only the day of the year, so the same day number in a later year also counts as
        // today.
        return !store.isToday();
    }

    public final void loadCachedBean() {
        StringDecoder.decode("");
        currentBean = store.readBean();
        notifyCallbacks();
    }

    public final void fetchBeanFromServer(Context context) {
        StringDecoder.decode("");
        BeanApi.request(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean bean) {
                currentBean = bean;
                saveBean(bean);
                notifyCallbacks();
            }

            @Override
            public void onFailure(String code, String msg) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg;
                // A failed fetch still resolves the waiting callbacks, using whatever bean the
                // cache holds.
                loadCachedBean();
            }
        });
    }

    public final void notifyCallbacks() {
        // Cleared first, so addCallback calls made from inside a callback run immediately instead
        // of being queued.
        pending = false;
        if (callbacks.size() > 0) {
            for (FloatWindowCallback callback : callbacks) {
                callback.onBeanUpdated(currentBean);
            }
            // Clearing the list ensures that each queued callback fires once only.
            callbacks.clear();
        }
    }

    /**
     * The callback receives either the next result or, if a result is already known, the current
     * bean straight away.
     */
    public void addCallback(FloatWindowCallback callback) {
        if (pending) {
            StringDecoder.decode("");
            callbacks.add(callback);
        } else {
            String message = StringDecoder.decode("") + currentBean;
            callback.onBeanUpdated(currentBean);
        }
    }

    public final void saveBean(FloatWindowABBean bean) {
        String message = StringDecoder.decode("") + bean.toJsonString();
        store.writeBean(bean);
        // The date is marked only here, so after a failed fetch the next init tries the server
        // again.
        store.markDateToday();
    }

    public boolean isSameGroup(FloatWindowABBean bean) {
        // A null bean counts as not in the group here, while isNullOrSameGroup treats null as a
        // match.
        if (bean == null) {
            return false;
        } else {
            return StringDecoder.decode("").equalsIgnoreCase(bean.getGroup());
        }
    }

    public boolean isNullOrSameGroup(FloatWindowABBean bean) {
        if (bean == null) {
            return true;
        } else {
            return StringDecoder.decode("").equalsIgnoreCase(bean.getGroup());
        }
    }

    public final static class FloatWindowStore {
        public static final String dateKey = StringDecoder.decode("");
        public static final String beanKey = StringDecoder.decode("");
        public static final String cacheKey = StringDecoder.decode("");
        public PrefsHelper prefs;

        public FloatWindowStore(Context context) {
            this.prefs = PrefsHelper.openPrefs(context, StringDecoder.decode(""), Context.MODE_PRIVATE);
        }

        public final void markDateToday() {
            Calendar cal = Calendar.getInstance();
            // Stores a day number from 1 to 366 for isToday to compare against.
            prefs.putInt(dateKey, cal.get(Calendar.DAY_OF_YEAR));
            prefs.apply();
        }

        public final boolean isToday() {
            Calendar cal = Calendar.getInstance();
            int currentDay = cal.get(Calendar.DAY_OF_YEAR);
            // The default of -1 never equals a real day number, so a store that was never marked
            // always forces a fetch.
            int lastDay = prefs.getInt(dateKey, -1);
            return currentDay == lastDay;
        }

        public final void writeBean(FloatWindowABBean bean) {
            prefs.putString(beanKey, bean.toJsonString());
            prefs.apply();
        }

        public final FloatWindowABBean readBean() {
            // An empty string is passed to parse when no bean has been written yet.
            String beanStr = prefs.getString(beanKey, "");
            return FloatWindowABBean.parse(beanStr);
        }

    }

    /**
     * Receives the bean once it is known; the bean may be whatever the cache or parse returned.
     */
    public interface FloatWindowCallback {

        void onBeanUpdated(FloatWindowABBean beanABOldAd);

    }

}
