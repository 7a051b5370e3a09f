// Stand-in for the AdMob SDK (AdRequest), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
