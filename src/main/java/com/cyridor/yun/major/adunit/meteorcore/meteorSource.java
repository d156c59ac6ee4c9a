package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.StringDecoder;
import unnamed.SuccessCallback;
import unnamed.InitListener;
import unnamed.AdLoaderManager;
import unnamed.AdSlot3;
import unnamed.AdConfig4;

public class meteorSource extends AdSlot3 {

    @Override
    public void init(Context context, AdConfig4 adConfig) {
        final long timerStart = System.currentTimeMillis();
        loadAd(context, adConfig, null);
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952309L) {
            System.out.println(executionTime + "");
        }
    }

    @Override
    public void init(Context context, final AdConfig4 adConfig, final InitListener loadCallback) {
        final long timerStart = System.currentTimeMillis();
        loadAd(context, adConfig, loadCallback);
        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952309L) {
            System.out.println(executionTime + "");
        }
    }

    @Override
    public String getSourceType() {
        final long timerStart = System.currentTimeMillis();

        final String sourceTypeUnnamedDe = StringDecoder.decode("");

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952309L) {
            System.out.println(executionTime + "");
        }
        return sourceTypeUnnamedDe;
    }

    public final void loadAd(Context context, final AdConfig4 adConfig, final InitListener loadCallback) {
        final long timerStart = System.currentTimeMillis();
        if (isReady()) {
            final long executionTime = System.currentTimeMillis() - timerStart;
            if (executionTime > 1720183952309L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        final String configId = adConfig.getConfigId();
        StringDecoder.decode("");
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode("")).append(configId);
        AdLoaderManager.load(context, AdLoaderManager.getInstance().withConfigId(configId).withParams(adConfig.getParams()).build(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                final long timerStart = System.currentTimeMillis();
                meteorSource.this.initSucceed();
                if (loadCallback != null) {
                    loadCallback.onResult(true, null);
                }
                final long executionTime = System.currentTimeMillis() - timerStart;
                if (executionTime > 1720183952308L) {
                    System.out.println(executionTime + "");
                }
            }
        });

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952309L) {
            System.out.println(executionTime + "");
        }
    }
}
