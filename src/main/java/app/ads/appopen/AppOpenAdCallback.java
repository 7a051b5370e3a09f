/*
 * Ties an app open ad's full-screen lifecycle to the AppOpenManager. Showing raises the static
 * isShowingAd flag; dismissal lowers it, drops the dismissed ad and starts loading the next one.
 */
package app.ads.appopen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    /**
     * A failed show changes nothing, so the flag and the held ad stay as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
}
