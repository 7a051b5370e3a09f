/*
 * Home screen of a video status maker: two cards open other screens, a navigation drawer offers
 * rate, feedback and share actions, and several ad surfaces load only when the matching AppPrefs
 * setting returns the string "yes". onCreate wires the views, builds an adaptive banner, fills a
 * four-entry promo list that adRotator cycles through every two seconds, prepares the exit bottom
 * sheet and queries the Play in-app update manager. onResume reloads the interstitial and both
 * native ads each time the screen returns. onBackPressed shows the exit sheet, and dismissing it
 * reloads the exit native ad. Update flow results return through onActivityResult under request
 * code 151.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.gms.tasks.TaskExecutors;

import dev.yuganshtyagi.smileyrating.SmileyRatingView;

import java.util.ArrayList;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import app.ads.listeners.InterstitialAdListener;
import app.ads.listeners.StartAdFailListener;
import app.ads.listeners.StartAdListener;
import video.lyrical.tiktok.videostatus.statusmaker.listener.ActivityListener;
import app.model.MediaItem;
import app.prefs.AppPrefs;
import app.ui.sheet.HiddenBottomSheetDialog;

/**
 * Acts as the click listener for the three drawer rows and as the ActivityListener stored in the
 * static instance field, which the rating dialog uses to reach showFeedbackSheet.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener, ActivityListener {

    /**
     * Created in code rather than taken from the layout, then placed into bannerContainer when
     * banners are enabled.
     */
    public AdView bannerAdView;
    /**
     * Stays null until onResume creates it under the "yes" interstitial setting, so both card
     * handlers test for null before showing it.
     */
    public InterstitialAd interstitialAd;
    /**
     * Home-screen native ad. It is destroyed before each replacement load and again in onDestroy,
     * so at most one is held at a time.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Exit-sheet native ad, released on the same pattern as nativeAd by loadNativeAd and
     * onDestroy.
     */
    public UnifiedNativeAd exitNativeAd;
    public FrameLayout nativeAdContainer;
    public TextView rateText;
    /**
     * Last value reported by the rating bar. It starts at 0, which the submit button treats as no
     * rating given.
     */
    public float rating;

    public MaterialCardView myVideoCard, createVideoCard;
    public ConstraintLayout navRateUs, navFeedback, navShareApp;
    public ImageView adsImage;
    public TextView adsName;
    /**
     * URL of the promo item most recently shown by adRotator; openAdUrl reads it when the drawer
     * promo is clicked.
     */
    public String adUrl;
    public HiddenBottomSheetDialog feedbackSheet;
    public RelativeLayout bannerContainer;
    public TextView laterButton, submitButton;
    public AppUpdateManager reviewManager;
    public SmileyRatingView smileyView;
    public AppCompatRatingBar ratingBar;
    public DrawerLayout drawerLayout;
    public LinearLayout drawerAds;
    public Toolbar toolbar;
    public ArrayList<MediaItem> adItems;
    /**
     * Index of the next promo to display; adRotator wraps it back to 0 after the last item.
     */
    public int adIndex = 0;
    public Handler handler = new Handler();
    /**
     * When true, the rating dialog's later button also resets the "counts" preference and closes
     * the activity; opening the dialog from the drawer sets it to false.
     */
    public boolean finishOnDismiss;
    /**
     * Shows one promo item per tick and always reposts itself, so it runs until onDestroy removes
     * it. With four items the index goes 0, 1, 2, 3; after index 3 is shown it becomes 4, equals
     * the size and resets to 0.
     */
    public Runnable adRotator = new Runnable() {
        @Override
        public void run() {
            // An empty list skips the display step but still reaches the repost below.
            if (adItems.size() != 0) {

                Glide.with(StartActivity.this).load(adItems.get(adIndex).icon).into(adsImage);

                adsName.setText(adItems.get(adIndex).name);
                adUrl = adItems.get(adIndex).url;

                Animation animation = AnimationUtils.loadAnimation(StartActivity.this, R.anim.shake);
                drawerAds.startAnimation(animation);
                // The click target is re-bound each tick. openAdUrl reads adUrl when clicked, so a
                // click opens whichever item is currently shown.
                drawerAds.setOnClickListener(view -> openAdUrl(view));

                adIndex++;
                if (adIndex == adItems.size()) {
                    adIndex = 0;
                }
            }
            // Schedules the next tick two seconds later; the first tick is scheduled from
            // onCreate.
            handler.postDelayed(this, 2000);
        }
    };
    /**
     * The exit sheet and its views are built once in onCreate and reused on every back press.
     */
    public BottomSheetDialog exitDialog;
    public FrameLayout exitAdFrame;
    public View exitDialogView;
    /**
     * Static reference to the live activity. It is set in onCreate and cleared in onDestroy only
     * if it still points at that activity.
     */
    public static ActivityListener instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Runtime permission requests exist only from API 23, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= 23) {
            // A result of 0 means PERMISSION_GRANTED, so the request runs only when read access to
            // external storage is not granted. It uses request code 10.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10);
            }
        }
        // Despite the field name, this is the Play in-app update manager; checkForUpdate and
        // onUpdateState use it.
        reviewManager = AppUpdateManagerFactory.create(this);
        createVideoCard = findViewById(R.id.btn_create_video);
        myVideoCard = findViewById(R.id.btn_my_video);
        myVideoCard = findViewById(R.id.btn_my_video);
        toolbar = findViewById(R.id.toolbar);
        bannerContainer = findViewById(R.id.banner_container);
        adsImage = findViewById(R.id.adsimg);
        adsName = findViewById(R.id.adsname);
        drawerAds = findViewById(R.id.drawerads);

        drawerLayout = findViewById(R.id.drawerLayout);
        navRateUs = findViewById(R.id.nav_rateUs);
        navFeedback = findViewById(R.id.nav_feedback);
        navShareApp = findViewById(R.id.nav_shareApp);
        nativeAdContainer = findViewById(R.id.frameLayout);

        bannerAdView = new AdView(StartActivity.this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The adaptive banner needs a width in dp: pixels divided by density. For example, 1080 px
        // at density 2.625 gives 411.4, which is cast down to 411.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StartActivity.this, (int) (outMetrics.widthPixels / outMetrics.density));
        bannerAdView.setAdSize(adSize);
        // The returned instance is discarded. The call only needs to run before the static
        // AppPrefs.nativeStatus is read on the next line.
        AppPrefs.getInstance(StartActivity.this);
        // The banner unit id is taken from the static field AppPrefs.nativeStatus.
        bannerAdView.setAdUnitId(AppPrefs.nativeStatus);
        navRateUs.setOnClickListener(this);
        navFeedback.setOnClickListener(StartActivity.this);
        navShareApp.setOnClickListener(StartActivity.this);

        // The banner loads only when the setting is "yes"; otherwise bannerContainer keeps its
        // layout content.
        if (AppPrefs.getInstance(StartActivity.this).getBannerSetting()
                .equals("yes")) {
            AdRequest adBannerRequest = new AdRequest.Builder()
                    .build();
            bannerAdView.setAdListener(new StartAdListener(StartActivity.this));
            bannerAdView.loadAd(adBannerRequest);

            // Clearing the container first leaves the banner as its only child.
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }

        // Fixed list of four promo entries, each holding a drawable icon, a display name and a
        // store URL for adRotator.
        adItems = new ArrayList<>();
        MediaItem item = new MediaItem();
        item.icon = R.drawable.video_downloader_icon;
        item.name = "All Video Downloader";
        item.url = "https://play.google.com/store/apps/details?id=all.hd.downloader.videodownloader";
        adItems.add(item);

        item = new MediaItem();
        item.icon = R.drawable.best_photo_editor_icon;
        item.name = "Best Photo Editor";
        item.url = "https://play.google.com/store/apps/details?id=photoeditor.pro.picsart.collegemaker";
        adItems.add(item);

        item = new MediaItem();
        item.icon = R.drawable.sort_ball_icon;
        item.name = "Sort Ball Puzzle";
        item.url = "https://play.google.com/store/apps/details?id=com.sort.ball.puzzle";
        adItems.add(item);

        item = new MediaItem();
        item.icon = R.drawable.free_vpn_icon;
        item.name = "Free VPN Hub";
        item.url = "https://play.google.com/store/apps/details?id=free.smart.vpn.vpnhubfree";
        adItems.add(item);

        // The first promo appears after one second; later ones follow every two seconds.
        handler.postDelayed(adRotator, 1000);

        instance = this;

        LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
        // Inflated without a parent, so its root layout params are not applied until the dialog
        // sets it as content.
        exitDialogView = inflater.inflate(R.layout.app_exit_dialog, null);
        exitAdFrame = exitDialogView.findViewById(R.id.adFrame);

        exitDialog = new BottomSheetDialog(StartActivity.this, R.style.BottomSheetDialogTheme);
        // Window features must be requested before content is set, hence this call precedes
        // setContentView.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(exitDialogView);
        // Starts an asynchronous update query; the answer arrives later in onUpdateState on the
        // main thread.
        checkForUpdate();
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::openDrawer);
        myVideoCard.setOnClickListener(this::openMyVideos);
        createVideoCard.setOnClickListener(this::openCreateVideo);
    }

    /**
     * Bound to the toolbar navigation icon in onCreate; opens the start drawer with animation.
     */
    public void openDrawer(View view) {
        // Throws IllegalArgumentException when no drawer has the start gravity
        drawerLayout.openDrawer(Gravity.START, true);
    }

    /**
     * The new screen is launched first and the interstitial, if already loaded, is shown after it.
     * When no ad is ready, navigation still happens.
     */
    public void openMyVideos(View view) {
        startActivity(new Intent(StartActivity.this, MyVideosActivity.class));
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Same flow as openMyVideos, but for the video creation screen.
     */
    public void openCreateVideo(View view) {
        startActivity(new Intent(StartActivity.this, MainActivityVideo.class));
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * With finishOnDismiss set, it resets the "counts" preference to 0, dismisses the dialog and
     * finishes the activity; otherwise it only dismisses the dialog.
     */
    public void onRatingDismiss(AlertDialog alertDialog, View view) {
        if (finishOnDismiss) {

            // As with the banner unit id, getInstance runs before the static prefs field is read.
            AppPrefs.getInstance(StartActivity.this);
            AppPrefs.prefs.edit().putInt("counts", 0).apply();
            alertDialog.dismiss();
            finish();
        } else
            alertDialog.dismiss();
    }


    @Override
    public void onClick(final View v) {
        // Only the three drawer row ids are handled; any other view id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.nav_rateUs:

                drawerLayout.closeDrawer(Gravity.START);

                AppPrefs.getInstance(StartActivity.this);
                // The rating dialog opens only while "is_rated" is false or absent; after that,
                // the drawer row only shows a toast.
                if (!AppPrefs.prefs.getBoolean("is_rated", false)) {

                    finishOnDismiss = false;

                    LayoutInflater inflaterRating = LayoutInflater.from(StartActivity.this);

                    View root = inflaterRating.inflate(R.layout.best_rating_dialog, null);
                    rateText = root.findViewById(R.id.rate_text);
                    smileyView = root.findViewById(R.id.smiley_view);
                    ratingBar = root.findViewById(R.id.ratingBar);

                    submitButton = root.findViewById(R.id.tv_submit);
                    laterButton = root.findViewById(R.id.tv_later);

                    AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                    // Not cancelable, so back or an outside touch cannot close it; the user must
                    // submit or choose later.
                    builder.setCancelable(false);
                    builder.setView(root);
                    AlertDialog alertDialog = builder.create();

                    alertDialog.show();

                    rateText.setText(StartActivity.this.getResources().getString(R.string.rating_desc));

                    ratingBar.setOnRatingBarChangeListener((ratingBar1, rating1, fromUser) -> {
                        // Ratings up to 4.5 pass to the smiley unchanged, and higher ones lose
                        // one: 3 stays 3, 4.5 stays 4.5, 5 becomes 4.
                        smileyView.setSmiley(rating1 <= 4.5 ? rating1 : rating1 - 1);
                        rating = rating1;
                    });

                    submitButton.setOnClickListener(view1 -> {
                        // Three outcomes by rating. At 4 or more, the app is marked rated and its
                        // store page opens for this package. Above 0 but below 4, for example 3,
                        // the feedback sheet opens. At 0, a toast asks for a rating.
                        if (rating >= 4f) {
                            AppPrefs.getInstance(StartActivity.this).setRated(true);
                            alertDialog.dismiss();
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                        } else if (rating > 0) {
                            alertDialog.dismiss();
                            ((StartActivity) instance).showFeedbackSheet();
                        } else {
                            Toast.makeText(StartActivity.this, "Ratings can't be empty!", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Routes through onRatingDismiss, which here only dismisses because
                    // finishOnDismiss was just set to false.
                    laterButton.setOnClickListener(v1 -> onRatingDismiss(alertDialog, v1));

                } else {
                    // Already rated: it shows a toast and writes the rated flag again.
                    Toast.makeText(StartActivity.this, "You've rated us already!", Toast.LENGTH_SHORT).show();
                    AppPrefs.getInstance(StartActivity.this).setRated(true);
                }

                break;

            case R.id.nav_feedback:

                drawerLayout.closeDrawer(Gravity.START);
                // Same feedback sheet as a low rating opens.
                showFeedbackSheet();


                break;

            case R.id.nav_shareApp:

                drawerLayout.closeDrawer(Gravity.START);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The package name fills a format argument in the share_app_desc string resource.
                String shareText = getResources().getString(R.string.share_app_desc, getPackageName());
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(Intent.createChooser(shareIntent, "Share app"));

                break;
        }
    }

    /**
     * Builds a fresh sheet on every call and stores it in feedbackSheet. The close icon dismisses
     * whatever feedbackSheet holds when it is tapped.
     */
    public void showFeedbackSheet() {

        HiddenBottomSheetDialog bottomSheetDialog = new HiddenBottomSheetDialog();
        bottomSheetDialog.fragmentManager = getSupportFragmentManager();
        LayoutInflater inflater = LayoutInflater.from(StartActivity.this);
        View sheetView = inflater.inflate(R.layout.bottom_sheet_feedback, null);
        bottomSheetDialog.contentView = sheetView;
        feedbackSheet = bottomSheetDialog;

        View view;
        view = sheetView;

        EditText editMail = view.findViewById(R.id.editMail);
        EditText editFeedback = view.findViewById(R.id.editFeedback);
        ImageView icClose = view.findViewById(R.id.ic_close);
        Button feedbackBtn = view.findViewById(R.id.SendEmail);

        feedbackBtn.setOnClickListener(v -> {

            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
            // recipient comes from AppPrefs.supportEmail.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppPrefs.supportEmail});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, StartActivity.this.getResources().getString(R.string.app_name));
            // The body puts the typed email on one line and the typed description on the next,
            // each behind its label.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Email : " + editMail.getText().toString() + "\nDescription : " + editFeedback.getText().toString());

            try {
                // The rated flag is written before the chooser starts, so it stays set even when
                // no mail app is found.
                AppPrefs.getInstance(StartActivity.this).setRated(true);
                startActivity(Intent.createChooser(emailIntent, "Send Mail"));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(StartActivity.this, getResources().getString(R.string.no_mail_found), Toast.LENGTH_SHORT).show();
            }
        });

        icClose.setOnClickListener(v -> feedbackSheet.dismiss());
        // Shown through the fragment manager assigned above, using the sheet's own tag.
        feedbackSheet.show(feedbackSheet.fragmentManager, feedbackSheet.getTag());
    }

    @Override
    public void onBackPressed() {
        // Handlers are re-bound on each back press. The exit button finishes the activity and then
        // ends the process with System.exit(0).
        View exit = exitDialog.findViewById(R.id.btn_exit);
        exit.setOnClickListener(v -> {
            exitDialog.dismiss();
            finish();
            System.exit(0);
        });
        // After any dismissal, a new exit native ad is requested, so the next back press can show
        // fresh content.
        exitDialog.setOnDismissListener(dialog -> {
            if (AppPrefs.getInstance(StartActivity.this).getNativeSetting().equals("yes")) {
                loadNativeAd(exitAdFrame);
            }
        });
        exitDialog.show();
    }

    /**
     * Replaces the content of frameLayout with a new native ad. The previous exit ad is destroyed
     * first. The unit id comes from AppPrefs.openAppStatus. On a failed load, the frame keeps what
     * it already shows.
     */
    public void loadNativeAd(FrameLayout frameLayout) {

        if (exitNativeAd != null) {
            exitNativeAd.destroy();
        }

        AppPrefs.getInstance(StartActivity.this);
        // getInstance runs on the line above, before the static AppPrefs.openAppStatus field is
        // read here.
        AdLoader.Builder exitBuilder = new AdLoader.Builder(StartActivity.this, AppPrefs.openAppStatus);
        exitBuilder.forUnifiedNativeAd(unifiedNativeAd -> {

            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.admob_native_home, null);
            // Kept so the next call or onDestroy can destroy it.
            exitNativeAd = unifiedNativeAd;
            populateNativeAd(unifiedNativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        });
        // The failure callback is empty, so a failed load changes nothing on screen.
        exitBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();
        exitBuilder.withNativeAdOptions(adOptions);
        AdLoader adLoader = exitBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 151:
                if (resultCode != RESULT_OK) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this, R.style.Widget_Alert_DialogTheme);

                    builder.setCancelable(false)
                            .setTitle("Try again!")
                            .setMessage("Update failed\nDo you want to try again?")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                // Retry runs the whole availability check again, not just the
                                // flow.
                                checkForUpdate();
                                dialog.dismiss();
                            })
                            .setNegativeButton("Cancel", (dialog, which) -> {

                                dialog.dismiss();
                                // The snackbar uses a custom 3000 ms duration and is anchored on
                                // the drawer layout.
                                final Snackbar snackbar = Snackbar.make(findViewById(R.id.drawerLayout), "You can still update this app from Playstore.", 3000);
                                snackbar.setAction("Ok", v -> onOkSnackbarClick(snackbar, v));
                                snackbar.show();

                            })
                            .setNeutralButton("Later", (dialog, which) -> {

                                dialog.dismiss();
                                final Snackbar snackbar = Snackbar.make(findViewById(R.id.drawerLayout), "As you wish!", 3000);
                                snackbar.setAction(":)", v -> onYouWishSnackbarClick(snackbar, v));
                                snackbar.show();

                            })
                            .create()
                            .show();

                } else {

                    final Snackbar snackbar = Snackbar.make(findViewById(R.id.drawerLayout), "App updated successfully!", 3000);
                    snackbar.setAction("👍", v -> onThumbsUpSnackbarClick(snackbar, v));
                    snackbar.show();

                }
                break;
        }
    }

    /**
     * Asks the Play update service for update info; onUpdateState receives it on the main thread
     * only on success.
     */
    public final void checkForUpdate() {
        reviewManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, this::onUpdateState);
    }

    public void onUpdateState(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == 2 /* UpdateAvailability.UPDATE_AVAILABLE */
                && updateInfo.isUpdateTypeAllowed(0 /* AppUpdateType.FLEXIBLE */)) {
            try {
                // The update type is 0, matching the flexible check above. Once the flexible
                // download ends, the update is installed. Failures to start the flow are logged
                // and otherwise ignored.
                reviewManager.registerListener(state -> {
                    if (state.installStatus() == 11 /* InstallStatus.DOWNLOADED */) {
                        reviewManager.completeUpdate();
                    }
                });
                // Request code 151 sends the flow's result to onActivityResult, which offers a
                // retry when it is not OK.
                reviewManager.startUpdateFlowForResult(updateInfo, 0, this, 151);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the current promo URL as a view intent in a new task. Any exception, such as no app
     * able to handle it, is printed and otherwise ignored.
     */
    public void openAdUrl(View view) {
        try {

            Uri uri = Uri.parse(adUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppPrefs.getInstance(StartActivity.this).getInterstitialSetting()
                .equals("yes")) {
            interstitialAd = new InterstitialAd(StartActivity.this);
            AppPrefs.getInstance(StartActivity.this);
            // getInstance on the line above runs before the static interstitial unit id is read.
            interstitialAd.setAdUnitId(AppPrefs.interstitialStatus);
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            interstitialAd.setAdListener(new InterstitialAdListener(StartActivity.this));
        }

        if (AppPrefs.getInstance(StartActivity.this).getNativeSetting().equals("yes")) {
            // The previous home ad is destroyed before a new load replaces it.
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            AppPrefs.getInstance(StartActivity.this);
            AdLoader.Builder builder = new AdLoader.Builder(StartActivity.this, AppPrefs.openAppStatus);
            builder.forUnifiedNativeAd(unifiedNativeAd -> {

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native_home, null);
                nativeAd = unifiedNativeAd;
                populateNativeAd(unifiedNativeAd, adView);
                // The container is made visible only once an ad has loaded and been bound.
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            });
            builder.withAdListener(new StartAdFailListener(StartActivity.this));
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        // Preloads the exit ad so the sheet already has content when back is first pressed.
        if (AppPrefs.getInstance(StartActivity.this).getNativeSetting().equals("yes")) {
            loadNativeAd(exitAdFrame);
        }
    }

    /**
     * Registers each asset view by id, fills the ones the ad supplies, then attaches the ad. A
     * missing body, call to action or advertiser is made INVISIBLE and keeps its space, while a
     * missing icon is made GONE and collapses. The headline is always set.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.txt_callToAction));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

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

        // Attaching the ad last lets the SDK see every asset view registered above.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        // Stops the promo loop; otherwise the handler would keep reposting after the activity is
        // gone.
        handler.removeCallbacks(adRotator);
        // Clears the static reference only when it still points here, so a newer activity's
        // reference survives.
        if (instance == this) {
            instance = null;
        }

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (exitNativeAd != null) {
            exitNativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Snackbar action handler for the cancelled-update message; it only dismisses the snackbar.
     */
    public static void onOkSnackbarClick(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * Snackbar action handler for the update-later message; it only dismisses the snackbar.
     */
    public static void onYouWishSnackbarClick(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }

    /**
     * Snackbar action handler for the update-success message; it only dismisses the snackbar.
     */
    public static void onThumbsUpSnackbarClick(Snackbar snackbar, View v) {
        snackbar.dismiss();
    }
}
