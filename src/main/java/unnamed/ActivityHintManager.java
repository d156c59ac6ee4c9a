/*
 * Decides whether a stop-operation or logout hint screen is launched and answers the AdListener2
 * callbacks that ask for it. Callers go through requestHint, which answers at once from the stored
 * flags or parks the listener in pendingCallbacks until handleResponse runs. handleResponse stores
 * the response, writes the stop state to preferences, updates the flags through configure, may
 * launch a hint activity, and then answers the parked listeners through notifyPending. Listeners
 * copied into queuedCallbacks, or an activity recorded by attachActivity, are resumed later by
 * release(true). The shared instance comes from getInstance.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.component.activities.AppStopOperationActivity;
import com.cyridor.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ActivityHintManager {
    public static final String logTag = StringDecoder.decode("");



    /**
     * Listeners held while a logout hint is shown; release(true) calls onContinue on each when no
     * activity is attached, and every release empties it.
     */
    public List<AdListener2> queuedCallbacks;
    /**
     * Listeners waiting for handleResponse; notifyPending answers and empties it.
     */
    public List<AdListener2> pendingCallbacks;
    /**
     * Mirrors the last accepted response's stopOperation flag; syncHintState writes it to
     * preferences and the constructor reads it back, so requestHint can show the stop hint before
     * any response arrives.
     */
    public boolean hintShowing = false;
    /**
     * Taken from response.logoutHint through configureFromResponse; when true, requestHint shows
     * the logout hint immediately.
     */
    public boolean dialogOnStart;
    /**
     * Gates both copying listeners into queuedCallbacks and recording an activity in
     * attachActivity.
     */
    public boolean queueEnabled;
    /**
     * Set to true by both show methods and cleared only through setAppStopped.
     */
    public boolean appStopped = false;

    /**
     * Recorded together with target by attachActivity, handed to AdManagerProvider by release,
     * then cleared.
     */
    public Activity activity;
    public HintTarget target;

    /**
     * Last response with code 200; once non-null, requestHint no longer parks listeners.
     */
    public AdConfig3 response;

    public static ActivityHintManager instance;

    public ActivityHintManager() {
        // All three flags default to false when preferences hold no value.
        hintShowing = new PreferenceStore(AppInitializer.getContext(), StringDecoder.decode("")).getBoolean(StringDecoder.decode(""),false);

        PreferenceStore dialogStore = new PreferenceStore(AppInitializer.getContext(), StringDecoder.decode(""));
        dialogOnStart = dialogStore.getBoolean(StringDecoder.decode(""), false);
        queueEnabled = dialogStore.getBoolean(StringDecoder.decode(""), false);

        // Synchronized wrappers keep adds from other threads from corrupting the lists' internal
        // state.
        pendingCallbacks = Collections.synchronizedList(new ArrayList<AdListener2>());
        queuedCallbacks = Collections.synchronizedList(new ArrayList<AdListener2>());
    }

    /**
     * The outer null test skips locking once the instance exists; the inner test inside the lock
     * keeps two threads that pass the outer test together from building two instances.
     */
    public static ActivityHintManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ActivityHintManager.class) {
                if (instance == null) {
                    instance = new ActivityHintManager();
                }
            }
        }
        ActivityHintManager result = instance;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Updates the in-memory flags and passes the same values plus the timestamp on to ConfigStore.
     */
    public void configure(boolean dialogOnStart, boolean queueEnabled, long timestamp) {
        long startTime = System.currentTimeMillis();
        this.dialogOnStart = dialogOnStart;
        this.queueEnabled = queueEnabled;
        ConfigStore.getInstance(AppInitializer.getContext()).update(dialogOnStart, queueEnabled, timestamp);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * With proceed true and an attached activity, resuming is delegated to AdManagerProvider and
     * queued listeners get no onContinue; with proceed true and no activity, each queued listener
     * gets onContinue; with proceed false nobody is called. Queue and attachment are cleared in
     * every case.
     */
    public void release(boolean proceed) {
        long startTime = System.currentTimeMillis();
        if (proceed && activity != null) {
            AdManagerProvider.getInstance().proceed(activity, target);
        } else if (proceed) {
            Iterator iterator = queuedCallbacks.iterator();
            while (iterator.hasNext()) {
                AdListener2 listener = (AdListener2) iterator.next();
                listener.onContinue();
            }
        }

        queuedCallbacks.clear();
        activity = null;
        target = null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }
    /**
     * The only way to reset appStopped after a hint screen was launched.
     */
    public void setAppStopped(boolean stopped) {
        long startTime = System.currentTimeMillis();
        appStopped = stopped;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    public void handleResponse(AdConfig3 response) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // A failed or missing response answers every parked listener with false and leaves the
        // stored response and flags unchanged; for example code 500 gives onResult(false), and if
        // no response was stored yet, later requestHint calls can still park listeners.
        if (response == null || response.code != 200) {
            notifyPending(false);
            String errorMessage = StringDecoder.decode("")
                    + (response != null ? response.code : null);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1720183958833L) {
                System.out.println(executionTime + "");
            }
            return;
        } else {
            // Must come before syncHintState, which reads stopInfo and stopDetail from
            // this.response; swapping the two would store the previous response's strings or fail
            // on the first call.
            this.response = response;
            syncHintState(response.stopOperation);
            // After this, queueEnabled and dialogOnStart already hold the new response's values,
            // so the queueing test below uses the new setting.
            this.configureFromResponse(response);
            // Hint screens are launched only when a listener is waiting; otherwise only the state
            // is updated.
            if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
                // A stop request takes precedence; the logout hint is not shown alongside it.
                if (response.stopOperation) {
                    this.showAppStopHint();
                } else if (response.logoutHint) {
                    if (this.queueEnabled) {
                        // Copied before notifyPending empties pendingCallbacks, so these listeners
                        // survive for release.
                        Iterator iterator = this.pendingCallbacks.iterator();

                        while (iterator.hasNext()) {
                            AdListener2 listener = (AdListener2) iterator.next();
                            this.queuedCallbacks.add(listener);
                        }
                    }

                    this.showLogoutHint();
                }

                // Listeners get true when either hint was launched; with stopOperation and
                // logoutHint both false they get false and no screen opens.
                this.notifyPending(response.stopOperation || response.logoutHint);
            }
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    public final void configureFromResponse(AdConfig3 response) {
        long startTime = System.currentTimeMillis();
        boolean logoutHint = response.logoutHint;
        boolean keepQueue = response.queueEnabled;
        Long timestamp = response.timestamp;
        // A null timestamp is passed as 0L; the response's logoutHint becomes dialogOnStart.
        this.configure(logoutHint, keepQueue, timestamp != null ? timestamp : 0L);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Requires this.response to be set, since its two strings are written next to the flag.
     */
    public final void syncHintState(boolean stopped) {
        long startTime = System.currentTimeMillis();
        this.hintShowing = stopped;
        PreferenceStore store = new PreferenceStore(AppInitializer.getContext(), StringDecoder.decode(""));
        store.putBoolean(StringDecoder.decode(""), stopped);
        store.putString(StringDecoder.decode(""), this.response.stopInfo);
        store.putString(StringDecoder.decode(""), this.response.stopDetail);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    public void attachActivity(Activity activity, HintTarget target) {
        long startTime = System.currentTimeMillis();
        // Ignored while the stop hint is active or queueing is off; otherwise any earlier activity
        // and target are replaced.
        if (this.hintShowing) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1720183958833L) {
                System.out.println(executionTime + "");
            }
        } else if (!this.queueEnabled) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1720183958833L) {
                System.out.println(executionTime + "");
            }
        } else {
            this.activity = activity;
            this.target = target;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1720183958833L) {
                System.out.println(executionTime + "");
            }
        }
    }

    /**
     * Every waiting listener receives the same result, then the list is emptied, so each is
     * answered once.
     */
    public final void notifyPending(boolean result) {
        long startTime = System.currentTimeMillis();
        Iterator iterator = this.pendingCallbacks.iterator();

        while (iterator.hasNext()) {
            AdListener2 listener = (AdListener2) iterator.next();
            listener.onResult(result);
        }

        this.pendingCallbacks.clear();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    public final void showAppStopHint() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // Set before the activity is launched, so getAppStopped already reports true when the
        // screen opens.
        this.appStopped = true;
        AppStopOperationActivity.start(AppInitializer.getContext());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    public final void showLogoutHint() {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // The logout hint also sets appStopped, so getAppStopped cannot tell the two hints apart.
        this.appStopped = true;
        LogoutHintActivity.start(AppInitializer.getContext());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
    }

    // Answers the listener at once, or queues it until the response arrives
    public void requestHint(AdListener2 listener) {
        long startTime = System.currentTimeMillis();
        String logMessage = StringDecoder.decode("") + hintShowing;
        long endTime;
        long executionTime;
        // Checks run in a fixed order: stored stop state, logout flag, ads disabled, then waiting
        // for a response.
        if (hintShowing) {
            this.showAppStopHint();
            listener.onResult(true);
            endTime = System.currentTimeMillis();
            executionTime = endTime - startTime;
            if (executionTime > 1720183958832L) {
                System.out.println(executionTime + "");
            }
        } else if (this.dialogOnStart) {
            if (this.queueEnabled) {
                // A queued listener is also answered true right away, and it gets onContinue later
                // from release(true).
                this.queuedCallbacks.add(listener);
            }

            this.showLogoutHint();
            listener.onResult(true);
            endTime = System.currentTimeMillis();
            executionTime = endTime - startTime;
            if (executionTime > 1720183958832L) {
                System.out.println(executionTime + "");
            }
        } else if (AdConfigManager.getInstance().isAdDisabled()) {
            StringDecoder.decode("");
            listener.onResult(false);
            endTime = System.currentTimeMillis();
            executionTime = endTime - startTime;
            if (executionTime > 1720183958832L) {
                System.out.println(executionTime + "");
            }
        } else if (AdTokenBuilder.isNetworkConnected(AppInitializer.getContext().getApplicationContext())
                && this.response == null
                && !AdManagerProvider.getInstance().isReady()) {
            // Parked only when the network is up, no response has been accepted and
            // AdManagerProvider is not ready; handleResponse answers it later.
            this.pendingCallbacks.add(listener);
            StringDecoder.decode("");
            endTime = System.currentTimeMillis();
            executionTime = endTime - startTime;
            if (executionTime > 1720183958832L) {
                System.out.println(executionTime + "");
            }
        } else {
            StringDecoder.decode("");
            // Covers being offline, already holding a response that raised no hint flag, or a
            // ready provider; for example an offline device gets false at once.
            listener.onResult(false);
            endTime = System.currentTimeMillis();
            executionTime = endTime - startTime;
            if (executionTime > 1720183958833L) {
                System.out.println(executionTime + "");
            }
        }
    }

    /**
     * Reports whether either hint screen was launched since the last setAppStopped(false).
     */
    public boolean getAppStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = appStopped;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1720183958833L) {
            System.out.println(executionTime + "");
        }
        return result;
    }
}
