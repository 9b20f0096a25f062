// Stand-in for the AppLovin MAX SDK (an ad service): a banner drawn as a plain solid bar. A load
// answers on the main looper (an empty unit has no ad, error 204); auto refresh loads again every
// 30 s; a tap is a click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {

    private static final long REFRESH_MILLIS = 30000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;

    private final Runnable refresh = this::loadAd;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(v -> listener.onAdClicked(new MaxAd(adUnitId)));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.removeCallbacks(refresh);
        // Any non-empty unit loads here; in MAX a load can also fail for no fill.
        main.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, 204);
            } else {
                listener.onAdLoaded(new MaxAd(adUnitId));
            }
            if (autoRefresh) {
                main.postDelayed(refresh, REFRESH_MILLIS);
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
        main.removeCallbacks(refresh);
        main.postDelayed(refresh, REFRESH_MILLIS);
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        main.removeCallbacks(refresh);
    }
}
