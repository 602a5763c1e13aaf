/*
 * Checks AdManager's provider order and fallback using the Airpush and StartApp classes under
 * stubs, whose ads close as soon as they are shown. One call therefore runs the whole show, close
 * and next-load path. All ad state lives in static fields, which reset clears before each test;
 * AppTest calls reset too.
 */
package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ads.helper.AirpushHelper;
import com.ads.holder.AdHolder;
import com.ads.manager.AdManager.AdProvider;
import com.cvnke.rulbc225742.c;
import com.cvnke.rulbc225742.d;
import com.cvnke.rulbc225742.g;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Built for each test, because JUnit makes a new instance per test method.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * With StartAppSDK.appId null, the StartApp ad under stubs cannot load. It stays that way
     * until AdManager.init sets the id again, which the StartApp test below relies on.
     */
    public static void reset() {
        AdManager.initialized = false;
        AdManager.providers.clear();
        AdManager.enabledMap.clear();
        AdHolder.airpush = null;
        AdHolder.startAppAd = null;
        StartAppSDK.appId = null;
    }

    @Before
    public void setUp() {
        reset();
        AdManager.init(activity);
    }

    @Test
    public void initRegistersBothProvidersDisabledOnce() {
        // A second init leaves the lists as the first one made them.
        AdManager.init(activity);
        assertEquals(Arrays.asList(AdProvider.Airpush, AdProvider.StartApp), AdManager.providers);
        assertFalse(AdManager.enabledMap.get(AdProvider.Airpush));
        assertFalse(AdManager.enabledMap.get(AdProvider.StartApp));
        assertSame(activity, AdManager.context);
        assertEquals(AdProvider.StartApp, AdManager.nextProvider(AdProvider.Airpush));
        assertEquals(AdProvider.UnKNown, AdManager.nextProvider(AdProvider.StartApp));
    }

    @Test
    public void showsTheAirpushSmartwallAndCachesTheNextOnClose() {
        AdManager.showWithFallback(activity, true);
        assertEquals(1, AdHolder.airpush.shown);
        // The Airpush class under stubs clears cached when it shows an ad. Finding smartwall
        // cached again therefore proves the close led to a new cache.
        assertEquals(c.a.smartwall, AdHolder.airpush.cached);
        assertTrue(AdManager.enabledMap.get(AdProvider.Airpush));
        assertNull(AdHolder.startAppAd);
    }

    @Test
    public void handsOnToStartAppWhenAirpushHasNothingCached() {
        // A fresh instance with nothing cached cannot show, so AdManager moves on to StartApp.
        AdHolder.airpush = new g(activity, AirpushHelper.getListener(activity));
        AdManager.showWithFallback(activity, true);
        assertEquals(0, AdHolder.airpush.shown);
        assertTrue(AdManager.enabledMap.get(AdProvider.StartApp));
        // The ad loaded, as StartApp is enabled, and its display then used it up. Its close went
        // through AdCloseHandler, which led to the smartwall cache.
        assertFalse(AdHolder.startAppAd.isReady());
        assertEquals(c.a.smartwall, AdHolder.airpush.cached);
    }

    @Test
    public void noFillDisablesAirpushAndHandsOnToStartApp() {
        AdManager.enabledMap.put(AdProvider.Airpush, true);
        // StartApp cannot load either, so no ad closes and caches the next Airpush one
        StartAppSDK.appId = null;
        AirpushHelper.getListener(activity).a(d.a.NO_FILL, "no fill");
        assertFalse(AdManager.enabledMap.get(AdProvider.Airpush));
        assertFalse(AdManager.enabledMap.get(AdProvider.StartApp));
        // startAppAd is set but not ready, so the hand-on reached StartApp and its load failed.
        assertFalse(AdHolder.startAppAd.isReady());
    }
}
