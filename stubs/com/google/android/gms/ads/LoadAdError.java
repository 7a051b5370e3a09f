// Stand-in for the AdMob SDK (LoadAdError), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
