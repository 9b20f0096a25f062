/*
 * Starts the AppsFlyer SDK through one shared instance and turns its conversion answer into an
 * attribution state for the given listener. A success gives 1 when af_status is Non-organic and 0
 * otherwise. A failure passes the error text on unchanged.
 */
package com.aldenex.appsflyer;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/**
 * Starts AppsFlyer and turns its conversion data into the attribution state.
 */
public class AppsflyerManager {

    private static final AppsflyerManager instance = new AppsflyerManager();

    public static AppsflyerManager getInstance() {
        return instance;
    }

    public void init(Context context, String devKey, boolean debug, final AppsflyerReturnListener listener) {
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.setDebugLog(debug);
        // init registers the conversion listener that start then answers, so start must come after
        // it.
        appsFlyer.init(devKey, new AppsFlyerConversionListener() {
            // equals is called on the constant, so a missing or null af_status gives 0 instead of
            // throwing.
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // af_status is "Organic" or "Non-organic".
                listener.returnAfState("Non-organic".equals(conversionData.get("af_status")) ? 1 : 0);
            }

            @Override
            public void onConversionDataFail(String error) {
                listener.onConversionDataFail(error);
            }
        }, context);
        appsFlyer.start(context);
    }
}
