// Stand-in for ExoPlayer's SimpleExoPlayer (release short name m1), so the app runs under Robolectric; not the real library.
package g.f.a.b;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import g.f.a.b.a2.p;

/**
 * A player that decodes and renders nothing. Preparing checks on a background thread that the
 * source can be opened, then reports ready (state 3) or an error on the main looper.
 */
public class m1 {

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    /** Listener holder: add listeners with c_3.e0(listener). */
    public final l0 c_3 = new l0();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int repeatMode;
    private boolean released;
    // Bumped by every prepare and by release, so a stale background result is dropped.
    private int generation;
    private Uri uri;

    public m1() {
    }

    public void O(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Returns the playback state: 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int M() {
        return state;
    }

    public void c0(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public Uri getCurrentUri() {
        return uri;
    }

    /** Prepares the source: buffering now, then ready or an error once it has been opened. */
    public void i(p source) {
        if (released) {
            return;
        }
        final int run = ++generation;
        final Uri target = source.getUri();
        uri = target;
        state = STATE_BUFFERING;
        for (d1.a listener : c_3.listeners()) {
            listener.g(playWhenReady, STATE_BUFFERING);
        }
        Thread thread = new Thread(() -> {
            final boolean opened = canOpen(target);
            mainHandler.post(() -> finishPrepare(run, target, opened));
        }, "m1-prepare");
        thread.setDaemon(true);
        thread.start();
    }

    /** Releases the player: no further callbacks are sent. */
    public void j() {
        released = true;
        generation++;
        state = STATE_IDLE;
        c_3.clear();
    }

    private void finishPrepare(int run, Uri target, boolean opened) {
        if (released || run != generation) {
            return;
        }
        if (opened) {
            state = STATE_READY;
            for (d1.a listener : c_3.listeners()) {
                listener.g(playWhenReady, STATE_READY);
            }
        } else {
            state = STATE_IDLE;
            k0 error = new k0("Unable to connect to " + target);
            for (d1.a listener : c_3.listeners()) {
                listener.o(error);
            }
            for (d1.a listener : c_3.listeners()) {
                listener.g(playWhenReady, STATE_IDLE);
            }
        }
    }

    private static boolean canOpen(Uri target) {
        if (target == null) {
            return false;
        }
        String scheme = target.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("file")) {
            // A path-only URI is used as written, so characters like '#' stay part of the path.
            String path = scheme == null ? target.toString() : target.getPath();
            if (path == null || path.isEmpty()) {
                return false;
            }
            try (InputStream in = new FileInputStream(path)) {
                in.read();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        if (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(target.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    return false;
                }
                try (InputStream in = connection.getInputStream()) {
                    in.read(new byte[16]);
                }
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return false;
    }
}
