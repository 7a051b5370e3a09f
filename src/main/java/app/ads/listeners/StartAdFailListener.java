/*
 * Ad listener for StartActivity whose single override is empty, so a failed ad load is dropped
 * silently with no retry, and other events keep AdListener defaults.
 */
package app.ads.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.StartActivity;

public class StartAdFailListener extends AdListener {

    public final StartActivity activity;

    public StartAdFailListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
