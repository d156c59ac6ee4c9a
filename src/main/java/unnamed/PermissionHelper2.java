/*
 * checkPermission reports whether the context holds a runtime permission by comparing with
 * PERMISSION_GRANTED, and createRequester builds a PermissionRequester2 for a FragmentActivity.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class PermissionHelper2 {
    
    /**
     * 检查是否有某个权限
     */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * 创建权限请求器
     */
    public static PermissionRequester2 createRequester(FragmentActivity activity) {
        return new PermissionRequester2(activity);
    }
}
