package unnamed;

/** A house-ad video's playback events and a tap on it (onReady); each has a do-nothing default, so a listener overrides only those it needs. */
public interface TaskCallback {
    default void onStart() {
    }

    default void onProgress(boolean resumable, boolean saveProgress, long transferredBytes, long totalBytes) {
    }

    default void onResume() {
    }

    default void onFinish() {
    }

    default void onComplete() {
    }

    default void onReady() {
    }

    default void onError(int errorCode, String error) {
    }
}
