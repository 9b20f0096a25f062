/*
 * Receives AppLovin MAX ad callbacks and forwards each one to an IAdStateListener, tagged with the
 * subclass's ad type. After an ad is hidden or fails to display, it loads the next one. A failed
 * load is retried with exponential backoff only when the subclass's isNeedRetry returns true.
 * Subclasses supply loading, showing and the ad type, and their constructors call load() once this
 * constructor has returned.
 */
package com.aldenex.applovinmax;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import java.util.concurrent.TimeUnit;

public abstract class AdDecorator implements MaxAdListener, IAdDecorator {

    protected String adUnitId;
    protected Activity activity;
    protected IAdStateListener adStateListener;

    protected int retryAttempt;

    public AdDecorator(String _adUnitId, Activity _activity, IAdStateListener _adStateListener) {
        adUnitId = _adUnitId;
        activity = _activity;
        adStateListener = _adStateListener;
        // This call runs before any subclass field is assigned, so each getAdType override must
        // return a value that does not read subclass state.
        adStateListener.onAdCreated(this.getAdType(), adUnitId);
    }

    public void delayLoad(long delay){
        // The Handler binds to the Looper of the calling thread, and the delayed load runs on that
        // thread.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                load();
            }
        }, delay);
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        adStateListener.onAdLoaded(getAdType(), maxAd.getAdUnitId());
        retryAttempt = 0;
    }

    public void onAdLoadFailed(final String adUnitId, final int errorCode) {
        adStateListener.onAdLoadFailed(getAdType(), adUnitId, errorCode);
        if(isNeedRetry()){
            retryAttempt++;
            // The counter cycles from 1 to 4, so successive delays are 2, 4, 8 and 16 seconds, and
            // the fifth failure wraps back to 2 seconds. A successful load resets the counter to
            // 0.
            if(retryAttempt>4){
                retryAttempt = 1;
            }
            delayLoad(TimeUnit.SECONDS.toMillis((long) Math.pow(2, retryAttempt)));
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        adStateListener.onAdDisplayed(getAdType(), maxAd.getAdUnitId());
    }

    public void onAdDisplayFailed(final MaxAd maxAd, int errorCode) {
        adStateListener.onAdDisplayFailed(getAdType(), adUnitId,  errorCode);
        load();
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
        adStateListener.onAdClicked(getAdType(), adUnitId);
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
        load();
    }
    @Override
    public abstract void load();
    @Override
    public abstract boolean isReady();
    @Override
    public abstract void show();
}
