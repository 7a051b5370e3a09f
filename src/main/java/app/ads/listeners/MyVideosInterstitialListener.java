/*
 * Ad listener tied to MyVideosActivity; both overrides just call super and the other callbacks are
 * inherited, so any ad event reaches only AdListener's empty bodies.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MyVideosActivity;

public class MyVideosInterstitialListener extends AdListener {

    /**
     * Final, so the constructor sets it once.
     */
    public final MyVideosActivity activity;

    public MyVideosInterstitialListener(MyVideosActivity activity) {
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
