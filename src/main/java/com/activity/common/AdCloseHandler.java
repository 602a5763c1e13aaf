/*
 * Runs when a shown ad closes and asks AdManager to load the next one. AdManager.init must have
 * stored an Activity as its context first, or the cast fails.
 */
package com.activity.common;

import android.app.Activity;

import com.ads.manager.AdManager;

public class AdCloseHandler {
    public static void onAdClosed() {
        // Cache the next ad at once, so one is ready for the next show
        AdManager.show((Activity) AdManager.context, false);
    }
}
