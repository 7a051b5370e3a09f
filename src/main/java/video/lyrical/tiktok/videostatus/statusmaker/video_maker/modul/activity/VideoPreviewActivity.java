/*
 * Plays a saved video from the "filePath" extra, looping. It can show a banner chosen by the
 * AppPrefs banner setting. The player follows the visible lifecycle: it is built in onStart and
 * released in onStop, so it exists only while the screen is shown.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.listeners.VideoPreviewAdListener;
import app.ads.listeners.VideoPreviewPlayerListener;
import app.prefs.AppPrefs;
import video.lyrical.tiktok.videostatus.statusmaker.R;

/**
 * Plays the saved video at "filePath", with a banner below it.
 */
public class VideoPreviewActivity extends AppCompatActivity {

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        toolbar = findViewById(R.id.toolbar);
        playerView = findViewById(R.id.exo_player_video_detail);
        progressBar = findViewById(R.id.progressBar_exoplayer);
        bannerContainer = findViewById(R.id.banner_container);
        setSupportActionBar(toolbar);
        // The toolbar's back arrow simply finishes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        // This is a plain absolute path. It is turned into a Uri only when the player is prepared
        // in onStart.
        filePath = getIntent().getStringExtra("filePath");

        AppPrefs.getInstance(this);
        if (AppPrefs.getInstance(this).getBannerSetting().equals("yes")) {
            bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360));
            // As on PlayVideoActivity, the banner's unit id is read from AppPrefs.nativeStatus.
            bannerAdView.setAdUnitId(AppPrefs.nativeStatus);
            bannerAdView.setAdListener(new VideoPreviewAdListener(this));
            bannerAdView.loadAd(new AdRequest.Builder().build());
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh player is made on each start, because onStop released the previous one.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT, new AdaptiveTrackSelection.Factory()));
        playerView.setPlayer(player);
        // A path with no scheme parses to a Uri without one. ExoPlayer's default data source reads
        // such a Uri as a local file.
        player.prepare(new ExtractorMediaSource(Uri.parse(filePath), new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null));
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Unlike PlayVideoActivity, player events go to a separate listener class that holds this
        // activity.
        player.addListener(new VideoPreviewPlayerListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing in onStop means the video never keeps playing or decoding while the screen is
        // hidden.
        player.release();
    }
}
