/*
 * Drives the ad decorators of a fresh SdkActivity under Robolectric, where the MAX classes answer
 * by posting to the main looper. Events therefore appear only once the test idles that looper.
 * Each step advances it by an exact duration and then checks its effects through log lines counted
 * with AppStartTest.count.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdk.AppStartTest.count;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.aldenex.applovinmax.BannerAdDecorator;
import com.aldenex.applovinmax.InterstitialAdDecorator;
import com.applovin.mediation.MaxAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String BANNER = "BannerAd, YOUR_BANNER_AD_UNIT_ID";
    private static final String REWARDED = "RewardedAd, YOUR_REWARDED_AD_UNIT_ID";

    /**
     * Built anew for each test, so every test starts with the three decorators created in onCreate
     * and their setup loads already posted.
     */
    private final SdkActivity activity = Robolectric.buildActivity(SdkActivity.class).setup().get();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private static int events(String message) {
        return count("SdkActivity", message);
    }

    @Test
    public void bannerHidesShowsRefreshesAndReportsClicks() {
        View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Idling 30 s runs the setup load and then the auto refresh due 30 s later, hence two
        // onAdLoaded.
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals(2, events("onAdLoaded: " + BANNER));

        activity.bannerAd.hide();
        // Over 60 s hidden, two refreshes would be due, so an unchanged count of 2 requires hide
        // to stop the refresh cycle.
        looper.idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(2, events("onAdLoaded: " + BANNER));

        activity.bannerAd.show();
        // show must restart the 30 s cycle: one refresh after 30 s brings the count to 3.
        looper.idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, events("onAdLoaded: " + BANNER));

        banner.performClick();
        assertEquals(1, events("onAdClicked: " + BANNER));
    }

    @Test
    public void bannerHiddenBeforeItsFirstLoadStaysHidden() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The load is still pending when hide is called, so the view must stay GONE after the load
        // answers; it is the content's second child, after the activity's banner.
        new BannerAdDecorator("EARLY", activity, activity).hide();
        looper.idle();

        assertEquals(1, events("onAdLoaded: BannerAd, EARLY"));
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
    }

    @Test
    public void interstitialShowsOnlyWhenReadyAndLoadsTheNextAfterClosing() {
        InterstitialAdDecorator ad = new InterstitialAdDecorator("NEXT", activity, activity);
        // The load has not run yet, so this show must display nothing.
        ad.show();
        looper.idle();
        assertEquals(0, events("onAdDisplayed: InterstitialAd, NEXT"));

        // show clears readiness at once; idling plays the ad to its end, and the close must load
        // the next ad, which makes the decorator ready again.
        ad.show();
        assertFalse(ad.isReady());
        looper.idle();
        assertEquals(1, events("onAdDisplayed: InterstitialAd, NEXT"));
        assertEquals(1, events("onAdHidden: InterstitialAd, NEXT, true"));
        assertEquals(2, events("onAdLoaded: InterstitialAd, NEXT"));
        assertTrue(ad.isReady());
    }

    @Test
    public void failedLoadsRetryAfter2To16SecondsAndAFailedDisplayReloadsAtOnce() {
        // An empty unit id makes every load fail with error 204.
        InterstitialAdDecorator ad = new InterstitialAdDecorator("", activity, activity);
        looper.idle();
        assertEquals(1, events("onAdLoadFailed: InterstitialAd, , 204"));
        int loads = 1;
        // Retry delays double from 2 s to 16 s and then start over at 2 s; each one is checked 1
        // ms before it is due and again when it is due.
        for (int wait : new int[] {2, 4, 8, 16, 2}) {
            looper.idleFor(Duration.ofMillis(wait * 1000 - 1));
            assertEquals(loads, events("loadAd: InterstitialAd, "));
            looper.idleFor(Duration.ofMillis(1));
            assertEquals(++loads, events("loadAd: InterstitialAd, "));
        }

        // No idle follows, so a display failure must log a new loadAd synchronously.
        ad.onAdDisplayFailed(new MaxAd(""), -1);
        assertEquals(1, events("onAdDisplayFailed: InterstitialAd, , -1"));
        assertEquals(loads + 1, events("loadAd: InterstitialAd, "));
    }

    @Test
    public void rewardedReportsAFullWatchAndAnEarlyClose() {
        // The rewarded ad from setup plays through, so start, complete and reward each log once
        // and the close reports a full watch.
        activity.rewardedAd.show();
        looper.idle();
        for (String event : new String[] {"onRewardedAdStart", "onRewardedAdComplete", "onRewardedAdReward"}) {
            assertEquals(1, events(event + ": YOUR_REWARDED_AD_UNIT_ID"));
        }
        assertEquals(1, events("onAdHidden: " + REWARDED + ", true"));

        // A display followed straight by a hide, with no video callbacks between them, must log
        // isWatchCompleted as false.
        MaxAd ad = new MaxAd("YOUR_REWARDED_AD_UNIT_ID");
        activity.rewardedAd.onAdDisplayed(ad);
        activity.rewardedAd.onAdHidden(ad);
        assertEquals(1, events("onAdHidden: " + REWARDED + ", false"));
    }
}
