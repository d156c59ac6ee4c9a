/*
 * Sends three kinds of POST requests through RequestFactory and reports each outcome through
 * Volley listeners, plus helpers that turn a VolleyError back into a code and a message. Each send
 * method follows the same path: resolve a context, run an installed-app check, fill a JSONObject
 * from its argument, then POST with its own success rule. Local failures are built with
 * newServerError, and getErrorCode2 and getErrorMessage read them back alongside ordinary Volley
 * errors.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyridor.yun.common.base.net.StarbabaServerError;

import org.json.JSONObject;

/**
 * Sends server requests through Volley and maps Volley errors to codes and messages.
 */
public class VolleyRequests {

    /**
     * Fallback code from getErrorCode2 when the error is null or carries neither a server-error
     * code nor an HTTP response.
     */
    private static final int ERROR_NETWORK_FAILED = 2100;
    /**
     * Reported when a response cannot be parsed or fails the method's success rule.
     */
    private static final int ERROR_PARSE_FAILED = 2101;
    /**
     * Reported before any request is built when the installed-app check fails.
     */
    private static final int ERROR_WECHAT_NOT_INSTALLED = 2000;

    public static void sendRequest(Context context, ApiRequest2 request,
                                   Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        // This resolved context, not the argument, is the one handed to RequestFactory.
        Context ctx = AppLauncher.getContext(context);
        // On failure the error listener is called directly on the calling thread, nothing is sent,
        // and the success listener is never called.
        if (!AppLauncher.isWeChatInstalled(AppLauncher.getApplication())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(newServerError(ERROR_WECHAT_NOT_INSTALLED, TextHelper.orEmpty("")));
            }
            return;
        }

        // Each send method takes its endpoint from a different EventType2 getter.
        String url = EventType2.getRequestEvent();
        JSONObject params = new JSONObject();
        // A null request still produces a POST, with an empty params object.
        if (request != null) {
            // The catch surrounds all the puts, so an exception keeps the fields added before it
            // and skips the rest, but the request is still sent.
            try {
                params.put(TextHelper.orEmpty(""), request.getName());
                params.put(TextHelper.orEmpty(""), request.getVersion());
                params.put(TextHelper.orEmpty(""), request.getSign());
                params.put(TextHelper.orEmpty(""), request.getNonce());
                params.put(TextHelper.orEmpty(""), request.getToken());
                params.put(TextHelper.orEmpty(""), request.getDevice());
            } catch (Exception ignored) {
            }
        }

        ((RequestFactory) RequestFactory.create(ctx)
                .setUrl(url)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    // The parsed card only decides success; the raw JSONObject, not the parsed
                    // model, reaches the listener.
                    if (ModelParser.parseCard(response, true) != null) {
                        if (listener != null) {
                            listener.onResponse(response);
                        }
                    } else if (errorListener != null) {
                        errorListener.onErrorResponse(newServerError(ERROR_PARSE_FAILED, TextHelper.orEmpty("")));
                    }
                })
                .setErrorListener(error -> {
                    // Transport failures are forwarded unchanged, so getErrorCode2 later yields
                    // their HTTP status or 2100.
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build())
                .execute();
    }

    /**
     * Sends a list request; the parsed result is passed on only when its token is not empty.
     */
    public static void sendRequestForList(Context context, AdRequest adRequest,
                                          Response.Listener<AdInfo2> listener,
                                          Response.ErrorListener errorListener) {
        // Same gate and early return as in sendRequest.
        Context ctx = AppLauncher.getContext(context);
        if (!AppLauncher.isWeChatInstalled(AppLauncher.getApplication())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(newServerError(ERROR_WECHAT_NOT_INSTALLED, TextHelper.orEmpty("")));
            }
            return;
        }

        String url = EventType2.getListEvent();
        JSONObject params = new JSONObject();
        if (adRequest != null) {
            try {
                params.put(TextHelper.orEmpty(""), adRequest.getSlot());
                params.put(TextHelper.orEmpty(""), adRequest.getAdType());
                params.put(TextHelper.orEmpty(""), adRequest.getPageSize());
                params.put(TextHelper.orEmpty(""), adRequest.getPage());
                // The device's total memory comes from AppLauncher rather than from adRequest.
                params.put(TextHelper.orEmpty(""), AppLauncher.getTotalMemory());
            } catch (Exception ignored) {
            }
        }

        ((RequestFactory) RequestFactory.create(ctx)
                .setUrl(url)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    AdInfo2 serverResult = ModelParser.parseCard(response, true);
                    // TextUtils.isEmpty is true for a null or zero-length token, so a card without
                    // a token is reported as a parse failure (2101), not passed on.
                    if (serverResult != null && !TextUtils.isEmpty(serverResult.getToken())) {
                        if (listener != null) {
                            ((Response.Listener) listener).onResponse(serverResult);
                        }
                    } else if (errorListener != null) {
                        errorListener.onErrorResponse(newServerError(ERROR_PARSE_FAILED, TextHelper.orEmpty("")));
                    }
                })
                .setErrorListener(error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build())
                .execute();
    }

    /**
     * Sends a result request; only a result with code 200 is passed to the listener.
     */
    public static void sendRequestForResult(Context context,
                                            AdLoaderConfig config,
                                            Response.Listener<AdResult2> listener,
                                            Response.ErrorListener errorListener) {
        Context ctx = AppLauncher.getContext(context);
        if (!AppLauncher.isWeChatInstalled(AppLauncher.getApplication())) {
            if (errorListener != null) {
                errorListener.onErrorResponse(newServerError(ERROR_WECHAT_NOT_INSTALLED, TextHelper.orEmpty("")));
            }
            return;
        }

        // Unlike the other two methods, success here depends on a code inside the parsed body.
        String url = EventType2.getResultEvent();
        JSONObject params = new JSONObject();
        if (config != null) {
            try {
                params.put(TextHelper.orEmpty(""), config.getUnitId());
                params.put(TextHelper.orEmpty(""), config.getPlacement());
                // The status code, storage path and timestamp come from AppLauncher; the rest come
                // from config.
                params.put(TextHelper.orEmpty(""), AppLauncher.getStatusCode());
                params.put(TextHelper.orEmpty(""), config.getFormat());
                params.put(TextHelper.orEmpty(""), config.getLabel());
                params.put(TextHelper.orEmpty(""), AppLauncher.getStoragePath());
                params.put(TextHelper.orEmpty(""), config.getPriority());
                params.put(TextHelper.orEmpty(""), AppLauncher.getTimestamp());
            } catch (Exception ignored) {
            }
        }

        ((RequestFactory) RequestFactory.create(ctx)
                .setUrl(url)
                .setParams(params)
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    AdResult2 result = ModelParser.parseSummary(response);
                    if (result != null) {
                        // Any other code, for example 404, goes to the error listener with the
                        // body's own code and message, so getErrorCode2 later returns 404 rather
                        // than an HTTP status.
                        if (result.getCode() == 200) {
                            if (listener != null) {
                                listener.onResponse(result);
                            }
                        } else if (errorListener != null) {
                            errorListener.onErrorResponse(newServerError(result.getCode(), result.getMessage()));
                        }
                    } else if (errorListener != null) {
                        // A body that parseSummary cannot read gives 2101.
                        errorListener.onErrorResponse(newServerError(ERROR_PARSE_FAILED, TextHelper.orEmpty("")));
                    }
                })
                .setErrorListener(error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                })
                .setRetryPolicy(new DefaultRetryPolicy(30000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build())
                .execute();
    }

    /**
     * Errors without an HTTP response and not made by newServerError (and a null error) all fall
     * through to the TextHelper.orEmpty result.
     */
    public static String getErrorMessage(VolleyError error) {
        if (error == null) {
            return TextHelper.orEmpty("");
        } else if (error instanceof StarbabaServerError) {
            return ((StarbabaServerError) error).getMessage();
        } else if (error.networkResponse != null) {
            return error.getMessage();
        }
        return TextHelper.orEmpty("");
    }

    /**
     * Create a StarbabaServerError with the given code and message
     *
     * @param code    Error code
     * @param message Error message
     * @return StarbabaServerError instance
     */
    public static StarbabaServerError newServerError(int code, String message) {
        // The send methods use this for their local failures, so the code set here is what
        // getErrorCode2 returns for them.
        StarbabaServerError error = new StarbabaServerError();
        error.setErrorCode(code);
        error.setMessage(message);
        return error;
    }

    /**
     * Get error code from VolleyError
     *
     * @param error VolleyError instance
     * @return Error code, HTTP status code, or 2100 if error is null/unknown
     */
    public static int getErrorCode2(VolleyError error) {
        // The server-error check comes before the response check so an explicitly set code wins
        // over an HTTP status.
        if (error == null) {
            return ERROR_NETWORK_FAILED;
        } else if (error instanceof StarbabaServerError) {
            return ((StarbabaServerError) error).getErrorCode();
        } else if (error.networkResponse != null) {
            // For a Volley error that carries a response, for example a 500, that HTTP status is
            // the code.
            return error.networkResponse.statusCode;
        }
        return ERROR_NETWORK_FAILED;
    }
}
