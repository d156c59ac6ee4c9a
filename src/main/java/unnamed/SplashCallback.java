/*
 * Three members: a handler taking a SplashResult, a skip query, and a request to load the ad.
 */
package unnamed;

/** What the launcher gives the splash start (SplashPresenter): the ad, a skip, the agreement dialog's outcome. */
public interface SplashCallback {

    void handleSplashResult(SplashResult result);

    boolean isSkipped();

    void loadAd();
}
