/*
 * Turns the download service's connection-change events into onConnected and onDisconnected calls
 * for subclasses, keeping the latest status in connectStatus for getConnectStatus.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class DownloadConnectListener extends IDownloadListener {

    public DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;


    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    @Override
    public boolean callback(IDownloadEvent Taskeevent) {
        // Events of any other type are ignored and leave connectStatus as it was.
        if (Taskeevent instanceof DownloadServiceConnectChangedEvent) {
            connectStatus=((DownloadServiceConnectChangedEvent)Taskeevent).getStatus();
            // Any status other than connected, including null, goes to onDisconnected.
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }

        // Returns false for every event, handled or not.
        return false;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
