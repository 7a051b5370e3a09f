// Stand-in for ExoPlayer's AdaptiveTrackSelection (release short name d) and its Factory (d_3), so the app runs under Robolectric; not the real library.
package g.f.a.b.c2;

public class d_2 {

    public static class d_3 {

        public d_3() {
        }
    }
}
