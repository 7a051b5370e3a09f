/*
 * Robolectric tests for three pieces: the gallery picker activity, the image adapter that opens
 * it, and an integer animator listener. Each gallery test builds the activity through openGallery
 * with a "title" extra. The adapter test writes solid-colour PNGs with png into the host
 * activity's files directory and binds them through a RecyclerView. It then reads the loaded
 * bitmaps with pixel, which polls until each image view has a drawable. The tests share no state
 * except the Robolectric main looper, which several of them idle to run posted work.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.video.ui.adapter.ImageAdapter;
import chart.view.base.Holder;
import chart.view.base.IntAnimatorUpdateListener;
import video.lyrical.tiktok.videostatus.statusmaker.mediapicker.GalleryActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ImageJsonData;

/** The gallery screen, the template images list that opens it, and the chart animator. */
@RunWith(RobolectricTestRunner.class)
public class GalleryImagesTest {

    /** The gallery shows its title and a banner, and the close button finishes it. */
    @Test
    public void galleryShowsTitleAndBannerAndCloses() {
        GalleryActivity gallery = openGallery("Image 2");
        // openGallery passes "Image 2" as the title extra, and the toolbar title must echo it
        // exactly.
        assertEquals("Image 2", ((TextView) gallery.findViewById(R.id.tb_title)).getText().toString());
        ViewGroup banner = gallery.findViewById(R.id.banner_container);
        // Exactly one child is expected in the banner container, and it must be an AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The close button finishes the activity directly, so isFinishing is true without idling
        // the looper.
        gallery.findViewById(R.id.tb_close).performClick();
        assertTrue(gallery.isFinishing());
    }

    /** Back first hides the detail overlay and removes its fragment; the next back finishes. */
    @Test
    public void backClosesDetailFirst() {
        GalleryActivity gallery = openGallery("Gallery");
        View detail = gallery.findViewById(R.id.fl_fragment_detail);
        // Visibility is forced here so the test does not rely on how the detail panel is normally
        // opened.
        detail.setVisibility(View.VISIBLE);
        // commitNow attaches the fragment synchronously, so it is present in the container before
        // back is pressed.
        gallery.getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_detail, new Fragment()).commitNow();
        gallery.onBackPressed();
        // Idling runs the fragment removal that back posts, so the checks below see its result.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.getVisibility());
        assertNull(gallery.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_detail));
        // After the first back the activity must still be alive; only the second back, with the
        // overlay gone, finishes it.
        assertFalse(gallery.isFinishing());
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    /** A row shows the original with the plus icon until a replacement is chosen; a click opens the gallery titled by row number. */
    @Test
    public void imageRowsBindAndOpenGallery() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two 8x8 PNGs, one red and one blue, give pixels that tell which path each row loaded.
        String red = png(host, "red.png", Color.RED), blue = png(host, "blue.png", Color.BLUE);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The first item has no replacement (null second argument), and the second replaces red
        // with blue. Wrapping in ArrayList gives a list that, unlike Arrays.asList, can grow or
        // shrink.
        list.setAdapter(new ImageAdapter(host, new ArrayList<>(Arrays.asList(
                new ImageJsonData(red, null), new ImageJsonData(red, blue)))));
        host.setContentView(list);
        // Idling runs the layout pass, so getChildAt returns bound rows.
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.getChildAt(0), second = list.getChildAt(1);
        // The plus icon stays visible on the row without a replacement and is hidden on the row
        // that has one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_plus).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.iv_plus).getVisibility());
        // Red on the first row shows that the original path is displayed; blue on the second shows
        // that the replacement wins over the original.
        assertEquals(Color.RED, pixel(first.findViewById(R.id.iv_video_image)));
        assertEquals(Color.BLUE, pixel(second.findViewById(R.id.iv_video_image)));
        // The second row is position 1, and the gallery it opens is titled "Image 2", which is the
        // position plus one.
        second.findViewById(R.id.cv_parent_layout).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Image 2", started.getStringExtra("title"));
    }

    /** Mode 0 and mode 1 write an Int animator's value into the primary and secondary value; other modes throw. */
    @Test
    public void animatorWritesHolderParams() {
        Holder holder = new Holder();
        ValueAnimator primary = ValueAnimator.ofInt(0, 20), secondary = ValueAnimator.ofInt(0, 75);
        // Mode 0 writes into primaryAnimatedValue and mode 1 into secondaryAnimatedValue of the
        // same Holder.
        primary.addUpdateListener(new IntAnimatorUpdateListener(0, holder));
        secondary.addUpdateListener(new IntAnimatorUpdateListener(1, holder));
        // setCurrentFraction(1f) calls the update listeners at once with the end values, 20 and
        // 75, without running the animation clock.
        primary.setCurrentFraction(1f);
        secondary.setCurrentFraction(1f);
        assertEquals(20, holder.params.primaryAnimatedValue);
        assertEquals(75, holder.params.secondaryAnimatedValue);
        // Any mode other than 0 or 1 is expected to fail with NullPointerException on its first
        // update.
        assertThrows(NullPointerException.class, () -> new IntAnimatorUpdateListener(2, holder).onAnimationUpdate(primary));
    }

    /**
     * Runs the gallery through create, start and resume with the given "title" extra.
     */
    private static GalleryActivity openGallery(String title) {
        return Robolectric.buildActivity(GalleryActivity.class, new Intent().putExtra("title", title)).setup().get();
    }

    /**
     * Writes an 8x8 bitmap filled with one colour as a quality-100 PNG into the context's files
     * directory and returns its path. A file with the same name is overwritten.
     */
    private static String png(Activity context, String name, int color) throws Exception {
        File file = new File(context.getFilesDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Image loading may finish asynchronously, so this loop alternates between idling the main
     * looper and sleeping 20 ms until a drawable appears. It fails with "timed out" after 20 s.
     */
    private static int pixel(ImageView view) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (view.getDrawable() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
        // The cast expects the loader to set a BitmapDrawable; because the fill is uniform, pixel
        // (0,0) stands for the whole image.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
