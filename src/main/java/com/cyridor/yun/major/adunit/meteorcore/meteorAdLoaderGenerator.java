package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.StringDecoder;
import unnamed.AdListener;
import unnamed.AdContainer2;
import unnamed.AdSlot3;
import unnamed.AdLoaderFactory;
import unnamed.AdLoaderCreator;

public class meteorAdLoaderGenerator implements AdLoaderFactory {
    public static final String EMPTY_TEXT = StringDecoder.decode("");

    @Override
    public AdLoader createLoader(Context context, AdSlot3 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer, String stringReference) {
        String salePrice;
        final long timerStart = System.currentTimeMillis();
        StringBuilder stringBuilder;
        StringBuilder stringBuilder2;

        salePrice = adSource != null ? adSource.getSourceType() : "";
        int n = -1;
        if (positionConfigItem != null) {
            n = positionConfigItem.getAdType();
        }

        stringBuilder2 = new StringBuilder(StringDecoder.decode(""));
        stringBuilder2.append(stringReference)
                .append(StringDecoder.decode(""));

        CharSequence CharSequence = new StringBuilder(StringDecoder.decode(""))
                .append(salePrice)
                .append(StringDecoder.decode(""))
                .append(n);

        if (!salePrice.equalsIgnoreCase(StringDecoder.decode(""))) {
            stringBuilder = new StringBuilder(StringDecoder.decode(""))
                    .append(salePrice)
                    .append(StringDecoder.decode(""));

            final long executionTime = System.currentTimeMillis() - timerStart;
            if (executionTime > 1720183952308L) {
                System.out.println(executionTime + "");
            }
            return null;
        }
        AdLoader loader = AdLoaderCreator.create(context, adSource, positionConfigItem, adListener, adContainer, stringReference);
        stringBuilder = loader == null ? new StringBuilder(StringDecoder.decode("")).append(n).append(StringDecoder.decode("")) : new StringBuilder(StringDecoder.decode("")).append(loader.getClass().getSimpleName());

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952308L) {
            System.out.println(executionTime + "");
        }
        return loader;
    }
}
