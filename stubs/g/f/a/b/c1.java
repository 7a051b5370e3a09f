// Stand-in for ExoPlayer's listener default-method helpers (release short name c1), so the app runs under Robolectric; not the real library.
package g.f.a.b;

/** Bodies of d1.a's default callbacks. They do nothing. */
public final class c1 {

    private c1() {
    }

    public static void h(d1.a listener, int state) {
    }

    public static void o(d1.a listener, o1 timeline, int reason) {
    }

    public static void d(d1.a listener, r0 item, int reason) {
    }

    public static void e(d1.a listener, boolean playWhenReady, int reason) {
    }

    public static void g(d1.a listener, int reason) {
    }

    public static void b(d1.a listener, boolean isPlaying) {
    }

    public static void a(d1.a listener, boolean enabled) {
    }
}
