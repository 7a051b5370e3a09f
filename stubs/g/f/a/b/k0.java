// Stand-in for ExoPlayer's playback exception (release short name k0), so the app runs under Robolectric; not the real library.
package g.f.a.b;

public class k0 extends Exception {

    public k0(String message) {
        super(message);
    }
}
