/*
 * Coordinates the ad providers through shared static state: providers gives the order of
 * preference and enabledMap records which provider has an ad ready. init must run first so that
 * the SDKs are set up and the providers registered. The show methods then pick a provider and hand
 * off to an AdAdapter that createAdapter builds new on each call.
 */
package com.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.cvnke.rulbc225742.c;
import com.cvnke.rulbc225742.g;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdManager {

    public static List<AdProvider> providers = new ArrayList<AdProvider>();
    public static HashMap<AdProvider, Boolean> enabledMap = new HashMap<AdProvider, Boolean>();
    static Boolean initialized = false;
    public static Boolean adsEnabled = true;
    public static Context context;

    /**
     * Returns true at the first provider, in list order, that is flagged ready; an empty list
     * gives false.
     */
    public static Boolean isAnyEnabled() {
        for (AdProvider provider : providers) {
            Boolean enabled = enabledMap.get(provider);
            if (enabled) {
                return true;
            }
        }
        return false;
    }

    public static void init(final Activity context) {
        AdManager.context = context;
        // The initialized flag makes SDK setup run only once per process, while context is updated
        // on every call.
        if (!initialized) {
            initialized = true;

            c.a(AdConfig.requestCode);
            c.a(AdConfig.airpushAppId);
            c.a(true);

            c.b(0);

            g.a(context, true);

            StartAppSDK.init(context, AdConfig.startAppId, false);
            StartAppAd.disableSplash();

            AdConfig.setupProviders();
        }
    }


    public static void show(Activity context, Boolean isAuto) {
        if (providers == null || providers.size() == 0) {
            AdConfig.setupProviders();
        }

        AdAdapter adapter = createAdapter(providers.get(0));
        adapter.show(context, isAuto);
    }

    public static void showWithFallback(Activity context, Boolean isAuto) {
        // When no provider is flagged ready, Airpush is still tried, because its adapter requests
        // an ad and falls through to the next provider on failure.
        if (!isAnyEnabled()) {
            createAdapter(AdProvider.Airpush).showWithFallback(context, isAuto);
        } else {
            // Use the first provider that has an ad ready
            for (AdProvider provider : providers) {
                Boolean enabled = enabledMap.get(provider);
                if (enabled) {
                    createAdapter(provider).showWithFallback(context, isAuto);
                    break;
                }
            }
        }
    }

    /**
     * Shows at once through the ready provider, then after 20000 ms shows through the first
     * registered provider whether or not it is ready. new Handler() binds to the calling thread's
     * Looper, so this must be called from a thread that has one.
     */
    public static void showDelayed(final Activity context, final Boolean isAuto) {
        AdManager.showWithFallback(context, false);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AdManager.show(context, false);
            }
        }, 20000);
    }


    public static AdProvider nextProvider(AdProvider provider) {
        // Example: with [Airpush, StartApp], Airpush gives index 1 and returns StartApp, and
        // StartApp gives index 2 and returns UnKNown. A provider missing from the list gives
        // indexOf -1, so the first provider is returned.
        int nxtIndex = providers.indexOf(provider) + 1;
        if (nxtIndex < providers.size()) {
            return providers.get(nxtIndex);
        }
        return AdProvider.UnKNown;
    }


    public static AdAdapter createAdapter(AdProvider provider) {
        // Only Airpush gets its own adapter; every other value, including UnKNown, gets a
        // StartAppAdapter.
        if (provider == AdProvider.Airpush) {
            return new AirpushAdapter();
        } else if (provider == AdProvider.StartApp) {
            return new StartAppAdapter();
        } else if (provider == AdProvider.AppNext) {
            return new StartAppAdapter();
        }
        return new StartAppAdapter();
    }


    /****************** ENUMS *************************/
    public enum AdProvider {
        Airpush, ChartBoost, HayzApp, LoadBolt, MObileCore, StartApp, AppNext, AdMob, UnKNown
    }

}
