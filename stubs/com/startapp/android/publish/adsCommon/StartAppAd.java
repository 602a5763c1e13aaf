// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): an interstitial that loads at once
// once the SDK is started, and that is closed as soon as it is shown. It fetches nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    static boolean splash = true;
    boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splash = false;
    }

    /**
     * Calls the listener before returning, unlike StartApp's SDK, which loads over the network and
     * answers later.
     */
    public void loadAd(AdEventListener listener) {
        ready = StartAppSDK.appId != null;
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            return false;
        }
        ready = false;
        listener.adHidden(this);
        return true;
    }
}
