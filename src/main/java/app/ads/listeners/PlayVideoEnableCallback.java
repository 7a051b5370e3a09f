package app.ads.listeners;

import g.d.c;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;

/**
 * Whichever callback fires, a() or b(), the action button ends up enabled.
 */
public class PlayVideoEnableCallback implements c {
    public final PlayVideoActivity activity;

    public PlayVideoEnableCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.actionButton.setEnabled(true);
    }

    @Override
    public void b() {
        activity.actionButton.setEnabled(true);
    }
}
