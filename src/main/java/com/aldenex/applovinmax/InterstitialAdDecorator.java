/*
 * Wraps a MAX interstitial. The constructor creates the ad, registers this object for its
 * callbacks and starts loading. Failed loads are retried through the base class backoff, and
 * hiding an ad loads the next one.
 */
package com.aldenex.applovinmax;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdDecorator extends AdDecorator {

  private MaxInterstitialAd interstitialAd;

  public InterstitialAdDecorator(String adUnitId, Activity activity, IAdStateListener adStateListener) {
    super(adUnitId, activity, adStateListener);

    interstitialAd = new MaxInterstitialAd(adUnitId, activity);
    interstitialAd.setListener(this);

    load();
  }

  @Override
  public void load() {
    adStateListener.loadAd(getAdType(), adUnitId);
    interstitialAd.loadAd();
  }

  @Override
  public boolean isNeedRetry() {
    return true;
  }

  @Override
  public boolean isReady() {
    return interstitialAd.isReady();
  }

  @Override
  public void show() {
    // Calling show() with no ready ad is silently ignored, so callers should check isReady or wait
    // for the loaded callback.
    if(isReady()){
      interstitialAd.showAd();
    }
  }

  @Override
  public void onAdHidden(final MaxAd ad) {
    super.onAdHidden(ad);

    // Interstitials have no completion condition, so the hidden state always reports true.
    adStateListener.onAdHidden(getAdType(), ad.getAdUnitId(), true);
  }

  @Override
  public String getAdType() {
    return "InterstitialAd";
  }
}
