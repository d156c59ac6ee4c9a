package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.cyridor.yun.common.base.common.ad.XYAdPath;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeRouter {
    public static final String TAG = StringDecoder.decode("");

    public static void openRoute(Context context, String url) {
        if (TextUtils.isEmpty(url)) url = "";
        ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), url)
                .navigation();
    }

    public static void dispatch(Context context, JSONObject response) {
        try {
            String action = response.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) return;
            String log = StringDecoder.decode("") + action;
            JSONObject params = response.optJSONObject(StringDecoder.decode(""));
            if (action.equals(StringDecoder.decode(""))) {
                openRoute(context, params.optString(StringDecoder.decode(""), ""));
            } else if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode("")) && params != null) {
                int position = params.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), position);
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                String targetUrl = params.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), targetUrl);
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                String widgetUrl = params.optString(StringDecoder.decode(""));
                String widgetFrom = params.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), widgetUrl);
                intent.putExtra(StringDecoder.decode(""), widgetFrom);
                String target = AdUrlBuilder.buildUrl(targetUrl, new XYAdPath(widgetUrl, widgetFrom));
                intent.putExtra(StringDecoder.decode(""), target);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode("")));
                IntentRouter.attachJson(intent, params);
                IntentRouter.attachExtras(intent, StringDecoder.decode(""), targetUrl);
                intent.setClass(context, FakeCommonWebActivity.class);
                context.startActivity(intent);
            } else if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                BridgeHub.getConfigProvider().add(new IndexRoute(params.optInt(StringDecoder.decode(""))));
            } else if (action.equals(StringDecoder.decode("")) && params != null) {
                ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), params.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), params.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), params.optInt(StringDecoder.decode("")))
                        .withInt(StringDecoder.decode(""), params.optInt(StringDecoder.decode("")))
                        .withBoolean(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode("")))
                        .withString(StringDecoder.decode(""), params.optString(StringDecoder.decode("")))
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                int source = params.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                String type = params.optString(StringDecoder.decode(""), null);
                ARouter.getInstance().build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), source)
                        .withString(StringDecoder.decode(""), type)
                        .navigation();
            } else if (action.equals(StringDecoder.decode(""))) {
                SplashHelper.setEnabled(true);
            } else if (action.equals(StringDecoder.decode("")) && params != null) {
                boolean value = params.optBoolean(StringDecoder.decode(""));
                BoolValueRoute route = new BoolValueRoute();
                route.setFlag(value ? false : true);
                BridgeHub.getConfigProvider().add(route);
            } else if (action.equals(StringDecoder.decode(""))) {
            } else if (action.equals(StringDecoder.decode(""))) {
                ObjectRoute route = new ObjectRoute();
                route.setAction(action);
                route.setParams(params);
                BridgeHub.getConfigProvider().add(route);
            } else if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withString(StringDecoder.decode(""), params.optString(StringDecoder.decode(""), ""))
                        .navigation();
            } else {
                // compared but not acted on; matching continues below
                action.equals(StringDecoder.decode(""));
                if (action.equals(StringDecoder.decode(""))) {
                } else if (action.equals(StringDecoder.decode(""))) {
                } else if (action.equals(StringDecoder.decode(""))) {
                } else if (action.equals(StringDecoder.decode(""))) {
                    int data = params.optInt(StringDecoder.decode(""), 0);
                    if (data > 0) {
                        IntValueRoute value = new IntValueRoute();
                        value.setValue(data);
                        BridgeHub.getConfigProvider().add(value);
                    }
                } else if (action.equals(StringDecoder.decode(""))) {
                    BridgeHub.getConfigProvider().add(new CodeRoute(1));
                } else if (action.equals(StringDecoder.decode(""))) {
                    String v = params.optString(StringDecoder.decode(""), "");
                    if (!TextUtils.isEmpty(v)) {
                        String p = params.optString(StringDecoder.decode(""));
                        EventTracker.track(v, new JSONObject(p));
                    }
                } else if (action.equals(StringDecoder.decode(""))) {
                    String v = params.optString(StringDecoder.decode(""), "");
                    if (!TextUtils.isEmpty(v)) {
                        String p = params.optString(StringDecoder.decode(""));
                        JSONObject jsonObject = new JSONObject(p);
                        if (jsonObject.has(StringDecoder.decode(""))) {
                            long serverTime = TimeHelper.getServerTime();
                            if (serverTime == 0) {
                                jsonObject.put(StringDecoder.decode(""), 0L);
                            } else {
                                long second = ((Math.abs(jsonObject.getLong(StringDecoder.decode("")) - serverTime)) / 1000);
                                jsonObject.put(StringDecoder.decode(""), second);
                            }
                        }
                        EventTracker.track(v, jsonObject);
                    }
                } else if (action.equals(StringDecoder.decode(""))) {
                    SessionHelper.setActive(true);
                } else if (action.equals(StringDecoder.decode(""))) {
                    BridgeHub.getConfigProvider().add(new HomeRoute());
                } else if (action.equals(StringDecoder.decode(""))) {
                    BridgeHub.getConfigProvider().add(new ShortcutRoute());
                } else {
                    // compared but not acted on; matching continues below
                    action.equals(StringDecoder.decode(""));
                    if (action.equals(StringDecoder.decode(""))) {
                        ReloadHelper.reload();
                    } else {
                        // compared but not acted on; matching continues below
                        action.equals(StringDecoder.decode(""));
                        if (action.equals(StringDecoder.decode(""))) {
                            long duration = params.optLong(StringDecoder.decode(""), 0);
                            ARouter.getInstance()
                                    .build(StringDecoder.decode(""))
                                    .withInt(StringDecoder.decode(""), 1)
                                    .withLong(StringDecoder.decode(""), duration)
                                    .navigation();
                        } else if (action.equals(StringDecoder.decode(""))) {
                            int diff = params.getInt(StringDecoder.decode(""));
                            int old = CounterStore.getInt(StringDecoder.decode(""), 0);
                            CounterStore.putInt(StringDecoder.decode(""), old + diff);
                            String s = StringDecoder.decode("") + diff;
                        } else if (action.equals(StringDecoder.decode(""))) {
                            int value = CounterStore.getInt(StringDecoder.decode(""), 0);
                            JSONObject json = new JSONObject();
                            json.put(StringDecoder.decode(""), value);
                            AppInitializer.setUserProperty(StringDecoder.decode(""), json.toString());
                            String s = StringDecoder.decode("") + value;
                        } else if (action.equals(StringDecoder.decode(""))) {
                            PrefsHelper.putBoolean(params.getString(StringDecoder.decode("")), params.getBoolean(StringDecoder.decode("")));
                        } else if (action.equals(StringDecoder.decode(""))) {
                            String pName = params.getString(StringDecoder.decode(""));
                            boolean grant = params.has(StringDecoder.decode("")) ? params.getBoolean(StringDecoder.decode("")) : false;
                            if (grant) {
                                PrefsHelper.put(pName, true);
                            } else {
                                PrefsHelper.remove(pName);
                            }
                        } else if (action.equals(StringDecoder.decode(""))) {
                            String name = params.getString(StringDecoder.decode(""));
                            PrefsHelper.setUserName(name);
                        } else if (action.equals(StringDecoder.decode(""))) {
                            String name = params.getString(StringDecoder.decode(""));
                            PrefsHelper.setToken(name);
                        } else if (action.equals(StringDecoder.decode(""))) {
                            ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 23).navigation();
                        } else if (action.equals(StringDecoder.decode(""))) {
                            boolean enabled = params.optBoolean(StringDecoder.decode(""), false);
                            ShakeDetector.updateRegistration(enabled);
                        } else if (action.equals(StringDecoder.decode(""))) {
                            int ms = params.optInt(StringDecoder.decode(""), 0);
                            ShakeDetector.setDebounceMs(ms);
                        } else if (action.equals(StringDecoder.decode(""))) {
                            JSONObject json = new JSONObject();
                            json.put(StringDecoder.decode(""), AccountCache.getPhone());
                            json.put(StringDecoder.decode(""), AccountCache.getNickname());
                            AppInitializer.setUserProperty(StringDecoder.decode(""), json.toString());
                        } else if (action.equals(StringDecoder.decode(""))) {
                            String code = params.getString(StringDecoder.decode(""));
                            String message = params.has(StringDecoder.decode("")) ? params.getString(StringDecoder.decode("")) : "";
                            String desc = params.has(StringDecoder.decode("")) ? params.getString(StringDecoder.decode("")) : "";
                            ARouter.getInstance().build(StringDecoder.decode(""))
                                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                                    .withString(StringDecoder.decode(""), code)
                                    .withString(StringDecoder.decode(""), message)
                                    .withString(StringDecoder.decode(""), desc)
                                    .navigation();
                        } else if (action.equals(StringDecoder.decode(""))) {
                            AsyncHelper.request(new ResultCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject object) {
                                    AppInitializer.setUserProperty(StringDecoder.decode(""), object.toString());
                                }

                                @Override
                                public void onFailure(String message) {
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                        json.put(StringDecoder.decode(""), message);
                                        AppInitializer.setUserProperty(StringDecoder.decode(""), json.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (action.equals(StringDecoder.decode(""))) {
                            Context appContext = CommonApp.getInstance().getContext();
                            Objects.requireNonNull(appContext);
                            boolean install = PackageUtil.isInstalled(appContext);
                            JSONObject json = new JSONObject();
                            try {
                                if (install) {
                                    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                } else {
                                    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                }
                                AppInitializer.setUserProperty(StringDecoder.decode(""), json.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (action.equals(StringDecoder.decode(""))) {
                            BridgeHub.getConfigProvider().add(new AgreementRoute());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String err = StringDecoder.decode("") + e.toString();
        }
    }
}
