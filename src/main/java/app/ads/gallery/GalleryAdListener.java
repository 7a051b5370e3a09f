/*
 * Ad listener for the gallery screen whose two overrides only hand off to AdListener's own
 * handling, so close and load-failure events do nothing to the GalleryActivity.
 */
package app.ads.gallery;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.lyrical.tiktok.videostatus.statusmaker.mediapicker.GalleryActivity;

public class GalleryAdListener extends AdListener {

    public final GalleryActivity activity;

    public GalleryAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }
}
