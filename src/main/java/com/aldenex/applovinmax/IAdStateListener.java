package com.aldenex.applovinmax;

/**
 * Receives the events of every ad decorator; adType is the decorator's getAdType().
 */
public interface IAdStateListener {

    void onAdCreated(String adType, String adUnitId);

    /**
     * Reported for every load attempt, each retry after a failure included.
     */
    void loadAd(String adType, String adUnitId);

    void onAdLoaded(String adType, String adUnitId);

    void onAdLoadFailed(String adType, String adUnitId, int errorCode);

    void onAdDisplayed(String adType, String adUnitId);

    void onAdDisplayFailed(String adType, String adUnitId, int errorCode);

    void onAdClicked(String adType, String adUnitId);

    /** isWatchCompleted is false for a rewarded ad closed before its video ended. */
    void onAdHidden(String adType, String adUnitId, boolean isWatchCompleted);

    /**
     * The rewarded events carry only the unit id, no adType.
     */
    void onRewardedAdStart(String adUnitId);

    void onRewardedAdComplete(String adUnitId);

    void onRewardedAdReward(String adUnitId);
}
