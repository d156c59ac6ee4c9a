/*
 * Wraps the MSA SDK's OAID read in a two-method Callback. fetch starts the SDK with this object as
 * the listener. The answer reaches the callback either at once as a failure code or later through
 * OnSupport. Each helper holds one callback, so each caller needs its own instance.
 */
package com.cyridor.yun.common.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Reads the device's OAID through the MSA SDK: the ID, or the SDK's error code. */
public class MiitHelper implements IIdentifierListener {

    public interface Callback {
        void onSuccess(@NonNull String result);

        void onFail(int errorCode);
    }

    private final Callback callback;

    public MiitHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        // 0: answered already; INIT_ERROR_RESULT_DELAY: the answer comes later through OnSupport
        if (code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            callback.onFail(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier or an empty OAID counts as unsupported, so onSuccess only ever gets a
        // non-empty id.
        String oaid = supplier == null ? null : supplier.getOAID();
        if (isSupport && !TextUtils.isEmpty(oaid)) {
            callback.onSuccess(oaid);
        } else {
            callback.onFail(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
        }
    }
}
