/*
 * The two calls every ad provider class answers; StartAppAdapter shows show loading an ad and
 * showWithFallback displaying one.
 */
package com.ads.manager;

import android.app.Activity;

public interface AdAdapter {
    void show(Activity context, Boolean isAuto);

    void showWithFallback(Activity context, Boolean isAuto);
}
