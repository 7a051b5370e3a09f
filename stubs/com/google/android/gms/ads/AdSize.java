// Stand-in for the AdMob SDK (AdSize), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** Height in dp of every banner size made by the stand-in. */
    private static final int BANNER_HEIGHT_DP = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, BANNER_HEIGHT_DP);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
