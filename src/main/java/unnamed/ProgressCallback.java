package unnamed;

public interface ProgressCallback {
  void onStateChanged(int state);

  void onProgressUpdated(int progress);

  void onResultReady( AdError2 result);

  void onFinished(int code);
}
