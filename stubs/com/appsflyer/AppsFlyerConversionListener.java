// Stand-in for the AppsFlyer SDK (ad attribution): the answer to a start.
package com.appsflyer;

import java.util.Map;

/**
 * Two methods here; AppsFlyer's also has onAppOpenAttribution and onAttributionFailure.
 */
public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}
