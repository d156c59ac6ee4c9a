/*
 * Defines a file-download service that callers bind with a Context before use. The service can be
 * checked for connection and availability. Downloads start from a URL and a target path, with
 * progress, retry, re-download, header and serial options, and are paused or queried by integer
 * id.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface DownloadService {

    /**
     * Check whether the service is connected.
     *
     * @return {@code true} the service is connected
     */
    boolean isConnected();

    void bindService(Context context);

    boolean pause(int id);

    void stopForeground(boolean removeNotification);

    byte getStatus(int id);

    boolean isAvailable();

    boolean start(
            String url,
            String path,
            boolean pathAsDirectory,
            int callbackProgressTimes,
            int minIntervalUpdateSpeed,
            int autoRetryTimes,
            boolean forceReDownload,
            FileDownloadHeader header,
            boolean isSerial);
}
