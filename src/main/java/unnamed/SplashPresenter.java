/*
 * Drives a splash screen's startup sequence as an abstract presenter. attach() stores the activity
 * that later steps read, then either shows the splash through AppInitializer or, when a user name
 * is already saved, runs the post-consent steps at once. Those steps chain through callbacks:
 * queryAgreement leads to an optional permission request and then jumpToMain, whose ad config
 * either opens a dialog that ends in launchWithDelay or falls back to loadRemoteConfig. Remote
 * config loading always ends in onConfigFailed, which refreshes the agreement and calls
 * showSplashAd, where the subclass's onAgreementChanged receives the flag. The steps share
 * persistent flags in AppInfo, and attach must run before any other method.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.solar.launch.R;

import java.util.List;

/**
 * Splash页面 Presenter基类
 */
public abstract class SplashPresenter implements SplashCallback {
    /**
     * Set only by attach; fetchConfig, onConfigFailed, requestImeiPermission and handleAdConfig
     * dereference it without a null check, so attach must come first.
     */
    public AppCompatActivity activity;

    /**
     * 加载开屏广告
     */
    public void showSplashAd() {
        AppListManager.fetchPackageConfig(activity);
        // The branch follows AppInfo.isAgreed(), so onAgreementChanged receives false in the first
        // branch and true in the second.
        if (!AppInfo.isAgreed()) {
            onAgreementChanged(AppInfo.isAgreed());
            // Without agreement, the module service is initialised with the configured app key and
            // track id and a signature is requested; the agreed branch only turns on debug mode.
            ServiceRouter.getInstance().getModuleService().initModule(ConfigLoader.getAppKey(), ConfigLoader.getSettings().getTrackId());
            ServiceRouter.getInstance().getModuleService().requestSignature();
        } else {
            AppInitializer.setDebug(true);
            onAgreementChanged(AppInfo.isAgreed());
        }
    }

    public void attach(AppCompatActivity activity) {
        this.activity = activity;
        // Runs before either branch below, so the privacy step is handled before any splash or
        // session work starts.
        ensurePrivacyAccepted();
        Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
        // With no saved user name the splash is shown and the post-consent steps wait for onShown;
        // with one, the same steps run immediately.
        if (TextUtils.isEmpty(AppInfo.getSavedUserName())) {
            Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
            AppInitializer.showSplash(activity, new HintTarget() {
                @Override
                public void onResult(SplashResult backupState) {
                    Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
                    handleSplashResult(backupState);
                }

                @Override
                public void onShown() {
                    // agreed before: the app's start (WifiApplication) started it already
                    if (!AppInfo.isAgreed()) AppInitializer.initWithDebug(activity.getApplication(), false);
                    // Marks agreement so that showSplashAd, reached later through the callback
                    // chain, takes the agreed branch.
                    AppInfo.setAgreed(true);
                    AppBootstrap2.startSession();
                    Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
                    queryAgreement();
                    if (ServiceRouter.getInstance().getUserInfoService() != null) {
                        ServiceRouter.getInstance().getUserInfoService().refresh(activity.getApplicationContext());
                    }
                    Navigator2.navigate(activity);
                    // Skips loadAd when AppInfo already reports an ad as shown.
                    if (!AppInfo.isAdShown()) {
                        loadAd();
                    }
                }

                @Override
                public boolean shouldSkip() {
                    return isSkipped();
                }

                @Override
                public void onStatus(int authStage) {
                    // Stage 2 stores an empty user name, clears the agreed flag and resets the
                    // super property; other stages are ignored.
                    if (authStage == 2) {
                        AppInfo.saveUserName("");
                        AppInfo.setAgreed(false);
                        SensorsHelper.registerSuperProperty("");
                    }
                }
            });
        } else {
            // 已有缓存的用户名，直接启动session
            AppBootstrap2.startSession();
            AppInfo.setAgreed(true);
            Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
            queryAgreement();
            if (null != ServiceRouter.getInstance().getUserInfoService())
                ServiceRouter.getInstance().getUserInfoService().refresh(activity.getApplicationContext());
            Navigator2.navigate(activity);
            if (!AppInfo.isAdShown()) {
                loadAd();
            }
        }
    }

    /**
     * 1s后执行启动操作，同时拉取配置
     */
    public final void launchWithDelay() {
        // Reached through continueLaunch after the ad dialog. The delayed start runs 1000 ms
        // later, while fetchConfig below is called right away without waiting for it; if an ad is
        // already marked shown, only fetchConfig runs.
        if (!AppInfo.isAdShown()) {
            ThreadUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
                    AppBootstrap2.getConfig().start(getActivity(SplashPresenter.this).getApplication());
                }
            }, 1000L);
        }
        fetchConfig();
    }

    public final void fetchConfig() {
        // Does nothing when no config object exists. Both loadRemote outcomes continue into
        // loadRemoteConfig, and only failure also asks UserApi to sync.
        if (AppBootstrap2.getConfig() != null) {
            AppBootstrap2.getConfig().loadRemote(activity.getApplicationContext(), false, AppInfo.getSavedUserName(), AppInfo.isAdShown(), new IResponse<Object>() {
                @Override
                public void onFailure(String code, String msg) {
                    loadRemoteConfig();
                    UserApi.getInstance().syncIfNeeded();
                }

                @Override
                public void onSuccess(Object data) {
                    loadRemoteConfig();
                }
            });
            // Called right after the request is issued, not inside its callbacks, so it does not
            // wait for the result.
            AppBootstrap2.getConfig().attachContext(activity.getApplicationContext());

        }


    }

    /**
     * 确保用户勾选了勾号
     */
    public final void ensurePrivacyAccepted() {
        // Runs the config request only the first time: the flag is set right after, so later
        // attach calls skip it.
        if (!AppInfo.isPrivacyShown()) {
            AppBootstrap2.requestConfig();
            AppInfo.setPrivacyShown(true);
        }
    }

    /**
     * 检测安卓权限
     */
    public void requestImeiPermission() {
        // 仅在 Android 9 及以下申请
        if (PermissionUtil.hasPermission(StringDecoder2.decode("")) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The guide is shown only when PermissionUtil.hasPermission returns true and the
            // device runs API 28 or lower; in both cases jumpToMain follows, after the user's
            // answer in the guided case.
            Logger2.logFlag(StringDecoder2.decode(""), false);
            AppCompatActivity activity = this.activity;
            PermissionGuideActivity.requestPermission(activity, activity.getResources().getString(R.string.imei_permission_tips), new PermissionGuideActivity.PermissionCallback() {
                @Override
                public void onResult(boolean granted, List<String> filterPermission, List<String> grant) {
                    Logger2.logFlag(StringDecoder2.decode(""), granted);
                    // Marks the permission handled whether or not it was granted.
                    PermissionUtil.markHandled(StringDecoder2.decode(""));
                    jumpToMain();
                }
            }, StringDecoder2.decode(""));
        } else {
            Logger2.logFlag(StringDecoder2.decode(""), false);
            jumpToMain();
        }
    }

    public void jumpToMain() {
        Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
        // Passes 1 and a callback to AppInitializer.reportError; the config it delivers goes to
        // handleAdConfig, which chooses between the ad dialog and loadRemoteConfig.
        AppInitializer.reportError(1, adConfig -> handleAdConfig(adConfig));

    }

    /**
     * 请求互动用户的协议
     */
    public void queryAgreement() {
        // A failed request is treated like a refusal: both go straight to jumpToMain, and only a
        // true answer requests the permission first.
        AppBootstrap2.getConfig().fetchAgreement(new IResponse<Boolean>() {
            @Override
            public void onFailure(String msg, String code) {
                jumpToMain();
            }

            @Override
            public void onSuccess(Boolean agreed) {
                if (agreed) {
                    requestImeiPermission();
                } else {
                    jumpToMain();
                }
            }
        });
    }

    public void onConfigFailed() {
        AppBootstrap2.getConfig().reset();
        Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
        if (AppBootstrap2.getConfig() != null) {
            // Both outcomes of updateAgreement end in showSplashAd; only success stores the
            // returned flag through AppInfo.saveAgreement.
            AppBootstrap2.getConfig().updateAgreement(activity.getApplicationContext(), new IResponse<Boolean>() {
                @Override
                public void onFailure(String msg, String code) {
                    Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
                    showSplashAd();
                }

                @Override
                public void onSuccess(Boolean agreed) {
                    Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode("") + agreed);
                    AppInfo.saveAgreement(agreed);
                    showSplashAd();
                }
            });
        }
    }

    public void loadRemoteConfig() {
        AppBootstrap2.getConfig().fetchJsonConfig(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String msg, String code) {
                Logger2.log(StringDecoder2.decode(""),StringDecoder2.decode(""));
                onConfigFailed();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A null object or one without the key leaves the remote flag unchanged; in every
                // case the flow continues into onConfigFailed, just as it does on failure.
                if (jsonObject != null) {
                    if (jsonObject.containsKey(StringDecoder2.decode(""))) {
                        AppInfo.setRemoteFlag(jsonObject.getBoolean(StringDecoder2.decode("")));
                    }
                }
                Logger2.log(StringDecoder2.decode(""), StringDecoder2.decode("") + AppInfo.getRemoteValue());
                onConfigFailed();
            }
        });
    }

    /**
     * 保存广告配置并弹出对话框，配置为空时改为拉取远程配置
     */
    private void handleAdConfig(AdConfig3 config){
        // A config counts as usable only when it is non-null with non-empty text; that text is
        // stored as the user name and super property, along with the ad id and timeout.
        if(config != null && !TextUtils.isEmpty(config.text)){
            String userName = config.text;
            Logger2.log(StringDecoder2.decode(""), StringDecoder2.decode("") + userName + StringDecoder2.decode("") + ParamEncoder.encode(activity) + StringDecoder2.decode("") + config.adId);
            AppInfo.saveUserName(userName);
            SensorsHelper.registerSuperProperty(userName);
            AppInfo.saveAdId(config.adId);
            AppInfo.saveTimeout(config.timeout);
            Logger2.log(StringDecoder2.decode(""), StringDecoder2.decode(""));
            AppInitializer.showDialog(activity, new AdListener2() {
                @Override
                public void onResult(boolean success) {
                    Logger2.log(StringDecoder2.decode("") + success, StringDecoder2.decode("") + success);
                    // continueLaunch runs on a false result or on onContinue; a true result alone
                    // does nothing here.
                    if (!success) {
                        continueLaunch(SplashPresenter.this);
                    }
                }

                @Override
                public void onContinue() {
                    continueLaunch(SplashPresenter.this);
                }
            });
        } else {
            loadRemoteConfig();
        }
    }

    /**
     * Called by showSplashAd with the current AppInfo agreement flag.
     */
    public abstract void onAgreementChanged(boolean agreed);

    /**
     * Static bridge used from the dialog listener to start launchWithDelay on the given presenter.
     */
    public static void continueLaunch(SplashPresenter presenter) {
        presenter.launchWithDelay();
    }

    /**
     * Returns the stored activity; the delayed Runnable in launchWithDelay reads it through this
     * helper.
     */
    public static AppCompatActivity getActivity(SplashPresenter presenter) {
        return presenter.activity;
    }
}
