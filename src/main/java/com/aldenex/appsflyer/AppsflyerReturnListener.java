package com.aldenex.appsflyer;

public interface AppsflyerReturnListener {

    /** afState is 0 for an organic install and 1 for a non-organic one. */
    void returnAfState(int afState);

    /**
     * Called instead of returnAfState when the conversion data request fails.
     */
    void onConversionDataFail(String error);
}
