// Stand-in for ExoPlayer's SimpleExoPlayer, so the app runs under Robolectric; not the real library.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/**
 * A player that decodes and renders nothing. Preparing checks on a background thread that the
 * source can be opened, then reports ready or an error on the main looper.
 */
public class SimpleExoPlayer implements Player {

    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int repeatMode;
    private boolean released;
    // Bumped by every prepare and by release, so a stale background result is dropped.
    private int generation;

    public SimpleExoPlayer() {
    }

    /** Adds a listener; it receives every callback the player sends from now on. */
    public void addListener(Player.EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Returns the playback state, one of the STATE_ constants. */
    public int getPlaybackState() {
        return state;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /** Prepares the source: buffering now, then ready or an error once it has been opened. */
    public void prepare(ExtractorMediaSource source) {
        if (released) {
            return;
        }
        final int run = ++generation;
        final Uri target = source.getUri();
        state = STATE_BUFFERING;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, STATE_BUFFERING);
        }
        Thread thread = new Thread(() -> {
            final boolean opened = canOpen(target);
            mainHandler.post(() -> finishPrepare(run, target, opened));
        }, "SimpleExoPlayer-prepare");
        thread.setDaemon(true);
        thread.start();
    }

    /** Releases the player: no further callbacks are sent. */
    public void release() {
        released = true;
        generation++;
        state = STATE_IDLE;
        listeners.clear();
    }

    private void finishPrepare(int run, Uri target, boolean opened) {
        if (released || run != generation) {
            return;
        }
        if (opened) {
            state = STATE_READY;
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, STATE_READY);
            }
        } else {
            state = STATE_IDLE;
            ExoPlaybackException error = new ExoPlaybackException("Unable to connect to " + target);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, STATE_IDLE);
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
