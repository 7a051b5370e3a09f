/*
 * Bridges an ExoPlayer's playback state to the PreviewBeforeExportActivity's progress bar. Each
 * state change sets the visibility from the new state alone, with no flag kept, so repeated or
 * out-of-order callbacks just rewrite the view with the latest value.
 */
package app.ads.listeners;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PreviewBeforeExportActivity;

/**
 * Only onPlayerStateChanged reacts, by toggling the activity's progress bar. The rest do nothing.
 */
public class PreviewPlayerListener implements Player.EventListener {

    public final PreviewBeforeExportActivity activity;

    public PreviewPlayerListener(PreviewBeforeExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray selections) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    /**
     * playWhenReady is ignored, so a paused player that is buffering still shows the bar. IDLE
     * (1), READY (3) and ENDED (4) all take the else branch and hide it.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        int visibility;
        // Shows the progress bar only while buffering (state 2)
        if (playbackState == Player.STATE_BUFFERING) {
            visibility = View.VISIBLE;
        } else {
            // INVISIBLE, so the bar keeps its layout space while hidden.
            visibility = View.INVISIBLE;
        }
        // The player's callback thread must be the thread that owns the activity's views, since
        // this writes to a view directly.
        activity.progressBar.setVisibility(visibility);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    /**
     * An error does nothing here, so the bar keeps whatever visibility the last state change gave
     * it.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }
}
