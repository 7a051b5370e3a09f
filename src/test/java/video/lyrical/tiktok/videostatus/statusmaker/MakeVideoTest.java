/*
 * Robolectric tests for the template-to-export flow. PlayVideoActivity downloads and plays a
 * template, and VideoMakingActivity renders a new file from it. PreviewBeforeExportActivity then
 * offers export or discard, and VideoPreviewActivity plays the saved file; EpEditor.OutputOption
 * builds the encoder flags. setUp starts a local TemplateServer on the port that MEDIA points at,
 * and takes the save folder from Videos.fresh. Each screen receives the template as JSON in
 * "video_object" and a local file in "filePath", and hands these on to the next screen.
 * Asynchronous work is awaited with Videos.until and a time limit.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

import server.TemplateServer;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PreviewBeforeExportActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.VideoMakingActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.VideoPreviewActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models.EpEditor;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;

/** Template player, video making, preview before export, saved preview, output options. */
@RunWith(RobolectricTestRunner.class)
public class MakeVideoTest {

    /**
     * Base URL of the local template server; its port must match the one passed to
     * TemplateServer.start.
     */
    private static final String MEDIA = "http://localhost:18765/media/";
    /**
     * Folder where rendered videos must land; the rendering test compares it with the output
     * file's parent.
     */
    private File dir;
    /**
     * The application's private files directory; downloaded templates are expected under its
     * "templates/" subfolder.
     */
    private File files;

    @Before
    public void setUp() throws Exception {
        TemplateServer.start(18765);
        dir = Videos.fresh();
        files = RuntimeEnvironment.getApplication().getFilesDir();
    }

    private static Intent template(String url, int w, int h) {
        // Builds the minimal JSON that the activities parse. The url is inserted without escaping,
        // so it must contain no quote or backslash.
        return new Intent().putExtra("video_object", "{\"title\":\"T\",\"width\":" + w + ",\"height\":" + h + ",\"video_url\":\"" + url + "\"}");
    }

    @Test
    public void templatePlaysDownloadsAndMovesOnToMaking() throws Exception {
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class, template(MEDIA + "template1.mp4", 720, 1280)).setup().get();
        // The action button enables only after the download; the test also needs the player to be
        // ready before it continues.
        Videos.until(() -> a.actionButton.isEnabled() && a.player.getPlaybackState() == Player.STATE_READY, 20000);
        File file = new File(files, "templates/template1.mp4");
        // The downloaded copy must have the same length as the stub file the server serves from
        // stubs/data/media.
        assertEquals(new File("stubs/data/media/template1.mp4").length(), file.length());
        a.actionButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoMakingActivity.class.getName(), next.getComponent().getClassName());
        // The making screen receives the local downloaded path, while video_object still carries
        // the remote URL and the template size.
        assertEquals(file.getAbsolutePath(), next.getStringExtra("filePath"));
        ModelVideoList sent = new Gson().fromJson(next.getStringExtra("video_object"), ModelVideoList.class);
        assertEquals(MEDIA + "template1.mp4", sent.getVideoUrl());
        assertEquals(1280, sent.getHeight());
    }

    @Test
    public void actionWaitsForDownloadAndFailedOneEnablesIt() throws Exception {
        // A ServerSocket on port 0 accepts connections but never answers, so the download hangs
        // and the button stays disabled.
        ServerSocket silent = new ServerSocket(0);
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class,
                template("http://127.0.0.1:" + silent.getLocalPort() + "/t.mp4", 720, 1280)).setup().get();
        assertFalse(a.actionButton.isEnabled());
        // Closing the socket breaks the pending download. The failed download must still enable
        // the button and must leave no file behind.
        silent.close();
        Videos.until(a.actionButton::isEnabled, 20000);
        assertFalse(new File(files, "templates/t.mp4").exists());
    }

    @Test
    public void makingRendersEvenSizeIntoSaveFolderAndOpensPreview() throws Exception {
        File in = Videos.make(new File(files, "in.mp4"), 320, 240);
        // Robolectric's retriever has no metadata for unregistered paths, so a 1000 ms duration is
        // registered for the input.
        ShadowMediaMetadataRetriever.addMetadata(in.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        VideoMakingActivity a = Robolectric.buildActivity(VideoMakingActivity.class,
                template(MEDIA + "t.mp4", 181, 321).putExtra("filePath", in.getPath())).setup().get();
        // Rendering ends by starting the preview and finishing, so isFinishing marks completion;
        // the 60 s limit leaves room for the encode.
        Videos.until(a::isFinishing, 60000);
        File out = new File(a.outputPath);
        assertEquals(dir, out.getParentFile());
        assertTrue(a.progressBar.getProgress() > 0);
        // ffprobe is run on the host to print the first video stream's size as "WxH"; it must be
        // available on PATH.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height", "-of", "csv=s=x:p=0", out.getPath()).start();
        assertEquals("180x320", new String(probe.getInputStream().readAllBytes()).trim());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewBeforeExportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.outputPath, next.getStringExtra("filePath"));
        assertEquals(out.getName(), next.getStringExtra("fileName"));
        // Width 181 in the forwarded video_object shows the template JSON passes on unchanged, not
        // the even render size.
        assertEquals(181, new Gson().fromJson(next.getStringExtra("video_object"), ModelVideoList.class).getWidth());
    }

    @Test
    public void makingFromMissingInputShowsFail() throws Exception {
        VideoMakingActivity a = Robolectric.buildActivity(VideoMakingActivity.class,
                template(MEDIA + "t.mp4", 320, 240).putExtra("filePath", files + "/none.mp4")).setup().get();
        // The failure shows only as a "fail" toast; the activity stays open and starts no next
        // screen.
        Videos.until(() -> ShadowToast.getLatestToast() != null, 60000);
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void previewReleasesItsPlayerOnStopThenExportsOrDiscards() throws Exception {
        File video = Videos.make(new File(dir, "made.mp4"), 320, 240);
        ActivityController<PreviewBeforeExportActivity> screen = Robolectric.buildActivity(PreviewBeforeExportActivity.class,
                template(MEDIA + "t.mp4", 320, 240).putExtra("filePath", video.getPath())).setup();
        PreviewBeforeExportActivity a = screen.get();
        Videos.until(() -> a.player.getPlaybackState() == Player.STATE_READY, 10000);
        // The first player is kept so its state can be checked after the activity stops.
        SimpleExoPlayer first = a.player;
        screen.pause().stop();
        // Stopping the screen must release the player, which leaves the old instance idle.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        // Restarting and resuming must build a player that reaches the ready state again.
        screen.restart().resume();
        Videos.until(() -> a.player.getPlaybackState() == Player.STATE_READY, 10000);
        a.findViewById(R.id.ic_export).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        // The export dialog shows the save text and the body of the activity's nativeAd.
        assertEquals(a.getString(R.string.dialog_save_text), ((TextView) save.findViewById(R.id.txtTitle)).getText().toString());
        TextView body = save.findViewById(R.id.ad_body);
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(a.nativeAd.getBody(), body.getText().toString());
        // Confirming starts VideoPreviewActivity with the same path, and the dialog must close
        // within 1 s.
        save.findViewById(R.id.btn_okay).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getPath(), next.getStringExtra("filePath"));
        Videos.until(() -> !save.isShowing(), 1000);

        // Back opens the discard dialog. Confirming it deletes the file, shows "Video discarded"
        // and finishes the activity.
        a.onBackPressed();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.dialog_discard_text), ((TextView) discard.findViewById(R.id.txtTitle)).getText().toString());
        discard.findViewById(R.id.btn_okay).performClick();
        Videos.until(a::isFinishing, 10000);
        assertFalse(video.exists());
        assertEquals("Video discarded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPreviewPlaysWithBannerAndProgressWhileBuffering() throws Exception {
        File video = Videos.make(new File(dir, "saved.mp4"), 320, 240);
        VideoPreviewActivity a = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("filePath", video.getPath())).setup().get();
        // The first child of the banner container must be the activity's own bannerAdView.
        assertEquals(a.bannerAdView, a.<ViewGroup>findViewById(R.id.banner_container).getChildAt(0));
        Videos.until(() -> a.player.getPlaybackState() == Player.STATE_READY, 10000);
        // The progress bar is hidden once the player is ready.
        assertEquals(View.INVISIBLE, a.progressBar.getVisibility());
        // Preparing again sends the player back to buffering. The progress bar must show at once
        // and hide again when playback is ready.
        a.player.prepare(new ExtractorMediaSource(Uri.parse(video.getPath()), null, null, null, null));
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        Videos.until(() -> a.progressBar.getVisibility() == View.INVISIBLE, 10000);
    }

    @Test
    public void outputOptionFlagsEvenSizesAndAspect() {
        EpEditor.OutputOption o = new EpEditor.OutputOption("out.mp4");
        // With no field set, the flag string is empty; bitRate 2 is written as " -b 2M".
        assertEquals("", o.getOutputInfo());
        o.bitRate = 2;
        assertEquals(" -b 2M", o.getOutputInfo());
        o.frameRate = 30;
        o.outFormat = "mp4";
        // The flags come out in a fixed order, frame rate then bit rate then format, each with a
        // leading space, whatever order the fields were set in.
        assertEquals(" -r 30 -b 2M -f mp4", o.getOutputInfo());
        // setWidth(721) stores 720, while the even 1280 is kept as it is.
        o.setWidth(721);
        o.setHeight(1280);
        assertEquals(720, o.width);
        assertEquals(1280, o.height);
        // setHeight(1279) stores 1278. With no aspect code set, getSar returns "width/height",
        // here "720/1278".
        o.setHeight(1279);
        assertEquals("720/1278", o.getSar());
        // Aspect codes 1 to 5 map to these ratio strings in this order.
        String[] sar = {"1/1", "4/3", "16/9", "9/16", "3/4"};
        for (int code = 1; code <= 5; code++) {
            o.setSar(code);
            assertEquals(sar[code - 1], o.getSar());
        }
    }
}
