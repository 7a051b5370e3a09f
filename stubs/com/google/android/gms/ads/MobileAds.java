// Stand-in for the AdMob SDK (MobileAds), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing to set up: the stand-in ads need no initialisation.
    }

    public static void initialize(Context context, String appId) {
        // Nothing to set up: the stand-in ads need no initialisation.
    }
}
