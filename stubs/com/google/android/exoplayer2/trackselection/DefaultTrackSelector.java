// Stand-in for ExoPlayer's DefaultTrackSelector, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public static class Parameters {
        /** The default parameters. */
        public static final Parameters DEFAULT = new Parameters();
    }

    private final Parameters parameters;

    public DefaultTrackSelector(Parameters parameters, AdaptiveTrackSelection.Factory selectionFactory) {
        this.parameters = parameters;
    }
}
