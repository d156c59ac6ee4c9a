package com.cyridor.yun.common.base.services;

import android.content.Context;

import unnamed.Service;

/**
 * Gives the counts of ads shown and clicked, read through a Context that the caller supplies.
 */
public interface ISdkConfigService extends Service {
    /** Ads shown today. */
    int getAdShowTimes(Context context);

    /** Ads clicked today. */
    int getAdClickTimes(Context context);
}
