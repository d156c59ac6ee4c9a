/*
 * Four callbacks through which a hint or splash reports its result, its showing, an int stage, and
 * whether to skip.
 */
package unnamed;

/**
 * The start flow a hint or the splash holds (AppInitializer.showSplash, ActivityHintManager.attachActivity):
 * onShown lets it go on.
 */
public interface HintTarget {

    void onResult(SplashResult result);

    void onShown();

    boolean shouldSkip();

    void onStatus(int authStage);
}
