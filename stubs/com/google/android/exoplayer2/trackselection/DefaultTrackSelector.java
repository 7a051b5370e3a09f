// Stand-in for ExoPlayer's DefaultTrackSelector, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.trackselection;

import g.f.a.b.c2.d_2;

public class DefaultTrackSelector {

    public static class Parameters {
        /** The default parameters. */
        public static final Parameters I = new Parameters();
    }

    private final Parameters parameters;

    public DefaultTrackSelector(Parameters parameters, d_2.d_3 selectionFactory) {
        this.parameters = parameters;
    }
}
