/*
 * ARouter service contract for configuring navigation with a context and a background flag.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NavigationProvider extends IProvider {
    void configure(Context context, boolean isBackground);
}
