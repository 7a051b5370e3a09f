// Stand-in for the download library's start listener (release short name g.d.f), so the app runs under Robolectric; not the real library.
package g.d;

public interface f_2 {
}
