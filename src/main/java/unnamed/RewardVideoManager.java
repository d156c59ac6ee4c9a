package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager implements ShakeListener {
    public AdCallback3 adCallback;
    public XYAdHandler adHandler;
    public Context context;
    public ShakeSensorHelper shakeHelper;
    public PreferenceStore store;
    public String slotId;

    public RewardVideoManager(Context context, @NonNull XYAdRequest request) {
        this(context, request, null);
    }

    public RewardVideoManager(Context context, @NonNull final XYAdRequest request, AdContainer2 adContainer, AdCallback3 adCallback) {
        this.context = context;
        this.slotId = request.getSlotId();
        this.store = new PreferenceStore(this.context, StringDecoder.decode(""));
        this.shakeHelper = ShakeSensorHelper.create(this.context, this);
        this.adCallback = adCallback;
        this.adHandler = new XYAdHandler(this.context, request, adContainer, new AdTimingListener() { // from class: unnamed.RewardVideoManager.1
            @Override // unnamed.AdTimingListener
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                String message = StringDecoder.decode("") + str;
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdFailed(str);
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                RewardVideoManager.this.store.putBoolean(StringDecoder.decode(""), false);
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdOpened();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdError() {
                long currentTimeMillis = System.currentTimeMillis();
                String str = "";
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adHandler != null) {
                    if (!AppBootstrap.isEnabled()) {
                        StringDecoder.decode("");
                        str = "";
                    } else {
                        AdResponse adResponse = RewardVideoManager.this.adHandler.getCurrentAdResponse();
                        if (adResponse != null && adResponse.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            ShakeSensorHelper helper = RewardVideoManager.this.shakeHelper;
                            WeakReference<Context> reference = helper.contextRef;
                            // start listening to the gyroscope only while the helper's context is still alive
                            if ((reference == null ? null : reference.get()) != null) {
                                if (helper.sensorManager == null) {
                                    Context helperContext = helper.contextRef.get();
                                    Object systemService = helperContext.getSystemService(StringDecoder.decode(""));
                                    if (systemService == null) {
                                        NullPointerException exception = new NullPointerException(StringDecoder.decode(""));
                                        long costTime = System.currentTimeMillis() - currentTimeMillis;
                                        if (costTime > 1720183955820L) {
                                            System.out.println(costTime + "");
                                        }
                                        throw exception;
                                    }
                                    helper.sensorManager = (SensorManager) systemService;
                                }
                                SensorManager manager = helper.sensorManager;
                                manager.registerListener(helper, manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
                            }
                            new RewardAdShower(context).show(false);
                            PreferenceStore preferenceStore = new PreferenceStore(context, StringDecoder.decode(""));
                            int i = preferenceStore.getInt(AppBootstrap.getTimeString());
                            String timeKey = AppBootstrap.getTimeString();
                            int count = i + 1;
                            preferenceStore.putInt(timeKey, count);
                            String message = StringDecoder.decode("") + count;
                        } else {
                            StringDecoder.decode("");
                            str = "";
                        }
                    }
                } else {
                    StringDecoder.decode("");
                    str = "";
                }
                StringDecoder.decode(str);
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdError();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdClicked();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adHandler != null) {
                    if (AppBootstrap.isEnabled()) {
                        AdResponse adResponse = RewardVideoManager.this.adHandler.getCurrentAdResponse();
                        if (adResponse != null && adResponse.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            ShakeSensorHelper helper = RewardVideoManager.this.shakeHelper;
                            SensorManager manager = helper.sensorManager;
                            if (manager != null) {
                                manager.unregisterListener(helper);
                                helper.sensorManager = null;
                            }
                            boolean z = RewardVideoManager.this.store.getBoolean(StringDecoder.decode(""), false);
                            String message = StringDecoder.decode("") + z;
                            StringDecoder.decode("");
                            new RewardAdLoader(context).load(false, null, false, z, false, true, null, null);
                        }
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdClosed();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdStarted() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdStarted();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onSkippedVideo() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onSkippedVideo();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onVideoCompleted() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onVideoCompleted();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onAdRewarded(AdData2 reward) {
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onReward();
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdLeftApplication(AdError3 adError) {
                long currentTimeMillis = System.currentTimeMillis();
                String str = "";
                if (adError != null) {
                    String message = StringDecoder.decode("") + adError.getMessage();
                } else {
                    StringDecoder.decode("");
                    str = "";
                }
                StringDecoder.decode(str);
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdLeftApplication(adError);
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }

            @Override // unnamed.AdTimingListener
            public void onAdSkipped() {
                long currentTimeMillis = System.currentTimeMillis();
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (RewardVideoManager.this.adCallback != null) {
                    RewardVideoManager.this.adCallback.onAdSkipped();
                }
                long costTime = System.currentTimeMillis() - currentTimeMillis;
                if (costTime > 1720183955820L) {
                    System.out.println(costTime + "");
                }
            }
        });
    }

    public RewardVideoManager(Context context, @NonNull XYAdRequest request, AdContainer2 adContainer) {
        this(context, request, adContainer, null);
    }

    public final void cacheAdConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            PreferenceStore preferenceStore = new PreferenceStore(this.context, StringDecoder.decode(""));
            JSONObject config = new JSONObject(AppBootstrap.getStoredValue(this.context));
            String optString = config.optString(StringDecoder.decode(""), "");
            String optString2 = config.optString(StringDecoder.decode(""), "");
            int optInt = config.optInt(StringDecoder.decode(""), 0);
            boolean optBoolean = config.optBoolean(StringDecoder.decode(""), false);
            boolean optBoolean2 = config.optBoolean(StringDecoder.decode(""), false);
            int optInt2 = config.optInt(StringDecoder.decode(""), 0);
            int i = preferenceStore.getInt(AppBootstrap.getTimeString());
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(""), optString);
            event.put(StringDecoder.decode(""), optString2);
            event.put(StringDecoder.decode(""), optInt);
            event.put(StringDecoder.decode(""), optBoolean);
            event.put(StringDecoder.decode(""), optBoolean2);
            event.put(StringDecoder.decode(""), optInt2);
            event.put(StringDecoder.decode(""), i);
            AppInitializer.reportNamedEvent(StringDecoder.decode(""), event);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + event;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public final boolean canShowAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        PreferenceStore preferenceStore = new PreferenceStore(this.context, StringDecoder.decode(""));
        int i = preferenceStore.getInt(StringDecoder.decode(""));
        int i2 = preferenceStore.getInt(AppBootstrap.getTimeString());
        boolean z2 = preferenceStore.getBoolean(StringDecoder.decode(""));
        boolean z3 = preferenceStore.getBoolean(StringDecoder.decode(""));
        if (z2) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1720183955821L) {
                System.out.println(costTime + "");
            }
            return false;
        } else if (z3) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1720183955821L) {
                System.out.println(costTime + "");
            }
            return true;
        } else {
            StringDecoder.decode("");
            if (i <= 0) {
                StringDecoder.decode("");
            } else if (i2 >= i) {
                StringDecoder.decode("");
                z = false;
            } else {
                StringDecoder.decode("");
            }
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1720183955821L) {
                System.out.println(costTime + "");
            }
            return z;
        }
    }

    public AdResponse getAdResponse() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adHandler != null && this.adHandler.getAdLoader() != null) {
            AdResponse adResponse = this.adHandler.getAdLoader().getAdResponse();
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1720183955821L) {
                System.out.println(costTime + "");
            }
            return adResponse;
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
        return null;
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adHandler != null) {
            boolean ready = this.adHandler.isReady();
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (costTime > 1720183955821L) {
                System.out.println(costTime + "");
            }
            return ready;
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.context != null && this.adHandler != null) {
            if (!AppBootstrap.isEnabled()) {
                this.adHandler.load();
            } else {
                boolean canShowAd = canShowAd();
                boolean isInList = AppBootstrap.isInList(this.slotId);
                String listMessage = StringDecoder.decode("") + isInList;
                StringDecoder.decode("");
                String canShowMessage = StringDecoder.decode("") + canShowAd;
                StringDecoder.decode("");
                String slotMessage = StringDecoder.decode("") + this.slotId;
                StringDecoder.decode("");
                if (isInList && !canShowAd) {
                    if (this.adCallback != null) {
                        this.adCallback.onAdFailed(StringDecoder.decode(""));
                        cacheAdConfig();
                    }
                } else {
                    this.adHandler.load();
                }
            }
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void loadAdFromCache() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.context != null && this.adHandler != null) {
            if (!AppBootstrap.isEnabled()) {
                this.adHandler.load();
            } else {
                boolean canShowAd = canShowAd();
                String listMessage = StringDecoder.decode("") + AppBootstrap.isInList(this.slotId);
                StringDecoder.decode("");
                String canShowMessage = StringDecoder.decode("") + canShowAd;
                StringDecoder.decode("");
                String slotMessage = StringDecoder.decode("") + this.slotId;
                StringDecoder.decode("");
                if (AppBootstrap.isInList(this.slotId) && !canShowAd) {
                    if (this.adCallback != null) {
                        this.adCallback.onAdFailed(StringDecoder.decode(""));
                        cacheAdConfig();
                    }
                } else {
                    this.adHandler.load();
                }
            }
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void trackAdRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adHandler != null) {
            this.adHandler.trackMGet();
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void showAdDefault(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity, -1);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void resumeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adHandler != null) {
            this.adHandler.resume();
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adHandler != null) {
            this.adHandler.destroy();
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adHandler != null) {
            this.adHandler.show(activity, i);
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    public void setAdCallback(AdCallback3 adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adCallback = adCallback;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }

    @Override // unnamed.ShakeListener
    public void onShake(int i, int i2, int i3) {
        long currentTimeMillis = System.currentTimeMillis();
        String.format(StringDecoder.decode(""), i, i2, i3);
        StringDecoder.decode("");
        this.store.putBoolean(StringDecoder.decode(""), true);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1720183955821L) {
            System.out.println(costTime + "");
        }
    }
}
