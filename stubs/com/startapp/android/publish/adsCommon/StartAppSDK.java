// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): its start, which keeps the app id.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    public static String appId;

    public static void init(Activity activity, String appId, boolean returnAds) {
        // This stub only stores the app id and ignores activity and returnAds, whereas StartApp's
        // real init starts its ad service.
        StartAppSDK.appId = appId;
    }
}
