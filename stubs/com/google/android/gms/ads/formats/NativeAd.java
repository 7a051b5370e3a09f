// Stand-in for the AdMob SDK (NativeAd), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
