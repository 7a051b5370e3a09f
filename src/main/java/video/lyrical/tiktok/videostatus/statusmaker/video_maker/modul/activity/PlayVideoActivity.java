/*
 * Shows one template before it is used. The template arrives as Gson JSON in the "video_object"
 * extra. onCreate builds the banner and native ads according to the AppPrefs yes/no settings. It
 * then starts a download of the template video into app storage and wires the action button to
 * VideoMakingActivity. onStart and onStop create and release the player on every visible cycle.
 * The player streams the template's URL while the download runs alongside it. showNativeAd is
 * static, so VideoMakingActivity reuses it to show its own native ad the same way.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import downloader.Downloader;

import java.io.File;

import app.ads.listeners.PlayVideoAdFailListener;
import app.ads.listeners.PlayVideoAdListener;
import app.ads.listeners.PlayVideoEnableCallback;
import app.ads.listeners.PlayVideoHolder;
import app.prefs.AppPrefs;
import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;

/**
 * Plays the chosen template ("video_object") and downloads its video; the action button, enabled
 * once the download ends, moves on to VideoMakingActivity with the downloaded file.
 */
public class PlayVideoActivity extends AppCompatActivity {

    /**
     * The player is rebuilt in each onStart and released in each onStop. It is only valid while
     * the screen is visible.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public MaterialButton actionButton;
    public Toolbar toolbar;
    public ModelVideoList videoObject;
    /**
     * The download target is files/templates/<last URL path segment>. For example, a URL ending in
     * /clips/love.mp4 gives files/templates/love.mp4. The same path is passed on as "filePath".
     */
    public File videoFile;
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;
    public FrameLayout adFrame;
    /**
     * This holds the loaded native ad so that onDestroy can destroy it. It stays null if the
     * native setting is off or no ad arrives.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        toolbar = findViewById(R.id.toolbar);
        playerView = findViewById(R.id.exo_player_video_detail);
        progressBar = findViewById(R.id.progressBar_exoplayer);
        actionButton = findViewById(R.id.btn_action);
        bannerContainer = findViewById(R.id.banner_container);
        adFrame = findViewById(R.id.adFrame);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);

        // The first getInstance call creates the shared prefs with this context. The later static
        // reads of AppPrefs fields depend on that.
        AppPrefs.getInstance(this);
        if (AppPrefs.getInstance(this).getBannerSetting().equals("yes")) {
            bannerAdView = new AdView(this);
            // This is an adaptive anchored banner sized for a 360 dp width in the current
            // orientation.
            bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360));
            // The banner's unit id is taken from AppPrefs.nativeStatus. AppStartTest pins that
            // field to the banner unit value from remote config.
            bannerAdView.setAdUnitId(AppPrefs.nativeStatus);
            bannerAdView.setAdListener(new PlayVideoAdListener(this));
            bannerAdView.loadAd(new AdRequest.Builder().build());
            // The container is cleared first, so only this one banner view is inside it.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }
        if (AppPrefs.getInstance(this).getNativeSetting().equals("yes")) {
            // The native unit comes from AppPrefs.openAppStatus. The lambda stores the ad in
            // nativeAd before showing it, so onDestroy can always reach it.
            new AdLoader.Builder(this, AppPrefs.openAppStatus)
                    .forUnifiedNativeAd(ad -> showNativeAd(this, adFrame, nativeAd = ad))
                    .withAdListener(new PlayVideoAdFailListener(this))
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }

        // The button waits for the download; PlayVideoEnableCallback enables it either way.
        actionButton.setEnabled(false);
        String url = videoObject.getVideoUrl();
        // getFilesDir is app-private storage, so the download needs no storage permission.
        videoFile = new File(new File(getFilesDir(), "templates"), Uri.parse(url).getLastPathSegment());
        Downloader.download(url, videoFile, new PlayVideoHolder(this), new PlayVideoEnableCallback(this));
        // The extras sent here are exactly what VideoMakingActivity reads: the same template JSON,
        // plus the absolute path of the downloaded file.
        actionButton.setOnClickListener(view -> startActivity(new Intent(this, VideoMakingActivity.class)
                .putExtra("video_object", new Gson().toJson(videoObject))
                .putExtra("filePath", videoFile.getAbsolutePath())));
    }

    /**
     * Shows the ad's headline in adFrame; the making screen shows its ad the same way.
     */
    public static void showNativeAd(AppCompatActivity activity, FrameLayout adFrame, UnifiedNativeAd ad) {
        // The view is inflated with no parent. It is attached only when it is added to adFrame
        // below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.admob_native_dialog, null);
        // Only the headline view is registered and filled in; the other asset views are not set.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.setNativeAd(ad);
        // adFrame is made visible only here, once an ad has actually arrived.
        adFrame.setVisibility(View.VISIBLE);
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }

    @Override
    public void onStart() {
        super.onStart();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT, new AdaptiveTrackSelection.Factory()));
        playerView.setPlayer(player);
        // Playback streams from the template's URL, not from videoFile. Playing can therefore
        // start before the download finishes.
        player.prepare(new ExtractorMediaSource(Uri.parse(videoObject.getVideoUrl()), new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null));
        player.setPlayWhenReady(true);
        // REPEAT_MODE_ALL loops the single clip for as long as the screen is shown.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // progress bar is shown only while buffering
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here frees the decoder whenever the screen is hidden. The next onStart builds
        // a new player.
        player.release();
    }

    @Override
    public void onDestroy() {
        // nativeAd is null when no native ad was loaded, so the check avoids calling destroy on
        // nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
