// Stand-in for ExoPlayer's track selection array (release short name j), so the app runs under Robolectric; not the real library.
package g.f.a.b.c2;

public class j_2 {
}
