// Stand-in for ExoPlayer's Timeline, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2;

public class Timeline {
}
