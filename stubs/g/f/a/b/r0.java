// Stand-in for ExoPlayer's media item class (release short name r0), so the app runs under Robolectric; not the real library.
package g.f.a.b;

public class r0 {
}
