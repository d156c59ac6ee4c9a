/*
 * Extends TaskCallback with onCancel and restates its progress and error callbacks unchanged.
 */
package unnamed;

/**
 * Progress callback interface.
 */
public interface ProgressCallback2 extends TaskCallback{

    @Override
    void onProgress(boolean resumable, boolean saveProgress, long transferredBytes, long totalBytes);
    @Override
    void onError(int errorCode, String error);
    void onCancel();
}
