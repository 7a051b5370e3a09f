// Stand-in for the download library's request runner, so the app runs under Robolectric; not the real library.
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/** Downloads one URL into a file on a background thread. */
public final class Downloader {

    private Downloader() {
    }

    /**
     * Downloads url (http, https or file) into target, making parent directories. Then, on the main
     * looper, calls listener.onDownloadComplete() on success or listener.onError() on any failure. The data is written to
     * a ".part" file next to target and renamed at the end, so a failure leaves no partial target.
     */
    public static void download(final String url, final File target, OnStartListener startListener, final OnDownloadListener listener) {
        Thread thread = new Thread(() -> {
            boolean ok = fetch(url, target);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onDownloadComplete();
                } else {
                    listener.onError();
                }
            });
        }, "Downloader");
        thread.setDaemon(true);
        thread.start();
    }

    private static boolean fetch(String url, File target) {
        if (url == null || target == null) {
            return false;
        }
        File dest = target.getAbsoluteFile();
        File part = new File(dest.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            InputStream in;
            String lower = url.toLowerCase();
            if (lower.startsWith("http:") || lower.startsWith("https:")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    return false;
                }
                in = connection.getInputStream();
            } else if (lower.startsWith("file:")) {
                in = new FileInputStream(new File(new URI(url)));
            } else {
                return false;
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (dest.exists() && !dest.delete()) {
                return false;
            }
            return part.renameTo(dest);
        } catch (IOException | RuntimeException | java.net.URISyntaxException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            part.delete();
        }
    }
}
