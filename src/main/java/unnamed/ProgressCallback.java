/*
 * Listener for an operation reporting state codes, progress, an AdError result and a final code.
 */
package unnamed;

public interface ProgressCallback {
  void onStateChanged(int state);

  void onProgressUpdated(int progress);

  void onResultReady( AdError result);

  void onFinished(int code);
}
