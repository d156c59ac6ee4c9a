package unnamed;

import android.content.Intent;
import android.os.IBinder;

/**
 * 服务回调接口
 */
public interface ServiceHooks {

    /**
     * 绑定服务回调
     */
    IBinder onBind(Intent intent);

    /**
     * 服务启动回调
     */
    void onStartCommand(Intent intent, int flags, int startId);

}
