// Stand-in for ExoPlayer's PlayerView, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g.f.a.b.m1;

/** An empty frame that only remembers its player; nothing is rendered. */
public class PlayerView extends FrameLayout {

    private m1 player;
    private boolean controllerVisible = true;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(m1 player) {
        this.player = player;
    }

    public m1 getPlayer() {
        return player;
    }

    /** Hides the playback controller. */
    public void h() {
        controllerVisible = false;
    }
}
