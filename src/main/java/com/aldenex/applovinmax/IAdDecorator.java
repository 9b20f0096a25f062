package com.aldenex.applovinmax;

/**
 * One ad unit: loads, reports whether it can be shown and shows it.
 */
public interface IAdDecorator {

    void load();

    boolean isReady();

    void show();

    /** Whether a failed load is tried again after a backoff. */
    boolean isNeedRetry();

    /**
     * The name passed to listeners as adType, such as BannerAd.
     */
    String getAdType();
}
