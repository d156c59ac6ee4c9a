/*
 * An empty ARouter provider interface with no methods of its own.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ProviderC extends IProvider {
}
