// Stand-in for ExoPlayer's PlayerView, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** An empty frame that only remembers its player; nothing is rendered. */
public class PlayerView extends FrameLayout {

    private SimpleExoPlayer player;
    private boolean controllerVisible = true;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** Hides the playback controller. */
    public void hideController() {
        controllerVisible = false;
    }
}
