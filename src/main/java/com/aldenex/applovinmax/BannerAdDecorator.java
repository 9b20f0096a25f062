/*
 * Runs a bottom-anchored banner that is full width and a fixed height, placed in the activity's
 * content container. The constructor builds and attaches the MaxAdView and starts the first load.
 * show() and hide() switch a visibility flag and apply the view change on the UI thread, which
 * turns auto-refresh on or off. Failed loads are not retried by the base class, and the banner
 * always reports itself ready.
 */
package com.aldenex.applovinmax;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdDecorator extends AdDecorator implements MaxAdViewAdListener {

    private MaxAdView adView;
    /**
     * Cleared by firstLoaded, so that method runs only on the first successful load.
     */
    private boolean isFirstLoad = true;

    /**
     * Starts true, so the banner counts as shown before any ad has loaded.
     */
    private boolean visible = true;

    public BannerAdDecorator(String adUnitId, Activity activity, IAdStateListener adStateListener) {
        super(adUnitId, activity, adStateListener);

        adView = new MaxAdView(adUnitId, activity);
        adView.setListener(this);

        // The height comes from a dimension resource, converted to whole pixels by truncation.
        int heightPx = (int) activity.getResources().getDimension(R.dimen.max_banner_height);

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);

        // These are FrameLayout parameters, so the BOTTOM gravity pins the banner to the lower
        // edge of the content container.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.setLayoutDirection (Gravity.BOTTOM);
        adView.setLayoutParams(layoutParams);

        final ViewGroup rootView = activity.findViewById(android.R.id.content);
        rootView.addView(adView);
        // The banner is laid out and attached before its first load, so the view exists in the
        // hierarchy when the ad arrives.
        load();
    }

    @Override
    public void load() {
        adView.loadAd();
        adStateListener.loadAd(getAdType(), adUnitId);
    }

    @Override
    public boolean isNeedRetry() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onAdCollapsed(final MaxAd ad) {

    }

    @Override
    public void onAdExpanded(final MaxAd ad) {

    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
        super.onAdLoaded(maxAd);
        if(isFirstLoad){
            firstLoaded();
        }
    }

    private void firstLoaded(){
        isFirstLoad = false;
        if (visible) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void show() {
        // Acts only when the flag changes. A second call while visible does nothing, so
        // auto-refresh is not started twice.
        if (!visible) {
            visible = true;
            // View changes must happen on the UI thread, but callers may be on any thread, so the
            // work is posted to it. The flag itself is updated at once on the calling thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.VISIBLE);
                    adView.startAutoRefresh();
                }
            });
        }
    }

    public void hide() {
        if (visible) {
            visible = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.GONE);
                    adView.stopAutoRefresh();
                }
            });
        }
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        super.onAdHidden(ad);
        // The base call reloads first, then the hidden state is reported with a fixed true.
        adStateListener.onAdHidden(getAdType(), ad.getAdUnitId(), true);
    }

    @Override
    public String getAdType() {
        return "BannerAd";
    }
}
