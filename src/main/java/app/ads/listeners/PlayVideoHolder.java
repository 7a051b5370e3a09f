package app.ads.listeners;

import g.d.f_2;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;

/**
 * Implements f_2 without adding members. It only holds the activity.
 */
public class PlayVideoHolder implements f_2 {

    public final PlayVideoActivity activity;

    public PlayVideoHolder(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
