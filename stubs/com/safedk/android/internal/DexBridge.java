// Stand-in for SafeDK (ad-review hooks): notes the application's start.
package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.utils.Logger;

public class DexBridge {

    public static void appClassOnCreateBefore(Context context) {
        Logger.d("appClassOnCreateBefore " + context.getClass().getName());
    }
}
