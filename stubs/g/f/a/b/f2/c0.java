// Stand-in for ExoPlayer's Util class (release short name c0), so the app runs under Robolectric; not the real library.
package g.f.a.b.f2;

import android.content.Context;
import android.os.Build;

public final class c0 {

    private c0() {
    }

    /** Builds a user-agent string from the application name and the Android release. */
    public static String M(Context context, String appName) {
        return appName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
