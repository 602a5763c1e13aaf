/*
 * Holds shared ad instances in static fields, so adapters reuse one instance across activities.
 */
package com.ads.holder;

import com.cvnke.rulbc225742.g;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class AdHolder {
    public static StartAppAd startAppAd;
    public static g airpush;
}
