// Stand-in for ExoPlayerFactory's player builder (release short name f.z.v), so the app runs under Robolectric; not the real library.
package f.z;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import g.f.a.b.m1;

public final class v {

    private v() {
    }

    /** Creates a new, idle player. */
    public static m1 n0(Context context, DefaultTrackSelector trackSelector) {
        return new m1();
    }
}
