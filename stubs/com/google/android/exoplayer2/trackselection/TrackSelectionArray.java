// Stand-in for ExoPlayer's TrackSelectionArray, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
