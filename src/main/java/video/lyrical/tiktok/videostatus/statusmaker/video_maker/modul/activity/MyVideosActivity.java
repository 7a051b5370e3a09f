/*
 * Lists the user's saved videos. Each onResume rebuilds the list from the .mp4 and .3gp files in a
 * fixed folder under the public Downloads directory, sorted with VideoFileSorter.comparator,
 * reading each file's height and width from its metadata. A non-empty list goes to MyVideosAdapter
 * in a two-column staggered grid, and an empty one shows the start-creating layout. onCreate sets
 * up the toolbar, the banner and interstitial ads (each only when its AppPrefs setting is "yes"),
 * and a button that opens MainActivityVideo and closes this screen.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.prefs.AppPrefs;
import app.video.ui.adapter.MyVideosAdapter;
import app.ads.listeners.MyVideosAdListener;
import app.ads.listeners.MyVideosInterstitialListener;
import app.lyrical.status.maker.core.video.module.util.VideoFileSorter;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.MyCreationVideoData;

public class MyVideosActivity extends AppCompatActivity implements MyVideosAdapter.VideoListener {

    /**
     * Static reference to the most recently created instance; onResume passes it to the adapter.
     * Cleared when that instance is destroyed.
     */
    public static MyVideosActivity currentInstance = null;

    public LinearLayout emptyLayout;
    public TextView startCreatingButton;
    public RecyclerView recyclerView;
    public InterstitialAd interstitialAd;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<MyCreationVideoData> videos = new ArrayList<>();
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;
    public MyVideosAdapter videoAdapter;
    public MediaMetadataRetriever retriever;

    public Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Both exits come through here, because the toolbar's navigation button calls
        // onBackPressed. A loaded interstitial is shown first, and the activity finishes
        // regardless.
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_videos);

        toolbar = findViewById(R.id.toolbar);
        swipeRefresh = findViewById(R.id.swipe_video_list);
        startCreatingButton = findViewById(R.id.btn_start_creating);
        emptyLayout = findViewById(R.id.layout_start_creating);
        progressBar = findViewById(R.id.progress_video_list);
        recyclerView = findViewById(R.id.rv_video_list);

        // AdMob Banner Ad
        bannerContainer = findViewById(R.id.banner_container);
        bannerAdView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to dp; for example, 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);

        AppPrefs.getInstance(this);
        // The banner's ad unit ID comes from the static AppPrefs.nativeStatus, read after
        // getInstance.
        bannerAdView.setAdUnitId(AppPrefs.nativeStatus);

        // AdMob Interstitial Ad
        if (AppPrefs.getInstance(this).getInterstitialSetting().equals("yes")) {
            // The interstitial is created and loaded once, in onCreate, not on every resume.
            interstitialAd = new InterstitialAd(this);
            AppPrefs.getInstance(this);
            interstitialAd.setAdUnitId(AppPrefs.interstitialStatus);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
            interstitialAd.setAdListener(new MyVideosInterstitialListener(MyVideosActivity.this));
        }

        // Admob Banner Ad
        if (AppPrefs.getInstance(this).getBannerSetting().equals("yes")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.setAdListener(new MyVideosAdListener(MyVideosActivity.this));
            bannerAdView.loadAd(adRequest);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }

        // onCreate sets this before the first onResume, which passes currentInstance to the
        // adapter.
        currentInstance = this;

        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "My Videos Screen");
        bundle.putString("full_text", "User's creations list screen opened");

        // Pull-to-refresh is disabled; the list is rebuilt only when the screen resumes.
        swipeRefresh.setEnabled(false);


        startCreatingButton.setOnClickListener(v -> {
            // Finishing after starting the template screen takes this screen off the back stack.
            startActivity(new Intent(this, MainActivityVideo.class));
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is cleared and rebuilt on every resume, so files added or deleted while the
        // screen was away are picked up.
        videos.clear();

        //Get all files from the SaveDirectory
        File root = new File(getSavePath());

        if (!root.exists()) {
            // mkdirs also creates any missing parent directories, unlike the mkdir in getSavePath.
            root.mkdirs();
        }

        // listFiles returns null when the path is not a readable directory, which is why both the
        // sort and the loop check for null.
        File[] list = root.listFiles();
        if (list != null) {
            Arrays.sort(list, VideoFileSorter.comparator);
        }

        if (list != null) {
            if (list.length > 0) {

                for (File f : list) {

                    if (f == null || f.getAbsolutePath() == null || f.getAbsolutePath().isEmpty())
                        continue;

                    try {

                        // The suffix match is case-sensitive, so clip.mp4 is listed but clip.MP4
                        // is not.
                        if (f.getName().endsWith(".mp4") || f.getName().endsWith(".3gp")) {

                            // Each file gets its own retriever, and the previous one is released. A
                            // missing or non-numeric height or width makes parsing throw, and only
                            // that file is skipped.
                            if (retriever != null) {
                                retriever.release();
                            }
                            retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(f.getAbsolutePath());

                            // The constructor receives height as the third argument and width as
                            // the fourth. Either parse throws on missing or non-numeric metadata,
                            // so only that file is skipped.
                            videos.add(new MyCreationVideoData(
                                    f.getName(),
                                    f.getAbsolutePath(),
                                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                                    Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                            ));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After the loop, only the last file's retriever is still held, and it is released
                // here; a failure while releasing is only logged.
                if (retriever != null) {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if ((videos = videos).size() > 0) {

            StaggeredGridLayoutManager stagIconLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(stagIconLayoutManager);
            // currentInstance is the most recently created instance, which can differ from this if
            // another MyVideosActivity was created later; the adapter receives both.
            videoAdapter = new MyVideosAdapter(videos, currentInstance, this);
            recyclerView.setAdapter(videoAdapter);

            // The progress bar is hidden only when at least one video was found.
            progressBar.setVisibility(View.GONE);

        } else {

            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The field is cleared only if it still points to this instance, so destroying an older
        // instance does not wipe a newer one's reference.
        if (currentInstance == this) {
            currentInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the save folder's absolute path with a trailing separator, ready for a file name to
     * be appended. A missing folder is created with mkdir, which creates no parent directories.
     */
    public final String getSavePath() {
        File root = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString()
                + File.separator
                + "Video Lyrical Status Maker");
        if (!root.exists()) {
            root.mkdir();
        }
        return root.getAbsolutePath() + File.separator;
    }


}
