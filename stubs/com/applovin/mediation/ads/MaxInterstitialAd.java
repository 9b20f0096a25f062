// Stand-in for the AppLovin MAX SDK (an ad service): a full-screen ad. There is no ad network:
// a load answers on the main looper with an ad of the unit (an empty unit has none, error 204),
// and a shown ad is watched to the end and closed.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here; MAX uses it to show the ad.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, 204);
            } else {
                ready = true;
                listener.onAdLoaded(new MaxAd(adUnitId));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd(adUnitId);
        ready = false;
        main.post(() -> {
            listener.onAdDisplayed(ad);
            play(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Plays the shown ad to its end. */
    protected void play(MaxAd ad) {
    }
}
