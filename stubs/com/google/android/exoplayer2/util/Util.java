// Stand-in for ExoPlayer's Util class, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {

    private Util() {
    }

    /** Builds a user-agent string from the application name and the Android release. */
    public static String getUserAgent(Context context, String appName) {
        return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
