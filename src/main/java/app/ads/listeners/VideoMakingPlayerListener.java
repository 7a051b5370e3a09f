package app.ads.listeners;

import android.widget.ProgressBar;

import com.google.android.exoplayer2.source.TrackGroupArray;

import g.f.a.b.a1;
import g.f.a.b.c2.j_2;
import g.f.a.b.k0;
import g.f.a.b.r0;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.VideoMakingActivity;

/**
 * Only g reacts, by toggling the activity's progress bar. Several other callbacks forward to
 * static helpers on c1 with this listener. The rest do nothing.
 */
public class VideoMakingPlayerListener implements g.f.a.b.d1.a {

    public final VideoMakingActivity activity;

    public VideoMakingPlayerListener(VideoMakingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void D(TrackGroupArray trackGroupArray, j_2 selections) {
    }

    @Override
    public void I(a1 state) {
    }

    /**
     * playWhenReady is ignored, and visibility depends on playbackState alone.
     */
    @Override
    public void g(boolean playWhenReady, int playbackState) {
        ProgressBar progressBar;
        int visibility;
        // Shows the progress bar only while buffering (state 2)
        if (playbackState == 2) {
            progressBar = activity.progressBar;
            // 0 is View.VISIBLE.
            visibility = 0;
        } else {
            progressBar = activity.progressBar;
            // 4 is View.INVISIBLE, so the bar keeps its layout space while hidden.
            visibility = 4;
        }
        progressBar.setVisibility(visibility);
    }

    @Override
    public void n(int i) {

    }

    @Override
    public void G(boolean b) {

    }

    @Override
    public void f(int i) {
        g.f.a.b.c1.h(this, i);
    }

    @Override
    public void c() {

    }

    @Override
    public void h(boolean b) {

    }

    @Override
    public void m(g.f.a.b.o1 timeline, Object o, int i) {

    }

    @Override
    public void w(g.f.a.b.o1 timeline, int i) {
        g.f.a.b.c1.o(this, timeline, i);
    }

    @Override
    public void s(r0 item, int i) {
        g.f.a.b.c1.d(this, item, i);
    }

    @Override
    public void o(k0 error) {

    }

    @Override
    public void A(boolean b, int i) {
        g.f.a.b.c1.e(this, b, i);
    }

    @Override
    public void i(int i) {

    }

    @Override
    public void z(int i) {
        g.f.a.b.c1.g(this, i);
    }

    @Override
    public void O(boolean b) {
        g.f.a.b.c1.b(this, b);
    }

    @Override
    public void r(boolean b) {
        g.f.a.b.c1.a(this, b);
    }
}
