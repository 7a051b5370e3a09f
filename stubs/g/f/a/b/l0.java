// Stand-in for ExoPlayer's ExoPlayerImpl listener holder (release short name l0), so the app runs under Robolectric; not the real library.
package g.f.a.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds a player's event listeners. */
public class l0 {

    private final List<d1.a> listeners = new CopyOnWriteArrayList<>();

    /** Adds a listener; it receives every callback the player sends from now on. */
    public void e0(d1.a listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    List<d1.a> listeners() {
        return listeners;
    }

    void clear() {
        listeners.clear();
    }
}
