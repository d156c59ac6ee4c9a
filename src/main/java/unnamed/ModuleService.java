/*
 * A module's ARouter provider. Callers fetch it by interface, then call its preload, load, init
 * and signature steps.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleService extends IProvider {
    void preload();

    void load(Context context, BaseCallback callback);

    void initModule(String appKey, String trackId);

    void requestSignature();
}
