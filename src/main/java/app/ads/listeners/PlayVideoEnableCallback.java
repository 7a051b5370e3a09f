/*
 * Downloader callback for PlayVideoActivity that treats success and error alike and keeps no state
 * of its own. Both methods touch a view, so the downloader must call them on the thread that owns
 * the activity's views.
 */
package app.ads.listeners;

import downloader.OnDownloadListener;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;

/**
 * Whichever callback fires, onDownloadComplete() or onError(), the action button ends up enabled.
 */
public class PlayVideoEnableCallback implements OnDownloadListener {
    public final PlayVideoActivity activity;

    public PlayVideoEnableCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.actionButton.setEnabled(true);
    }

    @Override
    public void onError() {
        activity.actionButton.setEnabled(true);
    }
}
