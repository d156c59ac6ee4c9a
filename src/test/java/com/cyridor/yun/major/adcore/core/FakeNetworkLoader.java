package com.cyridor.yun.major.adcore.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigCache;
import unnamed.AdContainer2;
import unnamed.AdListener;
import unnamed.AdConfig4;
import unnamed.AdSlot3;
import unnamed.AdSourceFactory;
import unnamed.AdSourceManager;
import unnamed.AppInitializer;
import unnamed.ReportSender;

/**
 * Test network: the item's ad id says how it answers after {@code delay} ms on the main looper:
 * "fail", "hang" (never) or anything else (an ad; "bid-N" bids N; "spent" one that is not valid). Show reports shown, video start, reward, video end, close.
 */
public class FakeNetworkLoader extends AdLoader {
    public static final String PLATFORM = "fake";
    public static final List<String> LOADS = new ArrayList<>();
    /** The bidding notices heard: "winner>runner-up" and "loser<winner". */
    public static final List<String> BIDS = new ArrayList<>();
    public static long delay = 100;

    public static void register() {
        AdSourceFactory.register(new AdSlot3() {
            @Override
            public void init(Context context, AdConfig4 config) {
                initSucceed();
            }

            @Override
            public String getSourceType() {
                return PLATFORM;
            }
        }, FakeNetworkLoader::new);
        AdSourceManager.obtainInstance(AppInitializer.getConfig()).isRealAdapter(PLATFORM);
        // a shown ad's revenue event goes to the stats cache, whose insert is a hidden (empty) statement that ends its thread: it stays queued
        try {
            shadowOf(ReportSender.getInstance().getHandler().handler.getLooper()).pause();
        } catch (IllegalStateException ended) {
            // an earlier report ended it
        }
    }

    public static PositionConfigBean.PositionConfigItem item(String adId, int priority, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(PLATFORM);
        item.setAdId(adId);
        item.setPriorityS(priority);
        item.setEcpmPrice(ecpm);
        item.setAdType(3);
        return item;
    }

    /** The position's config as the config service got it this run (the server's answer). */
    public static PositionConfigBean saveConfig(String positionId, PositionConfigBean.PositionConfigItem... items) {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdPosId(positionId);
        for (PositionConfigBean.PositionConfigItem item : items) {
            config.getAdConfig().add(item);
            // the app's adapter registry takes the item's network, as it does for the networks of the server's id config
            AdSourceManager.obtainInstance(AppInitializer.getConfig()).isRealAdapter(item.getAdPlatform());
        }
        AdConfigCache.cacheConfig(positionId, config);
        return config;
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public FakeNetworkLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        super(context, source, item, listener, container, positionId);
    }

    public String adId() {
        return posId;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isAdValid() {
        return !adId().startsWith("spent");
    }

    @Override
    protected void loadAd() {
        LOADS.add(adId());
        if (adId().startsWith("hang")) {
            return;
        }
        main.postDelayed(() -> {
            if (adId().startsWith("fail")) {
                listener.onAdFailed("no fill");
            } else {
                if (adId().startsWith("bid-")) {
                    setEcpm(Double.parseDouble(adId().substring(4)));
                }
                listener.onAdLoaded();
            }
        }, delay);
    }

    @Override
    public void onBiddingSuccess(AdLoader lowerLoader) {
        BIDS.add(adId() + ">" + name(lowerLoader));
    }

    @Override
    public void onBiddingFail(AdLoader higherLoader) {
        BIDS.add(adId() + "<" + name(higherLoader));
    }

    private static String name(AdLoader loader) {
        return loader instanceof FakeNetworkLoader ? ((FakeNetworkLoader) loader).adId() : String.valueOf(loader);
    }

    @Override
    protected void showAd(Activity activity) {
        main.post(() -> {
            listener.onAdShown();
            listener.onVideoStart();
            listener.onAdReward();
            listener.onVideoEnd();
            listener.onAdClosed();
        });
    }
}
