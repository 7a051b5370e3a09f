// Stand-in for ExoPlayer's timeline class (release short name o1), so the app runs under Robolectric; not the real library.
package g.f.a.b;

public class o1 {
}
