// Stand-in for ExoPlayer's PlaybackParameters, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
