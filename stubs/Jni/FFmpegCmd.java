// Stand-in for the FFmpeg JNI wrapper Jni.FFmpegCmd; runs Debian's ffmpeg binary instead, so the app runs under Robolectric; not the real library.
package Jni;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models.FFmpegCallback;

public final class FFmpegCmd {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{1,2}):(\\d{1,2}(?:\\.\\d+)?)");

    private FFmpegCmd() {
    }

    /**
     * Runs cmd (cmd[0] is "ffmpeg") on a background thread. Reports progress from ffmpeg's
     * "time=" output when durationMs > 0, then onSuccess() on exit code 0, else onFailure().
     * All callbacks come from that background thread.
     */
    public static void exec(final String[] cmd, final long durationMs, final FFmpegCallback.Listener listener) {
        Thread thread = new Thread(() -> run(cmd, durationMs, listener), "FFmpegCmd");
        thread.setDaemon(true);
        thread.start();
    }

    private static void run(String[] cmd, long durationMs, FFmpegCallback.Listener listener) {
        if (cmd == null || cmd.length == 0) {
            listener.onFailure();
            return;
        }
        Process process;
        try {
            process = new ProcessBuilder(Arrays.asList(cmd)).redirectErrorStream(true).start();
        } catch (IOException | RuntimeException e) {
            listener.onFailure();
            return;
        }
        int exitCode;
        try {
            // No input is ever given, so ffmpeg sees end of input instead of waiting for keys.
            process.getOutputStream().close();
            // readLine also splits on '\r', which ffmpeg uses between progress updates.
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (durationMs <= 0) {
                    continue;
                }
                Matcher m = TIME.matcher(line);
                while (m.find()) {
                    double ms = Long.parseLong(m.group(1)) * 3600000.0
                            + Long.parseLong(m.group(2)) * 60000.0
                            + Double.parseDouble(m.group(3)) * 1000.0;
                    listener.onProgress((float) Math.min(1.0, ms / durationMs));
                }
            }
            exitCode = process.waitFor();
        } catch (IOException e) {
            exitCode = -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            exitCode = -1;
        } finally {
            process.destroy();
        }
        if (exitCode == 0) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
