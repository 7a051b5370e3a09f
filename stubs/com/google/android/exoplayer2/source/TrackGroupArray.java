// Stand-in for ExoPlayer's TrackGroupArray, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
