/*
 * Builds one callback object of type d and keeps it for the current activity. Its callbacks write
 * to AdManager's shared enabledMap and call AdCloseHandler. showAirpush passes control to the
 * adapter of the provider that comes after Airpush in AdManager.providers. So a no-fill callback
 * both marks Airpush as unavailable and moves on to the next provider.
 */
package com.ads.helper;

import android.app.Activity;
import android.content.Context;

import com.activity.common.AdCloseHandler;
import com.ads.manager.AdManager;
import com.cvnke.rulbc225742.c;
import com.cvnke.rulbc225742.d;

public class AirpushHelper {
    static d listener;
    static Activity listenerActivity;

    public static void showAirpush(Activity activity) {
        AdManager.createAdapter(AdManager.nextProvider(AdManager.AdProvider.Airpush)).showWithFallback(activity, false);
    }

    static void logEvent(Context context, String event) {
        // Intentionally does nothing
    }

    public static d getListener(final Activity activity) {
        // The cached listener is reused only when the same activity instance is passed. Any other
        // activity replaces both listener and listenerActivity for every later caller.
        if (listener != null && listenerActivity == activity) {
            return listener;
        }

        listenerActivity = activity;
        listener = new d() {

            @Override
            public void a(c.a adType) {
                AdManager.enabledMap.put(AdManager.AdProvider.Airpush, true);
                logEvent(activity, "onAdCached");
            }

            @Override
            public void a() {

            }

            @Override
            public void a(d.a reason, String s) {
                // Only NO_FILL turns on the fallback; any other reason leaves the enabled flag and
                // the shown ad as they are.
                if (reason == d.a.NO_FILL) {
                    AdManager.enabledMap.put(AdManager.AdProvider.Airpush, false);
                    logEvent(activity, "noAdListener");
                    showAirpush(activity);
                }
            }

            @Override
            public void c() {
                logEvent(activity, "onCloseListener");
                AdCloseHandler.onAdClosed();
            }

            @Override
            public void b() {

            }

            @Override
            public void d() {

            }

        };

        return listener;
    }

}
