// Stand-in for ExoPlayer's Player interface, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    int REPEAT_MODE_ALL = 2;

    /** Player event listener. Every callback has a default so callers override only what they need. */
    interface EventListener {
        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        }

        default void onPlaybackParametersChanged(PlaybackParameters parameters) {
        }

        /** Play-when-ready flag or playback state (one of the STATE_ constants) changed. */
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPositionDiscontinuity(int reason) {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onSeekProcessed() {
        }

        default void onShuffleModeEnabledChanged(boolean enabled) {
        }

        default void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        /** Playback failed. */
        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }
    }
}
