/*
 * Ad listener for SplashActivity; its overrides leave loading, failure and closing to AdListener's
 * empty defaults, so nothing here acts on the splash screen.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class SplashAdListener extends AdListener {

    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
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
