/*
 * Adapts the shared Airpush instance in AdHolder to AdAdapter, creating it on first use with the
 * listener cached for the activity.
 */
package com.ads.manager;

import android.app.Activity;

import com.ads.helper.AirpushHelper;
import com.ads.holder.AdHolder;
import com.cvnke.rulbc225742.c;
import com.cvnke.rulbc225742.g;

public class AirpushAdapter implements AdAdapter {
    @Override
    public void show(Activity context, Boolean isAuto) {

        if (AdHolder.airpush == null) {
            AdHolder.airpush = new g(context, AirpushHelper.getListener(context));
        }


        AdHolder.airpush.a(c.a.smartwall, AirpushHelper.getListener(context));

    }


    @Override
    public void showWithFallback(final Activity context, final Boolean isAuto) {
        // show creates the instance when it is missing, so the b call below always has a target.
        if (AdHolder.airpush == null) {
            show(context, false);
        }
        try {
            AdHolder.airpush.b(c.a.smartwall, AirpushHelper.getListener(context));

        } catch (Exception e) {

            // No cached ad to show: cache one and move on to the next provider
            AdHolder.airpush.a(c.a.smartwall, AirpushHelper.getListener(context));
            // With the default provider list, nextProvider(Airpush) is StartApp, so this ends in a
            // StartAppAdapter.
            AirpushHelper.showAirpush(context);
        }
    }


}
