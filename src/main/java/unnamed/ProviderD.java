/*
 * An empty ARouter provider interface that callers look up by its type.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ProviderD extends IProvider {
}
