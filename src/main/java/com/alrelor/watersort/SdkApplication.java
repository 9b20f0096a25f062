/*
 * The application entry point. It enables MultiDex before the app starts, then sets up
 * PlatformUtils and AppsFlyer in onCreate. The AppsFlyer dev key comes from manifest meta-data
 * when present, otherwise from the field default. AppsFlyer state updates are logged and passed to
 * SdkActivity.receiveAfState.
 */
package com.alrelor.watersort;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.aldenex.appsflyer.AppsflyerManager;
import com.aldenex.appsflyer.AppsflyerReturnListener;

import sdk.SdkActivity;

public class SdkApplication extends Application {

    private static final String TAG = "SdkApplication";
    private String appsflyer_dev_key = "YOUR_APPSFLYER_DEV_KEY";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext so secondary dex files are installed before any class
        // stored in them is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/alrelor/watersort/SdkApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();

        // Must come before the meta-data read below, which depends on the application info that
        // init caches.
        PlatformUtils.init(this);

        // The meta-data bundle is null when the manifest declares no meta-data, and a failed
        // package lookup leaves it unreachable. The exception is caught, and the default key is
        // kept.
        try {
            if (PlatformUtils.getApplicationMetaBundle().containsKey("appsflyer_dev_key")) {
                appsflyer_dev_key = PlatformUtils.getApplicationMetaBundle().getString("appsflyer_dev_key");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppsflyerManager.getInstance().init(this, appsflyer_dev_key, true, new AppsflyerReturnListener() {
            @Override
            public void returnAfState(int afState) {
                Log.i(TAG, "returnAfState: " + afState);
                // Passes each reported AppsFlyer state straight to the static receiver in
                // SdkActivity.
                SdkActivity.receiveAfState(afState);
            }

            @Override
            public void onConversionDataFail(String error) {

            }
        });
    }
}
