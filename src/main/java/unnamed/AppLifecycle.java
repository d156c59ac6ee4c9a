/*
 * Declares an ARouter provider that is handed a Context through attach.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppLifecycle extends IProvider {
    void attach(Context context);
}
