/*
 * Placeholder loader: it sits in a chain like any loader, but reports a failure as soon as it is
 * asked to load and never shows anything.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import unnamed.AdContainer2;
import unnamed.AdListener;
import unnamed.AdSlot3;

/**
 * The loader of an item whose network neither loader factory knows (AdLoadHelper.obtainLoader):
 * it carries the item's report and loads nothing.
 */
public class FallbackAdLoader extends AdLoader {

    public FallbackAdLoader(Context context, AdSlot3 source, PositionConfigBean.PositionConfigItem item, AdListener listener, AdContainer2 container, String positionId) {
        super(context, source, item, listener, container, positionId);
    }

    @Override
    protected void loadAd() {
        // Fails at once, inside loadAd, and hands the listener its source's type.
        listener.onAdFailed(source.getSourceType());
    }

    @Override
    protected void showAd(Activity activity) {
    }

    /** The kind its item names, in AdSourceType's order from 1; null when the item names none. */
    @Override
    public AdSourceType getAdSourceType() {
        int adType = positionConfigItem.getAdType();
        // For example, ad type 3 gives values()[2], which is REWARD_VIDEO. Zero, a negative value,
        // or 6 and above give null.
        return adType < 1 || adType > AdSourceType.values().length ? null : AdSourceType.values()[adType - 1];
    }
}
