/*
 * Ad listener tied to VideoMakingActivity that overrides only the load-failure callback, with an
 * empty body, so failed loads are ignored and every other event keeps AdListener's default.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.VideoMakingActivity;

public class VideoMakingAdFailListener extends AdListener {

    public final VideoMakingActivity activity;

    public VideoMakingAdFailListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
