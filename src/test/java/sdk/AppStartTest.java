/*
 * Checks the application's start under Robolectric. This covers the application class, the
 * launcher intent, the banner's layout and the first load of each ad. It follows the attribution
 * path from the manifest dev key to SdkActivity.afState, then checks the PlatformUtils helpers and
 * the vibrator call. count, which AdsTest shares, counts a tag's log lines whose message matches
 * exactly.
 */
package sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aldenex.appsflyer.AppsflyerManager;
import com.aldenex.appsflyer.AppsflyerReturnListener;
import com.alrelor.watersort.PlatformUtils;
import com.alrelor.watersort.R;
import com.alrelor.watersort.SdkApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only whole messages match, so a line carrying any extra text is not counted.
     */
    static int count(String tag, String message) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void startRunsTheApplicationAndOpensTheLauncherWithItsAds() {
        assertTrue(app instanceof SdkApplication);
        // Resolves only if the manifest declares SdkActivity as the launcher activity of this
        // package.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SdkActivity.class.getName(), launch.getComponent().getClassName());

        SdkActivity activity = Robolectric.buildActivity(SdkActivity.class, launch).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is the content's first child, laid out at the bottom with the height of the
        // max_banner_height resource.
        FrameLayout.LayoutParams banner = (FrameLayout.LayoutParams) content.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM, banner.gravity);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.max_banner_height), banner.height);
        for (String ad : new String[] {"BannerAd, YOUR_BANNER", "InterstitialAd, YOUR_INTERSTITIAL", "RewardedAd, YOUR_REWARDED"}) {
            assertEquals(1, count("SdkActivity", "loadAd: " + ad + "_AD_UNIT_ID"));
            assertEquals(1, count("SdkActivity", "onAdLoaded: " + ad + "_AD_UNIT_ID"));
        }
    }

    @Test
    public void attributionStateOfTheManifestKeyReachesTheActivityAndAnEmptyKeyFails() {
        // The AppsFlyerLib used here logs the key only in debug mode, so the application must have
        // called init with the manifest key and debug on.
        assertEquals(1, count("AppsFlyer", "start with dev key MANIFEST_APPSFLYER_DEV_KEY"));
        assertEquals(1, count("SdkApplication", "returnAfState: 0"));
        // The organic answer gives 0, which must reach the activity's static field.
        assertEquals(0, SdkActivity.afState);

        StringBuilder failures = new StringBuilder();
        // The answer arrives synchronously inside start, so the builder holds the result as soon
        // as init returns; an empty key must fail without reporting any state.
        AppsflyerManager.getInstance().init(app, "", false, new AppsflyerReturnListener() {
            @Override
            public void returnAfState(int afState) {
                failures.append("state ").append(afState);
            }

            @Override
            public void onConversionDataFail(String error) {
                failures.append("failed");
            }
        });
        assertEquals("failed", failures.toString());
    }

    @Test
    public void platformInfoFollowsTheLocaleAndTheManifest() {
        assertEquals("en_US", PlatformUtils.getLanguageAndCountry());
        assertEquals("1.0", PlatformUtils.getVersionName());
        assertEquals(R.drawable.ic_launcher, PlatformUtils.getIconId());
        assertEquals("MANIFEST_APPSFLYER_DEV_KEY", PlatformUtils.getApplicationMetaBundle().getString("appsflyer_dev_key"));

        // init is called again after the qualifier change, and the result then follows the new
        // locale as language, underscore, country.
        RuntimeEnvironment.setQualifiers("fr-rCA");
        PlatformUtils.init(app);
        assertEquals("fr_CA", PlatformUtils.getLanguageAndCountry());
    }

    @Test
    public void startVibratorHandsThePatternToTheVibrator() {
        // Vibrator patterns alternate wait and vibrate times in milliseconds, and repeat is an
        // index: with 2 the cycle restarts from the 50 ms pause.
        long[] pattern = {0, 100, 50, 200};
        PlatformUtils.startVibrator(pattern, 2);

        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(pattern, shadowOf(vibrator).getPattern());
        assertEquals(2, shadowOf(vibrator).getRepeat());
    }
}
