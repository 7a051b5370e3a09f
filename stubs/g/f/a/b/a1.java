// Stand-in for ExoPlayer's playback parameters class (release short name a1), so the app runs under Robolectric; not the real library.
package g.f.a.b;

public class a1 {
}
