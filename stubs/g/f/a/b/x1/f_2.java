// Stand-in for ExoPlayer's DefaultExtractorsFactory (release short name f), so the app runs under Robolectric; not the real library.
package g.f.a.b.x1;

public class f_2 {

    public f_2() {
    }
}
