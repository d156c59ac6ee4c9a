/*
 * Lets a web page preload and later show ads through a JS bridge. preload builds a request from
 * the page's JSON, makes a PreLoadAdWorker stored under the ad id, and starts loading. The
 * worker's listener reports numbered status codes back two ways: through the bridge
 * CompletionHandler, and by loading a URL built around the status JSON into the WebView. show
 * finds the worker by the same id and shows it on the UI thread only after its load state turns
 * true. Both maps use the ad id as key; destroy clears and nulls them, and show and preload then
 * return early.
 */
package unnamed;

import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cyridor.yun.common.base.common.ad.XYAdRequest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class AdPreloadBridge {
    /**
     * One worker per ad id; a later preload for the same id destroys the stored worker and puts a
     * new one in its place.
     */
    public HashMap<String, PreLoadAdWorker> workers = new HashMap<String, PreLoadAdWorker>();
    /**
     * Set to false by preload before the worker is made and to true by onAdLoaded; show reads it
     * to decide whether to display.
     */
    public HashMap<String, Boolean> loadStates = new HashMap<String, Boolean>();

    /**
     * Set by destroy, which also nulls both maps, so show, preload and showAd check it first and
     * never touch the null maps.
     */
    public boolean destroyed = false;

    /**
     * Each stored non-null worker gets its destroy call before the map is cleared and set to null.
     */
    public void destroy() {
        destroyed = true;

        if (null != loadStates) {
            loadStates.clear();
            loadStates = null;
        }

        if (null != workers) {
            Collection<PreLoadAdWorker> values = workers.values();
            // The workers are used through their XYAdHandler type, which supplies destroy; null
            // entries are skipped.
            for (XYAdHandler handler : values) {
                if (handler != null) {
                    handler.destroy();
                }
            }

            workers.clear();
            workers = null;
        }
    }

    /**
     * Runs later on the UI thread, so it checks the flag again: if destroy ran after show posted
     * this call, the worker is destroyed rather than shown.
     */
    private void showAd(PreLoadAdWorker preLoadAdWorker, JSONObject jsonObject) {
        if (destroyed) {
            preLoadAdWorker.destroy();
            return;
        }

        // Both values come from the JSON the page passed to show; org.json optString gives an
        // empty string for a missing key.
        String wkid = jsonObject.optString(StringDecoder.decode(""));
        String extraParam = jsonObject.optString(StringDecoder.decode(""));

        preLoadAdWorker.setShowParams(wkid, extraParam);

        // Uses whichever activity is on top when the show runs, not the one that was on top at
        // preload time.
        preLoadAdWorker.show(ActivityUtils.getTopActivity());
    }

    // Shows the preloaded ad only once it has finished loading
    public void show(JSONObject jsonObject) {
        if (destroyed) {
            return;
        }
        // An unknown id gives no worker, and the call does nothing.
        String adId = jsonObject.optString(StringDecoder.decode(""));
        PreLoadAdWorker preLoadAdWorker = workers.get(adId);
        if (preLoadAdWorker != null) {
            // preload always records a state for an id before it stores the worker, so a worker
            // found here has an entry; if the state is false the call is dropped, not queued.
            boolean loadState = loadStates.get(adId);
            if (loadState) {
                // Posted to the UI thread because showing an ad works with views; the lambda keeps
                // jsonObject for showAd.
                ThreadHelper.runOnUiThread(() -> showAd(preLoadAdWorker, jsonObject));
            }
        }
    }

    /**
     * Every call that gets past the destroyed check makes a new worker and starts a load; the
     * results come back later through the listener.
     */
    public void preload(JSONObject 参数, final CompletionHandler handler, WebView webView) throws JSONException {
        if (destroyed) {
            return;
        }

        StringDecoder.decode("");
        String adId = 参数.optString(StringDecoder.decode(""));
        String gtid = 参数.optString(StringDecoder.decode(""));
        String extraParam = 参数.optString(StringDecoder.decode(""));

        // Made once per preload call and shared by all of this worker's callbacks, so each report
        // still holds the ad id and whatever earlier callbacks put into it.
        JSONObject 返回 = new JSONObject();
        返回.put(StringDecoder.decode(""), adId);

        PreLoadAdWorker preLoadAdWorker = workers.get(adId);
        if (preLoadAdWorker != null) {
            // a worker answers the call that made it: this call gets a new one, which takes the old one's loaded ad from the position's cache
            preLoadAdWorker.destroy();
            preLoadAdWorker = null;
        }

        // Reset before the new worker is made, so a show that arrives in between finds state false
        // and does nothing until the new worker's onAdLoaded.
        loadStates.put(adId, false);

        if (preLoadAdWorker == null) {
            // Carries the ad id, gtid and extra parameter taken from the page's JSON; any missing
            // key yields an empty string.
            XYAdRequest request = new XYAdRequest(adId);
            request.setGtid(gtid);
            request.setExtraParam(extraParam);

            // Built with the activity that is on top at preload time; the third argument is null,
            // and the listener uses adId, 返回, handler and webView from the call that made it.
            preLoadAdWorker = new PreLoadAdWorker(
                    ActivityUtils.getTopActivity(),
                    request,
                    null,
                    new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Marked loaded before the page is told, so a show the page sends when
                            // it gets code 1 finds state true.
                            loadStates.put(adId, true);
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            try {
                                返回.put(StringDecoder.decode(""), 1);
                                // Codes for events in the middle of the flow go through
                                // setProgressData, which in dsbridge can be called many times; the
                                // end events (2, 6, 5) use complete instead.
                                handler.setProgressData(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same JSON is also pushed into the page by loading a URL built
                            // around it, and that URL goes to the analytics helper too; this part
                            // is skipped when no WebView was given.
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onAdFailed(String message) {
                            String msg = StringDecoder.decode("") + message;
                            try {
                                返回.put(StringDecoder.decode(""), 2);
                                // A load failure reports code 2 and ends the bridge call with
                                // complete.
                                handler.complete(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onAdShown() {
                            StringDecoder.decode("");
                            try {
                                // Code 8: the ad has been shown.
                                返回.put(StringDecoder.decode(""), 8);
                                handler.setProgressData(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            StringDecoder.decode("");
                            try {
                                // Code 3: the ad was clicked.
                                返回.put(StringDecoder.decode(""), 3);
                                handler.setProgressData(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onVideoStart() {
                            StringDecoder.decode("");
                            try {
                                // Code 9: video playback has started.
                                返回.put(StringDecoder.decode(""), 9);
                                handler.setProgressData(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            StringDecoder.decode("");
                            try {
                                // Code 6: the ad was closed, so the bridge call ends with
                                // complete.
                                返回.put(StringDecoder.decode(""), 6);
                                handler.complete(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onAdPlay() {
                            StringDecoder.decode("");
                            try {
                                // Code 4: the ad is playing.
                                返回.put(StringDecoder.decode(""), 4);
                                handler.setProgressData(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onVideoEnd() {
                            StringDecoder.decode("");
                            try {
                                // Code 5: the video reached its end, reported through complete.
                                返回.put(StringDecoder.decode(""), 5);
                                handler.complete(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }

                        @Override
                        public void onAdReward() {
                            StringDecoder.decode("");
                            try {
                                // Code 7: the reward event fired.
                                返回.put(StringDecoder.decode(""), 7);
                                handler.setProgressData(返回.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (null != webView) {
                                String url = StringDecoder.decode("") + 返回.toString() + StringDecoder.decode("");
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                            }
                        }
                    }
            );

            // Stored only after it is fully built, so show and destroy can reach it by ad id.
            workers.put(adId, preLoadAdWorker);
        }

        preLoadAdWorker.load();
    }
}
