/*
 * Plays one saved video file in an endless loop and lets the user share it through a chooser or
 * delete it after confirming in a dialog. The path arrives as the "videoFilePath" intent extra and
 * serves both as a File for sharing and deleting and as the Uri the player reads. The player
 * follows the visible lifecycle: onStart builds it through preparePlayer, onResume and onPause
 * switch playWhenReady, and onStop releases it. Banner, interstitial and native ads load in
 * onCreate only when the matching AppPrefs setting equals "yes". The single loaded native ad is
 * cached in nativeAd and shown inside the delete dialog's reusable view.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.button.MaterialButton;

import java.io.File;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.ads.listeners.play.InterstitialAdListener;
import app.ads.listeners.PlayMyVideoAdListener;
import app.prefs.AppPrefs;

public class PlayMyVideoActivity extends AppCompatActivity {
        /**
         * Assigned the activity being created in onCreate; nothing in this class clears it.
         */
        public static PlayMyVideoActivity instance;
    public AlertDialog.Builder deleteDialogBuilder;
    /**
     * Stays null unless the interstitial setting is "yes", which is why onBackPressed checks for
     * null before using it.
     */
    public InterstitialAd interstitialAd;
    public ImageView shareButton;


    public AdView bannerAdView;


    public TextView tryAgainButton;


    public LinearLayout tryAgainLayout;


    public Toolbar toolbar;


    public PlayerView playerView;


    /**
     * Replaced by a new instance on every preparePlayer call; onStop, onNewIntent and the retry
     * button release it.
     */
    public SimpleExoPlayer player;

    public ImageView deleteButton;
    /**
     * Taken from the "videoFilePath" extra in onCreate, or in onStart when still null.
     */
    public String videoFilePath;
    /**
     * Holds the latest loaded native ad; loadNativeAd destroys the previous one before replacing
     * it, and onDestroy destroys the last one.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * Inflated once in onCreate and handed to every delete dialog, so its buttons and ad frame are
     * the same objects each time.
     */
    public View savedialogview;

    /**
     * Lives inside savedialogview, so native ads appear only within the delete dialog.
     */
    public FrameLayout nativeAdFrame;

    public RelativeLayout bannerContainer;
    public ProgressBar loadingProgress;

    /**
     * Asks the media scanner to rescan the app's files directory after a delete, so media listings
     * can drop the removed file.
     */
    public void scanMediaFile() {
        MediaScannerConnection.scanFile(this, new String[]{getFilesDir().getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String str, Uri uri) {
                new StringBuilder().append("-> uri=").append(uri);
            }
        });
    }

    /**
     * Deletes the file named by videoFilePath and closes the screen; each successful delete
     * triggers a rescan.
     */
    public void onDeleteConfirmed(View view) {
        File file = new File(videoFilePath);
        if (file.exists()) {
            if (file.delete()) {
                scanMediaFile();
            }
        }

        // A second existence check tries the delete again if the first attempt left the file on
        // disk.
        if (file.exists()){
            if (file.delete()) {
                scanMediaFile();
            }
        }
        // The screen closes whether or not the file was removed.
        finish();
    }

    public void showDeleteDialog(View view) {
        // Pauses playback so the video does not keep running behind the dialog.
        player.setPlayWhenReady(false);
        player.getPlaybackState();

        // Inflates a fresh ad view on each call, so the cached ad can be shown without reusing a
        // view already placed by loadNativeAd.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native_dialog, null);
        TextView txt_save = savedialogview.findViewById(R.id.btn_okay);

        ImageView txt_save_close = savedialogview.findViewById(R.id.btn_cancel);
        TextView txtTitle = savedialogview.findViewById(R.id.txtTitle);
        txtTitle.setText(getResources().getString(R.string.do_you_want_to_delete_this_video));
        // Refills the frame only when an ad has loaded; otherwise the frame keeps its current
        // content.
        if (nativeAd != null && nativeAdFrame != null) {
            populateNativeAdView(nativeAd, adView);
            nativeAdFrame.removeAllViews();
            nativeAdFrame.addView(adView);
        }
        // A new builder is created each time, but it receives the same shared savedialogview.
        deleteDialogBuilder = new AlertDialog.Builder(this, R.style.Widget_Story_DialogTheme).setView(savedialogview);
        // dialog can be cancelled
        deleteDialogBuilder.setCancelable(true);
        final AlertDialog alertDialog = deleteDialogBuilder.create();
        alertDialog.show();
        // Listeners are set again on every show, replacing the ones bound to a previous dialog.
        txt_save.setOnClickListener(this::onDeleteConfirmed);
        txt_save_close.setOnClickListener(view1 -> {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        });
        // After any dismissal, a new native ad is requested so the next dialog can show a fresh
        // one.
        alertDialog.setOnDismissListener(dialog -> {
            if (nativeAdFrame != null) {
                if (AppPrefs.getInstance(PlayMyVideoActivity.this).getNativeSetting().equals("yes")) {
                    loadNativeAd();
                }
            }
            // The view found as container_main is detached from its parent so the shared view can
            // be attached again by the next showDeleteDialog call.
            if (savedialogview.findViewById(R.id.container_main).getParent() != null) {
                ((ViewGroup) savedialogview.findViewById(R.id.container_main).getParent()).removeView(savedialogview.findViewById(R.id.container_main));
            }
        });
    }


    /**
     * Requests one native ad using the unit id stored in AppPrefs openAppStatus; on success it
     * fills a new ad view and places it in nativeAdFrame.
     */
    public void loadNativeAd() {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native_dialog, null);
        String adMobStatus = AppPrefs.getInstance(PlayMyVideoActivity.this).openAppStatus;
        AdLoader adLoader = new AdLoader.Builder(this, adMobStatus)
                .forUnifiedNativeAd(ad -> {
                    // Destroys the ad being replaced, because its reference is overwritten on the
                    // next line.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    nativeAd = ad;
                    populateNativeAdView(ad, adView);
                    // The frame is made visible only once an ad has actually arrived.
                    nativeAdFrame.setVisibility(View.VISIBLE);
                    nativeAdFrame.removeAllViews();
                    nativeAdFrame.addView(adView);
                })
                .withAdListener(new AdListener() {
                    // Load failures are ignored, so the frame keeps whatever it showed before.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        try {
            // Shows the interstitial only if it has finished loading; finish still runs right
            // after, whether or not an ad was shown.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_my_video);
        getWindow().setFlags(1024, 1024);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.tryAgainButton = (TextView) findViewById(R.id.btn_try_again);
        this.playerView = (PlayerView) findViewById(R.id.exo_player_video_detail);
        this.shareButton = (ImageView) findViewById(R.id.ib_share);
        this.deleteButton = (ImageView) findViewById(R.id.ib_delete);
        this.tryAgainLayout = (LinearLayout) findViewById(R.id.layout_try_again);
        this.loadingProgress = (ProgressBar) findViewById(R.id.progressBar_exoplayer);
        // Inflated without a parent, so showDeleteDialog can hand it to an AlertDialog.
        this.savedialogview = LayoutInflater.from(this).inflate(R.layout.save_dialog, null);
        nativeAdFrame = savedialogview.findViewById(R.id.adFrame);

            bannerContainer = (RelativeLayout) findViewById(R.id.banner_container);
            bannerAdView = new AdView(PlayMyVideoActivity.this);

        // Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
        // px at density 3.0 gives 360 dp.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float w = dm.widthPixels;
        float density = dm.density;
        float height = (int) (w / density);

        // Requests an anchored adaptive banner as wide as the screen in its current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) height);

        bannerAdView.setAdSize(adSize);

            bannerAdView.setAdUnitId(AppPrefs.getInstance(PlayMyVideoActivity.this).nativeStatus);


            // The interstitial is created and loaded up front, so it is ready when the user
            // presses back.
            if (AppPrefs.getInstance(PlayMyVideoActivity.this).getInterstitialSetting().equals("yes")) {

                this.interstitialAd = new InterstitialAd(this);
                this.interstitialAd.setAdUnitId(AppPrefs.getInstance(PlayMyVideoActivity.this).interstitialStatus);
                this.interstitialAd.loadAd(new AdRequest.Builder().build());
                this.interstitialAd.setAdListener(new InterstitialAdListener(PlayMyVideoActivity.this));
            }

            // Clears the container before adding the banner, so it holds only this AdView.
            if (AppPrefs.getInstance(PlayMyVideoActivity.this).getBannerSetting().equals("yes")) {
                PlayMyVideoAdListener playMyVideoAdListener = new PlayMyVideoAdListener(PlayMyVideoActivity.this);

                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAdView.setAdListener(playMyVideoAdListener);
                bannerAdView.loadAd(adRequest);
                bannerContainer.removeAllViews();
                bannerContainer.addView(bannerAdView);
            }

            if (AppPrefs.getInstance(PlayMyVideoActivity.this).getNativeSetting().equals("yes")) {
                loadNativeAd();
            }

        // use the toolbar as the action bar
        setSupportActionBar(this.toolbar);
        // Routing the toolbar's navigation through onBackPressed gives it the same
        // interstitial-then-finish behaviour as the back key.
        this.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        instance = this;
        Bundle bundle1 = new Bundle();
        bundle1.putString("screen_name", "Play My Video Screen");
        bundle1.putString("full_text", "Play user's creation screen opened");
        // Without extras the path stays null here, and onStart tries the intent again.
        if (getIntent().getExtras() != null) {
            this.videoFilePath = getIntent().getStringExtra("videoFilePath");
        }
        // Retry hides the error layout, shows the spinner, releases the failed player and builds a
        // new one.
        this.tryAgainButton.setOnClickListener(view -> {
            tryAgainLayout.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
            player.release();
            preparePlayer();
        });
        deleteButton.setOnClickListener(this::showDeleteDialog);

        shareButton.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");

                // The authority string has to match a FileProvider the app declares, or
                // getUriForFile throws and the catch below swallows it.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "video.lyrical.tiktok.videostatus.statusmaker.provider", new File(videoFilePath).getAbsoluteFile()));
                intent.putExtra(Intent.EXTRA_TEXT, "MV Master Video Status Maker..\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // Lets the app that receives the share read the content Uri without storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Your Image!"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing here keeps the playback position; the player itself is released later, in
        // onStop.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart always runs before onResume, so the player built there exists when playback
        // resumes.
        player.setPlayWhenReady(true);
        player.getPlaybackState();
    }

    public void preparePlayer() {
        // Builds a new player on every call; callers release the previous one first, as onStop and
        // the retry button do.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT, new AdaptiveTrackSelection.Factory()));
        playerView.setPlayer(player);
        // A plain file path parses into a Uri with no scheme, which DefaultDataSource reads as a
        // local file; the two nulls are the optional event handler and listener.
        player.prepare(new ExtractorMediaSource(Uri.parse(videoFilePath), new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null));
        player.setPlayWhenReady(true);
        // REPEAT_MODE_ALL restarts the single clip each time it ends, so playback never stops on
        // its own.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // The player starts with its controls hidden; a tap on the view brings them back.
        playerView.hideController();
        // listens for buffering state and connection errors
        player.addListener(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // progress bar is shown only while buffering
                loadingProgress.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
            }

            @Override
            public void onSeekProcessed() {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            @Override
            public void onPlayerError(ExoPlaybackException exoPlaybackException) {
                // Only errors whose message contains "Unable to connect" show the retry layout;
                // any other error leaves the screen unchanged.
                if (exoPlaybackException != null && exoPlaybackException.getMessage() != null && exoPlaybackException.getMessage().contains("Unable to connect")) {
                    playerView.hideController();
                    tryAgainLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Releases the current player when a new intent arrives for this activity.
        player.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the path again only if onCreate left it null, then builds a fresh player, since
        // onStop released the previous one.
        if (this.videoFilePath == null && getIntent().getExtras() != null) {
            this.videoFilePath = getIntent().getStringExtra("videoFilePath");
        }
        preparePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing on stop frees the decoder and file while the screen is not visible.
        player.release();
    }


    // This method populates a {@link UnifiedNativeAdView} object with data from a given
    // {@link UnifiedNativeAd}.
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Asset views are registered before they are filled, so the ad view knows which child
        // shows which asset.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.txt_callToAction));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // INVISIBLE keeps the body's space in the layout when the ad has no body text.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((MaterialButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, so unlike the text assets it takes no space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binds the ad last, after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        // Destroys the cached native ad before the activity goes away, since it is not released
        // anywhere else.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


}
