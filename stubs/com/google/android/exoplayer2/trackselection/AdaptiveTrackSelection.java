// Stand-in for ExoPlayer's AdaptiveTrackSelection and its Factory, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.trackselection;

public class AdaptiveTrackSelection {

    public static class Factory {

        public Factory() {
        }
    }
}
