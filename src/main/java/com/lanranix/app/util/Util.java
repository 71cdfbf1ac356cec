/*
 * Static helpers: a banner that is already loading, ready to add to a layout, and a count of
 * installed apps.
 */
package com.lanranix.app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanranix.app.R;

import add.Native.com.admodule.StoreUserData;

public class Util {

    // a banner for the backend's ad unit, or the app's own when the backend gave none
    public static AdView getAdview(Activity activity) {
        StoreUserData storeUserData = new StoreUserData(activity);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // StoreUserData reads a missing key as empty, so with no client_banner stored the app's
        // own unit is used.
        if (storeUserData.getString("client_banner").isEmpty()) {
            adView.setAdUnitId(activity.getResources().getString(R.string.banner));
        } else {
            adView.setAdUnitId(storeUserData.getString("client_banner"));
        }
        // Loading starts before the caller adds the view to a layout.
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static int getInstalledAppCount(Context context) {
        // Flags 0 asks for the plain application list; only its size is returned.
        return context.getPackageManager().getInstalledApplications(0).size();
    }
}
