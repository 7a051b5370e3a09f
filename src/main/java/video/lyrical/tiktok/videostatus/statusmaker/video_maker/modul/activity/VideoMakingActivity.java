/*
 * Turns the downloaded template into a saved MP4. onCreate reads the "video_object" and "filePath"
 * extras, may load a native ad, and calls makeVideo straight away. makeVideo picks an output file
 * in the public Downloads folder. It builds an FFmpeg argument list that scales to the template's
 * width and height, and hands the list to EpEditor.execCmd with the input's duration and an
 * EditorCallback for this screen. completeRunnable opens PreviewBeforeExportActivity with the
 * output path, file name and template, then finishes. onDestroy removes any pending post of it
 * from the main-thread handler.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;

import java.io.File;

import app.ads.listeners.VideoMakingAdFailListener;
import app.prefs.AppPrefs;
import app.video.maker.status.core.editor.modul.listener.OnEditorListener;
import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models.CmdList;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models.EpEditor;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;

/**
 * Makes the video from the downloaded template ("filePath") with FFmpeg into the save folder,
 * showing progress, then opens PreviewBeforeExportActivity.
 */
public class VideoMakingActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public Toolbar toolbar;
    public FrameLayout adFrame;
    public ModelVideoList videoObject;
    public String fileName;
    public String outputPath;
    public UnifiedNativeAd nativeAd;
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * outputPath and fileName are set by makeVideo, which runs before this runnable can be posted.
     * finish() removes this screen from the back stack, so Back from the preview does not return
     * here.
     */
    public Runnable completeRunnable = () -> {
        startActivity(new Intent(this, PreviewBeforeExportActivity.class)
                .putExtra("filePath", outputPath)
                .putExtra("fileName", fileName)
                .putExtra("video_object", new Gson().toJson(videoObject)));
        finish();
    };

    /**
     * Handed to EpEditor.execCmd, which reports through its activity.
     */
    public static class EditorCallback implements OnEditorListener {
        /**
         * The activity reference gives EpEditor's reporting access to this screen's fields, such
         * as the progress bar, handler and completeRunnable.
         */
        public final VideoMakingActivity activity;

        public EditorCallback(VideoMakingActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_making);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progressBar);
        adFrame = findViewById(R.id.adFrame);
        setSupportActionBar(toolbar);
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);

        AppPrefs.getInstance(this);
        if (AppPrefs.getInstance(this).getNativeSetting().equals("yes")) {
            new AdLoader.Builder(this, AppPrefs.openAppStatus)
                    .forUnifiedNativeAd(ad -> PlayVideoActivity.showNativeAd(this, adFrame, nativeAd = ad))
                    .withAdListener(new VideoMakingAdFailListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
        // Making starts as soon as the screen is created, without waiting for any user action.
        makeVideo(getIntent().getStringExtra("filePath"));
    }

    /**
     * Re-encodes the template at its own frame size into Downloads/Video Lyrical Status Maker.
     */
    public void makeVideo(String inputPath) {
        // The folder sits in public Downloads. mkdirs is needed on the first run, when it does not
        // yet exist.
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Video Lyrical Status Maker");
        saveDir.mkdirs();
        // The current time in milliseconds makes each run's name distinct, for example
        // video_1700000000000.mp4.
        fileName = "video_" + System.currentTimeMillis() + ".mp4";
        outputPath = new File(saveDir, fileName).getAbsolutePath();

        EpEditor.OutputOption option = new EpEditor.OutputOption(outputPath);
        option.setWidth(videoObject.getWidth());
        option.setHeight(videoObject.getHeight());
        // The output is fixed at 30 frames per second, whatever the template's own rate is.
        option.frameRate = 30;
        CmdList cmd = new CmdList();
        // "-y" lets FFmpeg overwrite an existing output file. "-s" scales the frame to the
        // template's size, for example 720 and 1280 give "-s 720x1280".
        cmd.append("ffmpeg").append("-y").append("-i").append(inputPath)
                .append("-s").append(option.width + "x" + option.height)
                .append("-aspect").append(option.getSar());
        // The option's extra output flags arrive as one space-separated string. They are split
        // into separate arguments because each list entry is one argument.
        for (String arg : option.getOutputInfo().trim().split(" ")) {
            cmd.append(arg);
        }
        // The output path is appended last, where FFmpeg expects the output file.
        cmd.append(option.outPath);
        // The input's duration is passed along so that progress can be given as a fraction of it.
        EpEditor.execCmd(cmd, durationMs(inputPath), new EditorCallback(this));
    }

    /**
     * Returns the media duration in milliseconds as read from the file's metadata, or 0 on any
     * failure.
     */
    public static long durationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // If the key is missing, extractMetadata returns null. parseLong then throws, and the
            // catch below returns 0.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            // Without a duration FFmpeg still runs; only the progress stays at 0.
            return 0;
        } finally {
            try {
                // release can itself throw. Catching it here stops the finally block from
                // replacing the value already being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // This drops a completion that was posted but has not yet run. Without it, the preview
        // could open after this screen is gone.
        handler.removeCallbacks(completeRunnable);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
