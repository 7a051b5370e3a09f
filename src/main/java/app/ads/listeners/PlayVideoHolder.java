package app.ads.listeners;

import downloader.OnStartListener;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;

/**
 * Implements OnStartListener without adding members. It only holds the activity.
 */
public class PlayVideoHolder implements OnStartListener {

    public final PlayVideoActivity activity;

    public PlayVideoHolder(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
