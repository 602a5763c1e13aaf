// Stand-in for the Airpush ad SDK (an ad service, not rebuilt here): caches one ad and shows it,
// the shown ad being closed at once. It fetches nothing; the cached and shown fields let tests see its work.
package com.cvnke.rulbc225742;

import android.app.Activity;
import android.content.Context;

public class g {
    static boolean enabled;
    public c.a cached;
    public int shown;

    public g(Activity activity, d listener) {
    }

    public static void a(Context context, boolean enabled) {
        g.enabled = enabled;
    }

    public void a(c.a adType, d listener) {
        cached = adType;
        listener.a(adType);
    }

    public void b(c.a adType, d listener) {
        if (cached != adType) {
            throw new IllegalStateException("No " + adType + " ad is cached");
        }
        cached = null;
        shown++;
        listener.c();
    }
}
