/*
 * Shows a just-rendered video in a looping ExoPlayer and lets the user either keep it or throw it
 * away. The file path, the file name and a Gson-serialized ModelVideoList arrive as intent extras;
 * onStart builds a player for that path each time it runs and onStop releases it. The export
 * button and the back key both open the same reusable save dialog, and a true or false flag
 * decides whether OK forwards the three values to VideoPreviewActivity or deletes the file on a
 * background task before finishing. Banner, interstitial and native ads load according to switches
 * in AppPrefs, and the native ad is kept in a field so that the dialog can show it.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.io.File;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import app.ads.listeners.PreviewAdListener;
import app.ads.listeners.PreviewPlayerListener;
import app.prefs.AppPrefs;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;

public class PreviewBeforeExportActivity extends AppCompatActivity {

    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    /**
     * Filled from the intent extras in onCreate, or in onStart if still null, and passed on
     * unchanged to VideoPreviewActivity; filePath is also the file deleted on discard.
     */
    public ModelVideoList videoObject;
    public String fileName = "";
    public String filePath = "";
    public MaterialButton exportButton;


    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public RelativeLayout bannerContainer;
    /**
     * Most recently loaded native ad; the previous one is destroyed before it is replaced, and the
     * last one in onDestroy; showExitDialog reuses it.
     */
    public UnifiedNativeAd nativeAd;

    public FrameLayout adFrame;
    /**
     * Inflated once in initViews and reused by every dialog, so its content must be detached from
     * the old dialog on dismiss before the next dialog can take it.
     */
    public View saveDialogView;
    public Toolbar toolbar;
    public AlertDialog.Builder dialogBuilder;



    /**
     * Inflates a fresh native ad view on each call; when an ad loads, the previous ad is
     * destroyed, the new one is stored, and its filled view replaces whatever adFrame inside the
     * save dialog view was showing.
     */
    public void loadNativeAd() {
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native_dialog, null);
        AppPrefs.getInstance(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, AppPrefs.openAppStatus);

        builder.forUnifiedNativeAd(unifiedNativeAd -> {

            // You must call destroy on old ads when you are done with them,
            // otherwise you will have a memory leak.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = unifiedNativeAd;
            populateNativeAdView(unifiedNativeAd, adView);
            adFrame.setVisibility(View.VISIBLE);
            adFrame.removeAllViews();
            adFrame.addView(adView);
        });

        // A failed load is ignored, so adFrame keeps whatever it showed before.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds each asset view by id, then fills it from the ad; a missing body, call to action or
     * advertiser becomes INVISIBLE and keeps its space, while a missing icon becomes GONE.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.txt_callToAction));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((MaterialButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null)
            adView.getIconView().setVisibility(View.GONE);
        else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null)
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, so that the ad is registered with a view whose asset views are already set.
        adView.setNativeAd(nativeAd);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_before_export);

        initViews();
        // Init Ad
        addBanner();


        // Export opens the dialog in save mode; back opens it in discard mode.
        exportButton.setOnClickListener(view1 -> showExitDialog(true));

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view1 -> onBackPressed());
        // When there are no extras, the fields stay as they are here and onStart tries again.
        if (getIntent().getExtras() != null) {
            videoObject = (ModelVideoList) (new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class));
            filePath = getIntent().getStringExtra("filePath");
            fileName = getIntent().getStringExtra("fileName");
        }
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        exportButton = findViewById(R.id.ic_export);
        progressBar = findViewById(R.id.progressBar_exoplayer);
        playerView = findViewById(R.id.exo_player_video_detail);
        bannerContainer = findViewById(R.id.banner_container);
        // Inflated with no parent so it can later be set as the content of an AlertDialog; adFrame
        // is looked up inside it so native ads can be placed before any dialog exists.
        saveDialogView = LayoutInflater.from(this).inflate(R.layout.save_dialog, null);
        adFrame = (FrameLayout) saveDialogView.findViewById(R.id.adFrame);
    }



    private void addBanner() {
        bannerAdView = new AdView(this);
        // Adaptive banner sized to the screen width in dp
        final Display defaultDisplay = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp, e.g. 1080 px wide at density 2.75 gives 392.7, truncated to 392
        // dp.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);
        AppPrefs.getInstance(this);
        // The unit id comes from AppPrefs.nativeStatus and is always set, but the banner is only
        // loaded and attached when the banner switch equals "yes".
        bannerAdView.setAdUnitId(AppPrefs.nativeStatus);

        if (AppPrefs.getInstance(this).getBannerSetting().equals("yes")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.setAdListener(new PreviewAdListener(this));
            bannerAdView.loadAd(adRequest);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses playback; the player itself is released in onStop.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
        player.getPlaybackState();

        // Each resume with the switch on creates a new InterstitialAd that replaces the previous
        // one; showInterstitialAd later shows it only if it has finished loading.
        if (AppPrefs.getInstance(this).getInterstitialSetting().equals("yes")) {
            interstitialAd = new InterstitialAd(this);
            AppPrefs.getInstance(this);
            interstitialAd.setAdUnitId(AppPrefs.interstitialStatus);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new ResumeInterstitialListener(this));
        }
        // The native ad is reloaded on every resume, so the dialog tends to get a fresh ad.
        if (AppPrefs.getInstance(this).getNativeSetting().equals("yes")) {
            loadNativeAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the extras again when onCreate left videoObject null, so the fields are set before
        // filePath is parsed below.
        if (videoObject == null) {
            videoObject = (ModelVideoList) (new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class));
            filePath = getIntent().getStringExtra("filePath");
            fileName = getIntent().getStringExtra("fileName");
        }
        // A new player is built on every onStart and released in onStop. onResume and onPause
        // rely on it, which holds because onStart always runs before them.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(DefaultTrackSelector.Parameters.DEFAULT, new AdaptiveTrackSelection.Factory()));
        playerView.setPlayer(player);
        Uri uri = Uri.parse(filePath);
        // DefaultDataSource reads a URI with no scheme or a file scheme as a local file, so a
        // plain path from the extras plays directly.
        player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MyVideoMakerApplication")), new DefaultExtractorsFactory(), null, null));
        player.setPlayWhenReady(true);
        // Loops the preview indefinitely until the player is paused or released.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.hideController();
        // Listens for player state changes
        player.addListener(new PreviewPlayerListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the player creation in onStart.
        player.release();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        player.release();
    }

    // Asks the media scanner to rescan the app's files directory
    public void scanMediaFiles() {
        MediaScannerConnection.scanFile(this, new String[]{this.getFilesDir().getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        new StringBuilder().append("-> uri=").append(uri);
                    }
                });
    }

    /**
     * A true state titles the dialog for saving and makes OK open VideoPreviewActivity and show a
     * loaded interstitial; false titles it for discarding and makes OK delete filePath through
     * DeleteVideoTask.
     */
    public void showExitDialog(boolean state) {

        final UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native_dialog, null);
        TextView okay = (TextView) saveDialogView.findViewById(R.id.btn_okay);
        ImageView cancel = (ImageView) saveDialogView.findViewById(R.id.btn_cancel);
        TextView title = (TextView) saveDialogView.findViewById(R.id.txtTitle);
        if (state) {
            title.setText(R.string.dialog_save_text);
        } else {
            title.setText(getResources().getString(R.string.dialog_discard_text));
        }

        // Shows the stored native ad in a newly inflated view when one has loaded; otherwise
        // adFrame keeps what loadNativeAd last placed there.
        if (nativeAd != null && adFrame != null) {
            populateNativeAdView(nativeAd, adView);
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
        // A new builder and dialog are made on every call around the same saveDialogView.
        dialogBuilder = new AlertDialog.Builder(this, R.style.Widget_Story_DialogTheme).setView(saveDialogView);
        dialogBuilder.setCancelable(true);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        okay.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (state) {
                // This activity is not finished here, so it stays in the back stack behind the
                // next screen.
                Intent intent = new Intent(PreviewBeforeExportActivity.this, VideoPreviewActivity.class);
                intent.putExtra("filePath", filePath);
                intent.putExtra("fileName", fileName);
                // Re-serialized with Gson, matching the form in which it arrived.
                intent.putExtra("video_object", new Gson().toJson(videoObject));
                startActivity(intent);
                showInterstitialAd();

            } else {
                new DeleteVideoTask().execute(filePath);
            }
        });

        cancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        // Reloads the native ad for the next dialog and detaches container_main from its parent,
        // because Android refuses to add a view that still has a parent, which would break the
        // next setView.
        dialog.setOnDismissListener(dialog12 -> {
            if(adFrame != null && AppPrefs.getInstance(PreviewBeforeExportActivity.this).getNativeSetting().equals("yes"))
            {
                loadNativeAd();
            }
            if(saveDialogView.findViewById(R.id.container_main).getParent() != null) {
                ((ViewGroup) saveDialogView.findViewById(R.id.container_main).getParent())
                        .removeView(saveDialogView.findViewById(R.id.container_main));
            }
        });
    }

    /**
     * Does nothing when no interstitial was created or it has not loaded yet.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * A non-cancelable progress dialog blocks the screen while the file is deleted off the UI
     * thread; afterwards a toast shows on success and the activity finishes whatever the result.
     */
    public class DeleteVideoTask extends AsyncTask<String, Void, Boolean> {
        public ProgressDialog progressDialog = new ProgressDialog(PreviewBeforeExportActivity.this);

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle("Deleting video...");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(String... filePaths) {
            // Only the first path is used.
            File file = new File(filePaths[0]);

            // A file that does not exist passes both checks and counts as success: true is
            // returned and the toast is shown.
            if (file.exists()) {
                // A failed delete returns false, which skips the toast but still finishes the
                // activity.
                if (!file.delete()) {
                    return false;
                }
                scanMediaFiles();
            }
            if (file.exists()) {
                if (!file.delete()) {
                    return null;
                }
                scanMediaFiles();
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (result) {
                Toast.makeText(PreviewBeforeExportActivity.this, "Video discarded", Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it asks first whether to discard the video.
        showExitDialog(false);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
