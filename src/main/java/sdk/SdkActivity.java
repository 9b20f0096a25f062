/*
 * Acts as the single listener of its three ad decorators. onCreate builds a banner, an
 * interstitial and a rewarded decorator with fixed unit ids, passing the activity as both their
 * context and their listener. Each event callback then writes one info line tagged SdkActivity.
 * The attribution state lives in a static field that receiveAfState overwrites without needing an
 * instance.
 */
package sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.aldenex.applovinmax.BannerAdDecorator;
import com.aldenex.applovinmax.IAdStateListener;
import com.aldenex.applovinmax.InterstitialAdDecorator;
import com.aldenex.applovinmax.RewardedAdDecorator;

/**
 * The launcher activity: runs the banner, interstitial and rewarded ads, logs their events and
 * keeps the attribution state.
 */
public class SdkActivity extends Activity implements IAdStateListener {

    private static final String TAG = "SdkActivity";

    /** -1 until the attribution state arrives. */
    static int afState = -1;

    BannerAdDecorator bannerAd;
    InterstitialAdDecorator interstitialAd;
    RewardedAdDecorator rewardedAd;

    /**
     * Static, so it can be called before any activity exists; the value lives only in memory, and
     * a new process starts again at -1.
     */
    public static void receiveAfState(int state) {
        afState = state;
        Log.i(TAG, "receiveAfState: " + state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppStartTest expects exactly one loadAd and one onAdLoaded per decorator after setup,
        // although onCreate makes no load call itself, and AdsTest reaches these fields directly.
        bannerAd = new BannerAdDecorator("YOUR_BANNER_AD_UNIT_ID", this, this);
        interstitialAd = new InterstitialAdDecorator("YOUR_INTERSTITIAL_AD_UNIT_ID", this, this);
        rewardedAd = new RewardedAdDecorator("YOUR_REWARDED_AD_UNIT_ID", this, this);
    }

    /**
     * Tests match these lines exactly: the event name, a colon and the arguments joined by ", ",
     * so onAdLoaded of BannerAd on YOUR_BANNER_AD_UNIT_ID logs "onAdLoaded: BannerAd,
     * YOUR_BANNER_AD_UNIT_ID".
     */
    private static void log(String event, Object... args) {
        Log.i(TAG, event + ": " + TextUtils.join(", ", args));
    }

    @Override
    public void onAdCreated(String adType, String adUnitId) {
        log("onAdCreated", adType, adUnitId);
    }

    @Override
    public void loadAd(String adType, String adUnitId) {
        log("loadAd", adType, adUnitId);
    }

    @Override
    public void onAdLoaded(String adType, String adUnitId) {
        log("onAdLoaded", adType, adUnitId);
    }

    /**
     * An empty unit id joins to nothing between its commas, giving "onAdLoadFailed:
     * InterstitialAd, , 204".
     */
    @Override
    public void onAdLoadFailed(String adType, String adUnitId, int errorCode) {
        log("onAdLoadFailed", adType, adUnitId, errorCode);
    }

    @Override
    public void onAdDisplayed(String adType, String adUnitId) {
        log("onAdDisplayed", adType, adUnitId);
    }

    @Override
    public void onAdDisplayFailed(String adType, String adUnitId, int errorCode) {
        log("onAdDisplayFailed", adType, adUnitId, errorCode);
    }

    @Override
    public void onAdClicked(String adType, String adUnitId) {
        log("onAdClicked", adType, adUnitId);
    }

    /**
     * The flag is logged as true or false, which the tests use to tell a full watch from an early
     * close.
     */
    @Override
    public void onAdHidden(String adType, String adUnitId, boolean isWatchCompleted) {
        log("onAdHidden", adType, adUnitId, isWatchCompleted);
    }

    @Override
    public void onRewardedAdStart(String adUnitId) {
        log("onRewardedAdStart", adUnitId);
    }

    @Override
    public void onRewardedAdComplete(String adUnitId) {
        log("onRewardedAdComplete", adUnitId);
    }

    @Override
    public void onRewardedAdReward(String adUnitId) {
        log("onRewardedAdReward", adUnitId);
    }
}
