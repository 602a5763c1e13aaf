/*
 * Wraps the StartApp interstitial as one ad provider and keeps the single current ad in
 * AdHolder.startAppAd. show replaces that ad with a new one, starts its load and records in
 * AdManager.enabledMap whether StartApp got an ad. showWithFallback loads first when nothing is
 * ready, then displays the ad. The hidden callback goes to AdCloseHandler, so every close starts
 * the next load.
 */
package com.ads.manager;

import android.app.Activity;

import com.activity.common.AdCloseHandler;
import com.ads.holder.AdHolder;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAdapter implements AdAdapter {
    @Override
    public void show(Activity context, Boolean isAuto) {
        AdHolder.startAppAd = new StartAppAd(context);
        AdHolder.startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                AdManager.enabledMap.put(AdManager.AdProvider.StartApp, true);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                AdManager.enabledMap.put(AdManager.AdProvider.StartApp, false);
            }
        });
    }


    @Override
    public void showWithFallback(Activity context, Boolean isAuto) {
        // StartApp is the last provider: with no loaded ad, load one here instead of moving on
        if (AdHolder.startAppAd == null || !AdHolder.startAppAd.isReady()) {
            show(context, false);
        }
        // show always assigns AdHolder.startAppAd, so the ad is non-null here even when it started
        // null.
        AdHolder.startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                AdCloseHandler.onAdClosed();
            }
        });
    }
}
