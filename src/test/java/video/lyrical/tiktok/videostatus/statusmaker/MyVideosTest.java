/*
 * Robolectric tests for two screens: MyVideosActivity, which lists saved videos from the save
 * folder, and PlayMyVideoActivity, which plays, shares and deletes one of them. setUp takes the
 * folder from Videos.fresh and clears the static MyVideosActivity.currentInstance, because a
 * static field keeps its value across tests in the same run. Videos.make writes video files with a
 * given width and height. play opens the player on one file through the "videoFilePath" extra, the
 * same extra the list passes when a row is clicked.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MainActivityVideo;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MyVideosActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayMyVideoActivity;

/** The list of saved videos and the player of one of them. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {

    /**
     * Save folder that both screens read; the tests create their videos here.
     */
    private File dir;

    @Before
    public void setUp() {
        dir = Videos.fresh();
        MyVideosActivity.currentInstance = null;
    }

    private static PlayMyVideoActivity play(File video) {
        // Runs the player screen through resume with the file's path. The file does not have to
        // exist, which the try-again test relies on.
        return Robolectric.buildActivity(PlayMyVideoActivity.class, new Intent().putExtra("videoFilePath", video.getPath())).setup().get();
    }

    @Test
    public void listsReadableVideosNewestFirstSizedByAspect() throws Exception {
        // Two playable videos: a 240x320 portrait mp4 and a 176x144 landscape 3gp.
        File older = Videos.make(new File(dir, "older.mp4"), 240, 320);
        File newer = Videos.make(new File(dir, "newer.3gp"), 176, 144);
        // broken.mp4 holds one byte and the retriever is set to throw for it; notes.txt is not a
        // video. Neither may appear among the two listed items.
        File broken = new File(dir, "broken.mp4");
        File notes = new File(dir, "notes.txt");
        Files.write(broken.toPath(), new byte[]{1});
        Files.write(notes.toPath(), new byte[]{1});
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException());
        // The timestamps make broken the newest, then newer, then older. Once broken is dropped,
        // newer must come first.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_100_000_000_000L);
        broken.setLastModified(1_200_000_000_000L);
        MyVideosActivity a = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.rv_video_list);
        // The list is a staggered grid with two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.layout_start_creating).getVisibility());
        // Expected height/width ratio per row: 144/176 ≈ 0.82 for newer and 320/240 ≈ 1.33 for
        // older. The 0.1 tolerance allows for rounding of pixel sizes.
        double[] aspect = {144.0 / 176, 320.0 / 240};
        for (int i = 0; i < 2; i++) {
            ViewGroup.LayoutParams thumb = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.video_list_thumb).getLayoutParams();
            assertEquals(aspect[i], (double) thumb.height / thumb.width, 0.1);
        }
        // Clicking position 0 must open the player with newer's path, which confirms the
        // newest-first order.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_video_list).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayMyVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(newer.getPath(), next.getStringExtra("videoFilePath"));
    }

    @Test
    public void emptyFolderOffersToStartCreating() {
        MyVideosActivity a = Robolectric.buildActivity(MyVideosActivity.class).setup().get();
        // With an empty folder, the start-creating layout shows and no adapter is set on the list.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_start_creating).getVisibility());
        assertNull(a.<RecyclerView>findViewById(R.id.rv_video_list).getAdapter());
        // Start creating opens MainActivityVideo and finishes the list screen.
        a.findViewById(R.id.btn_start_creating).performClick();
        assertEquals(MainActivityVideo.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void playsSharesThroughProviderAndDeletesFromDialogWithAdBody() throws Exception {
        File video = Videos.make(new File(dir, "mine.mp4"), 320, 240);
        PlayMyVideoActivity a = play(video);
        Videos.until(() -> a.player.getPlaybackState() == Player.STATE_READY, 10000);
        // Share wraps ACTION_SEND in a chooser. The stream is a content URI under the app's
        // provider authority, not a file path.
        a.findViewById(R.id.ib_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("video.lyrical.tiktok.videostatus.statusmaker.provider", stream.getAuthority());
        // Querying the provider for SIZE must return the file's byte length, which ties the URI to
        // this file.
        try (Cursor c = a.getContentResolver().query(stream, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(video.length(), c.getLong(0));
        }
        // The delete dialog shows the question and the native ad body; confirming it deletes the
        // file and finishes the activity.
        a.findViewById(R.id.ib_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.do_you_want_to_delete_this_video), ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        TextView body = dialog.findViewById(R.id.ad_body);
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals(a.nativeAd.getBody(), body.getText().toString());
        dialog.findViewById(R.id.btn_okay).performClick();
        assertFalse(video.exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void missingVideoOffersTryAgainWhichReleasesAndPreparesAgain() throws Exception {
        // This file does not exist yet when the player opens, so preparation fails and the
        // try-again layout appears.
        File video = new File(dir, "later.mp4");
        PlayMyVideoActivity a = play(video);
        View tryAgain = a.findViewById(R.id.layout_try_again);
        Videos.until(() -> tryAgain.getVisibility() == View.VISIBLE, 10000);
        // The file is created afterwards so that the retry can succeed.
        Videos.make(video, 320, 240);
        SimpleExoPlayer first = a.player;
        a.findViewById(R.id.btn_try_again).performClick();
        // The old instance stays idle after a fresh prepare, which shows that try again released
        // it.
        first.prepare(new ExtractorMediaSource(Uri.parse(video.getPath()), null, null, null, null));
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        // Try again hides its layout at once, and the layout stays hidden once the new player is
        // ready.
        assertEquals(View.GONE, tryAgain.getVisibility());
        Videos.until(() -> a.player.getPlaybackState() == Player.STATE_READY, 10000);
        assertEquals(View.GONE, tryAgain.getVisibility());
    }
}
