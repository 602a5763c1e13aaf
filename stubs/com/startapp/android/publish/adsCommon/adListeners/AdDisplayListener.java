// Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): what it tells of a shown ad.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Only adHidden is declared here, while StartApp's real listener also reports ads displayed,
 * clicked and not displayed.
 */
public interface AdDisplayListener {
    void adHidden(Ad ad);
}
