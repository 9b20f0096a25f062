/*
 * Holds app-wide platform details in static fields filled by init: the context, vibrator service,
 * locale and the application info with its meta-data. init must run before any getter. Otherwise
 * the fields are null and the getters throw. If the package lookup fails, the application info
 * stays null and the meta-data and icon getters throw.
 */
package com.alrelor.watersort;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;

import java.util.Locale;

public class PlatformUtils {

    private static Context context;
    private static Vibrator vibrator;
    private static Locale locale;
    private static ApplicationInfo applicationInfo;
    private static ActivityInfo activityInfo;

    public static void init(Context ctx) {
        context = ctx;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The locale is read once, so the language getters keep returning the value from init
        // time.
        locale = context.getResources().getConfiguration().locale;
        try {
            applicationInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Bundle getApplicationMetaBundle(){
        return applicationInfo.metaData;
    }

    public static int getIconId() {
        return applicationInfo.icon;
    }

    public static void startVibrator(long[] pattern, int repeat) {
        // Following the Android API, a repeat of -1 plays the pattern once. Any other value is the
        // index within the pattern to loop from.
        vibrator.vibrate(pattern, repeat);
    }

    public static String getLanguage() {
        return locale.getLanguage();
    }

    public static String getCountry() {
        return locale.getCountry();
    }

    public static String getLanguageAndCountry() {
        // For an English, United States locale this gives "en_US". With no country set the result
        // ends in a bare underscore, such as "en_".
        return getLanguage() + "_" + getCountry();
    }

    public static String getVersionName() {
        // Any failure returns an empty string rather than throwing.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
