/*
 * Tracks download requirements, a paused flag and whether any download is waiting, and reports
 * changes to registered listeners. setRequirements swaps in a new DownloadTask only when the
 * requirements differ, then passes that task's state to notifyDownloadChanged. When the state
 * matches the stored one, the pending flag is recomputed, every listener hears about the
 * requirements, and an idle-state callback follows only if the flag flipped. Fields are public and
 * not set here, so context, listeners, downloads and currentTask must be assigned before these
 * methods run.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DownloadManager2 {

   public void setRequirements(Requirements requirements) {
      // Equal requirements leave the running task alone; otherwise the old task is stopped before
      // its replacement becomes current.
      if (!requirements.equals(this.currentTask.getRequirements())) {
         this.currentTask.stop();
         DownloadTask newDownloadTask = new DownloadTask(this.context, this.serviceClass, requirements);
         this.currentTask = newDownloadTask;
         int state = newDownloadTask.getState();
         notifyDownloadChanged(newDownloadTask, state);
      }

   }

   public List<Download> getDownloads() {
      return this.downloads;
   }

   /**
    * Returns whether downloadsPending changed, not its new value. Pending needs not paused, a
    * nonzero state and at least one download in state 0; for example, paused true gives false
    * whatever the list holds.
    */
   public final boolean updateDownloadsPending() {
      boolean pendingChanged = false;
      boolean pended = false;
      if (!this.paused && this.state != 0) {
         // Stops at the first download in state 0; an empty list leaves pended false.
         for(int i = 0; i < this.downloads.size(); ++i) {
            if (this.downloads.get(i).state == 0) {
               pended = true;
               break;
            }
         }
      }
      pendingChanged = this.downloadsPending != pended;
      this.downloadsPending = pended;
      return pendingChanged;
   }

   public final void setPaused(boolean paused) {
      if (this.paused != paused) {
         this.paused = paused;
         activeCount++;
         throw null;
      }
   }

   public int pendingTaskCount;
   public boolean paused;
   public static final Requirements defaultRequirements = new Requirements(1);
   public boolean initialized;
   public int state;
   public int activeCount;

   /**
    * Copy-on-write set, so iteration in the notify loops works on a snapshot even if a listener is
    * added meanwhile; adding the same listener twice keeps one entry.
    */
   public CopyOnWriteArraySet<DownloadManagerListener> listeners;

   public boolean isPaused() {
      return this.paused;
   }

   public Context context;
   public List<Download> downloads;

   public boolean isInitialized() {
      return this.initialized;
   }

   public Requirements getRequirements() {
      return this.currentTask.getRequirements();
   }

   public DownloadTask currentTask;

   /**
    * Sends the current downloadsPending value to each listener's onIdleStateChanged.
    */
   public final void notifyListeners() {
      Iterator listeners = this.listeners.iterator();

      while(listeners.hasNext()) {
         DownloadManagerListener listener = (DownloadManagerListener)listeners.next();
         listener.onIdleStateChanged(this, this.downloadsPending);
      }
   }

   public boolean downloadsPending;

   public final void notifyDownloadChanged(DownloadTask downloadTask, int newState) {
      // Read once up front so every listener in the loop below gets the same requirements object.
      Requirements requirements = downloadTask.getRequirements();
      if (this.state != newState) {
         this.state = newState;
         activeCount++;
         throw null;
      } else {
         // The pending flag is recomputed before listeners hear about requirements, so the idle
         // callback afterwards reports the same state.
         boolean changed = this.updateDownloadsPending();
         Iterator listeners = this.listeners.iterator();

         while(listeners.hasNext()) {
            DownloadManagerListener listener = (DownloadManagerListener)listeners.next();
            listener.onRequirementsStateChanged(this, requirements, newState);
         }

         // Idle listeners are told only when updateDownloadsPending reported a change.
         if (changed) {
            this.notifyListeners();
         }

      }
   }

   public DownloadTask.Stage serviceClass;

   public void reportFailure(String message) {
      activeCount++;
      throw null;
   }

   public void restartTask() {
      activeCount++;
      throw null;
   }

   public void addDownload(DownloadRequest request, int stopReason) {
      activeCount++;
      throw null;
   }

   public void addListener(DownloadManagerListener listener) {
      // Guava's check throws NullPointerException, so null never reaches the set.
      Preconditions.checkNotNull(listener);
      this.listeners.add(listener);
   }

   /**
    * Idle needs both counters at zero; pendingTaskCount 0 with activeCount 1 is not idle.
    */
   public boolean isIdle() {
      return this.pendingTaskCount == 0 && this.activeCount == 0;
   }

   /**
    * Delegates to setPaused, which does nothing when the flag already matches.
    */
   public void pauseDownloads() {
      this.setPaused(true);
   }

   public void resumeDownloads() {
      this.setPaused(false);
   }

   public boolean isDownloadsPending() {
      return this.downloadsPending;
   }

   public void failWithMessage(@Nullable String message, int exception) {
      activeCount++;
      throw null;
   }

   /**
    * Callbacks for requirement-state changes and for flips of the pending flag.
    */
   public interface DownloadManagerListener {
      void onRequirementsStateChanged(DownloadManager2 manager, Requirements requirements, int taskState);

      void onIdleStateChanged(DownloadManager2 manager, boolean downloadsPending);
   }
}
