// Stand-in for the AdMob SDK (NativeAdOptions), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    private NativeAdOptions() {
    }

    public static class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
