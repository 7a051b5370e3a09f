/*
 * Shared setup for video tests: fresh clears the prefs singleton, roots external storage at the
 * Downloads parent and empties the app's save folder; make encodes a real one-second solid-red
 * clip with the ffmpeg binary and registers its size with the shadow metadata retriever; until
 * waits on background work while advancing the main looper's clock.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.prefs.AppPrefs;

/** Fresh app state and save folder, videos made with ffmpeg, and waiting on background work. */
final class Videos {

    static File fresh() {
        AppPrefs.instance = null;
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // As on a device, Downloads lies in the external storage root that FileProvider maps.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        File dir = new File(downloads, "Video Lyrical Status Maker");
        dir.mkdirs();
        // Only direct entries of the folder are deleted, leaving it empty for the test that
        // follows.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        return dir;
    }

    static File make(File f, int w, int h) throws Exception {
        f.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "color=c=red:s=" + w + "x" + h + ":d=1", "-pix_fmt", "yuv420p", f.getPath()).inheritIO().start().waitFor());
        // The shadow retriever does not read the file, so width and height are registered by path
        // for code that queries them.
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), METADATA_KEY_VIDEO_WIDTH, "" + w);
        ShadowMediaMetadataRetriever.addMetadata(f.getPath(), METADATA_KEY_VIDEO_HEIGHT, "" + h);
        return f;
    }

    static void until(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            // Unlike await, this advances the looper clock 50 ms per pass, so delayed posts also
            // come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
