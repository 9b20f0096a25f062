/*
 * Wraps a MAX rewarded ad and records whether the video ran to completion. Display clears the
 * completion flag, the video-completed callback sets it, and hiding reports it to the listener.
 * Rewarded start, completion and reward events are forwarded separately, and failed loads use the
 * base class retry.
 */
package com.aldenex.applovinmax;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public class RewardedAdDecorator extends AdDecorator implements MaxRewardedAdListener {

    private MaxRewardedAd rewardedAd;
    /**
     * Reset on each display so that a completion from an earlier showing is not carried into the
     * next hidden report.
     */
    private boolean isWatchCompleted = false;

    public RewardedAdDecorator(String adUnitId, Activity activity, IAdStateListener adStateListener) {
        super(adUnitId, activity, adStateListener);

        // The ad is obtained through getInstance rather than constructed, and this object becomes
        // its listener.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(this);

        load();
    }

    @Override
    public void load() {
        adStateListener.loadAd(getAdType(), adUnitId);
        rewardedAd.loadAd();
    }

    @Override
    public boolean isNeedRetry() {
        return true;
    }

    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    @Override
    public void show() {
        // When no ad is ready nothing happens, and no display-failure callback is raised.
        if(isReady()){
            rewardedAd.showAd();
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        super.onAdDisplayed(ad);
        isWatchCompleted = false;
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // The base call starts the next load before the flag is read. The flag stays intact
        // because only onAdDisplayed clears it.
        super.onAdHidden(ad);

        adStateListener.onAdHidden(getAdType(), adUnitId, isWatchCompleted);
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {
        adStateListener.onRewardedAdStart(ad.getAdUnitId());
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        adStateListener.onRewardedAdComplete(ad.getAdUnitId());
        // The listener is notified before the flag is set, so it cannot yet read a completed
        // state.
        isWatchCompleted = true;
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        adStateListener.onRewardedAdReward(ad.getAdUnitId());
    }

    @Override
    public String getAdType() {
        return "RewardedAd";
    }
}
