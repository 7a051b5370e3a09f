/*
 * Ad listener for PlayVideoActivity that swallows load failures. Its only override has an empty
 * body, so a failed load is ignored and other events keep AdListener defaults.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;

public class PlayVideoAdFailListener extends AdListener {

    public final PlayVideoActivity activity;

    public PlayVideoAdFailListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
