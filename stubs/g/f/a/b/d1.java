// Stand-in for ExoPlayer's Player interface (release short name d1), so the app runs under Robolectric; not the real library.
package g.f.a.b;

import com.google.android.exoplayer2.source.TrackGroupArray;

import g.f.a.b.c2.j_2;

public interface d1 {

    /** Player event listener. Every callback has a default so callers override only what they need. */
    interface a {
        default void D(TrackGroupArray trackGroups, j_2 selections) {
        }

        default void I(a1 parameters) {
        }

        /** Play-when-ready flag or playback state (1 idle, 2 buffering, 3 ready, 4 ended) changed. */
        default void g(boolean playWhenReady, int playbackState) {
        }

        default void n(int reason) {
        }

        default void G(boolean isLoading) {
        }

        default void f(int state) {
            c1.h(this, state);
        }

        default void c() {
        }

        default void h(boolean enabled) {
        }

        default void m(o1 timeline, Object manifest, int reason) {
        }

        default void w(o1 timeline, int reason) {
            c1.o(this, timeline, reason);
        }

        default void s(r0 item, int reason) {
            c1.d(this, item, reason);
        }

        /** Playback failed. */
        default void o(k0 error) {
        }

        default void A(boolean playWhenReady, int reason) {
            c1.e(this, playWhenReady, reason);
        }

        default void i(int repeatMode) {
        }

        default void z(int reason) {
            c1.g(this, reason);
        }

        default void O(boolean isPlaying) {
            c1.b(this, isPlaying);
        }

        default void r(boolean enabled) {
            c1.a(this, enabled);
        }
    }
}
