/*
 * An ARouter provider contract with a single refresh call that takes a context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The user-info module's provider: reloads the user's info. */
public interface UserInfoService extends IProvider {

    void refresh(Context context);
}
