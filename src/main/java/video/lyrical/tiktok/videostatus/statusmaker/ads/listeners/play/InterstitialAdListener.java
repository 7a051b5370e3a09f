/*
 * Ad listener for PlayMyVideoActivity, separate from the same-named class in app.ads.listeners;
 * its two overrides forward to AdListener, so closing and load failure cause no action of their
 * own.
 */
package video.lyrical.tiktok.videostatus.statusmaker.ads.listeners.play;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayMyVideoActivity;

public class InterstitialAdListener extends AdListener {

    public final PlayMyVideoActivity activity;

    public InterstitialAdListener(PlayMyVideoActivity activity) {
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
