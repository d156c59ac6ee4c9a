/*
 * Tells the ad module about the app and device. Each value is read fresh from AppInitializer,
 * AppInfo, the share service and the ID providers, so it reflects the current state. init does
 * nothing.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

/** The app's own ad-module service (ServiceLocator): what the app tells the ad SDK about itself and the device. */
public class AppModuleSceneAdService implements IModuleSceneAdService {

    @Override
    public void init(Application application) {
    }

    /** The device ID DeviceIdReporter obtained; empty until then, and the SDK takes the Android ID. */
    @Override
    public String getMidInfoDeviceId() {
        return AppInitializer.getDeviceToken();
    }

    @Override
    public boolean isDebug() {
        return AppInfo.isDebug();
    }

    @Override
    public String getPrdId() {
        return ServiceRouter.getInstance().getShareService().getPrdId();
    }

    @Override
    public boolean isDisableAndroidId() {
        // Always false, so the SDK may use the Android ID.
        return false;
    }

    /** Before the user agrees, the SDK is only pre-started and reads no device identifiers. */
    @Override
    public boolean isOnlyPreInit() {
        return !AppInitializer.isPrivacyAccepted();
    }

    @Override
    public int getNetMode() {
        // Taken from the share service; AppShareService gives 0.
        return ServiceRouter.getInstance().getShareService().getNetMode();
    }

    @Override
    public String getActivityChannel() {
        return AppInfo.getAppChannel();
    }

    @Override
    public String getCurChannel() {
        return ServiceRouter.getInstance().getShareService().getChannel();
    }

    @Override
    public String getSDKVersionName() {
        return AppUtils.getAppVersionName();
    }

    @Override
    public int getSDKVersionCode() {
        // The SDK, app and "pversion" codes all report the app's own version code.
        return AppUtils.getAppVersionCode();
    }

    @Override
    public int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    @Override
    public int getAppPversionCode() {
        return AppUtils.getAppVersionCode();
    }

    @Override
    public String getOaId() {
        return ServiceRouter.getInstance().getShareService().getOaid();
    }

    @Override
    public String getStartFrom() {
        // Always empty.
        return "";
    }

    /** The user's device ID (cdid) once DeviceIdManager's ID SDK gave it. */
    @Override
    public String getCdId() {
        // Reads the static cdid through AppInitializer's singleton, so it is null until
        // setUserName runs.
        return AppInitializer.getInstance().getUserName();
    }

    /** The stats SDK that takes the networks' ad events (AdStatsReporter) has started. */
    @Override
    public boolean hasCsjUroiSdkInit() {
        // Reads a static flag on AdStatsReporter on each call.
        return AdStatsReporter.initialized;
    }

    @Override
    public String getShumeiDeviceId() {
        // Reads the deviceId field of the DeviceIdProvider singleton.
        return DeviceIdProvider.getInstance().deviceId;
    }
}
