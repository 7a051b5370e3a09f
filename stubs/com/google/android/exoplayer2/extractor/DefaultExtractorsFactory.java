// Stand-in for ExoPlayer's DefaultExtractorsFactory, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
