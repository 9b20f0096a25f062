// Stand-in for the AppsFlyer SDK (ad attribution). Its servers can't be reached, so no ad is known
// to have brought the install: start answers af_status Organic, or fails for an empty dev key.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Collections;

public class AppsFlyerLib {

    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean debug;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void setDebugLog(boolean debug) {
        this.debug = debug;
    }

    /**
     * Answers here before returning; AppsFlyer answers later, from its servers.
     */
    public void start(Context context) {
        if (debug) {
            Log.d("AppsFlyer", "start with dev key " + devKey);
        }
        if (devKey == null || devKey.isEmpty()) {
            listener.onConversionDataFail("no dev key");
        } else {
            listener.onConversionDataSuccess(Collections.singletonMap("af_status", "Organic"));
        }
    }
}
