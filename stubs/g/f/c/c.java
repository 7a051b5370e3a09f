// Stand-in for Firebase app initialisation (the app's obfuscated g.f.c.c), used so that the app
// runs under Robolectric; not the real SDK.
package g.f.c;

import android.content.Context;

public class c {

    /** Application context kept by e(Context); remote config (g.f.c.a0.a) reads resources from it. */
    public static Context applicationContext;

    private c() {
    }

    /** Initialises the app: keeps the application context. */
    public static void e(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
