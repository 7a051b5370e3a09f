// Stand-in for the download library's completion listener (release short name g.d.c), so the app runs under Robolectric; not the real library.
package g.d;

public interface c {
    /** The download finished. */
    void a();

    /** The download failed. */
    void b();
}
