/*
 * Process-wide router for download message snapshots. Snapshots implementing IFlowDirectly go
 * straight to the listener, and all others go to a DownloadDispatcher built around that same
 * listener. setListener rebuilds the dispatcher on every call. A null listener clears both, so
 * snapshots that arrive before a listener is set are dropped.
 */
package unnamed;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public class SnapshotRouter {
    public volatile SnapshotListener listener;

    public volatile DownloadDispatcher relay;

    public static SnapshotRouter getInstance() {
        return SingletonHolder.getInstance();
    }

    public void dispatch(MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else {
            if (relay != null)
                relay.dispatch(snapshot);
        }
    }

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }


    public void setListener(SnapshotListener listener) {
        this.listener = listener;
        if (listener == null) {
            relay = null;
        } else {
            relay = new DownloadDispatcher(5, listener);
        }
    }

    /**
     * Holder class: instance is created when this class is first loaded.
     */
    public static final class SingletonHolder {
        public static final SnapshotRouter instance = new SnapshotRouter();

        public static SnapshotRouter getInstance() {
            return instance;
        }
    }
}
