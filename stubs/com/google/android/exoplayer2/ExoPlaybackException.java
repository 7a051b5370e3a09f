// Stand-in for ExoPlayer's ExoPlaybackException, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}
