// Stand-in for the AdMob SDK (UnifiedNativeAd), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads.formats;

/** A native ad whose texts are made from the ad unit id; it never has an icon. */
public class UnifiedNativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private boolean destroyed;

    public UnifiedNativeAd(String adUnitId) {
        this.headline = "Ad " + adUnitId;
        this.body = "Sponsored content for " + adUnitId;
        this.callToAction = "Open";
        this.advertiser = "Stand-in advertiser";
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    /** Always null: stand-in ads have no icon. */
    public NativeAd.Image getIcon() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
