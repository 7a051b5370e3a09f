// Stand-in for the AdMob SDK (AdView), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner that, once loaded, shows a TextView reading "Ad: " + the ad unit id. */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Drops the shown ad and the listener. */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    /** Completes later on the main looper; the listener is read when the load completes. */
    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        request.complete(unitId, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        }, () -> {
            TextView label = new TextView(getContext());
            label.setText("Ad: " + unitId);
            removeAllViews();
            addView(label);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
