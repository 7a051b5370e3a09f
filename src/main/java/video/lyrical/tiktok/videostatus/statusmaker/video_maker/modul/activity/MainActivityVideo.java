/*
 * Screen that lists video templates by category. onCreate sets up the toolbar, tabs, pager and an
 * adaptive banner, shows a blocking progress dialog, and asks TemplateService for the "popular"
 * category. The response is handed to a VideoCategoriesCallback that receives this activity, and
 * the public fields let that callback reach the dialog and the views. Each onResume builds and
 * loads a new interstitial when the interstitial setting is "yes". Back shows that ad if it has
 * finished loading, then finishes.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import app.ads.listeners.MainInterstitialListener;
import app.ads.listeners.MainVideoAdListener;
import app.ads.listeners.VideoCategoriesCallback;
import app.video.network.ApiClient;
import app.video.network.TemplateService;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListData;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.VideoCategoryData;

public class MainActivityVideo extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public ArrayList<VideoCategoryData> categories = new ArrayList<>();
    public String selectedCategory = "popular";
    public ModelVideoListData videoListData;
    public InterstitialAd interstitialAd;

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    //Banner AdView
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;
    @Override
    public void onBackPressed() {
        // The interstitial is shown only if it has finished loading. The activity finishes either
        // way, and an exception while showing is only logged, so it never blocks leaving.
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
        setContentView(R.layout.activity_main_video);


        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabCat);
        viewPager = findViewById(R.id.viewCat);

        // AdMob Banner Ad
        bannerContainer = findViewById(R.id.banner_container);
        bannerAdView = new AdView(this);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner API takes a width in dp, which is the pixel width divided by
        // density. For example, 1080 px at density 3.0 gives 360 dp, and the int cast truncates
        // any fraction.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);

        AppPrefs.getInstance(this);
        // getInstance is called first for its effect on AppPrefs; the static nativeStatus field
        // then supplies the banner's ad unit ID.
        bannerAdView.setAdUnitId(AppPrefs.nativeStatus);

        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());

        // Admob Banner Ad
        if (AppPrefs.getInstance(this).getBannerSetting().equals("yes")) {
            // This block only runs when the banner setting equals "yes". Otherwise the AdView is
            // never loaded or attached, and the container keeps its layout content.
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.setAdListener(new MainVideoAdListener(MainActivityVideo.this));
            bannerAdView.loadAd(adRequest);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching data...");
        progressDialog.setCancelable(false);
        // The dialog cannot be cancelled, so it stays up until some code holding progressDialog
        // dismisses it.
        progressDialog.show();

        // loadVideos only enqueues the request, so this catch covers failures while building or
        // enqueuing it; results and errors that arrive later go to the callback.
        try {
            loadVideos(selectedCategory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // AdMob Interstitial Ad
        if (AppPrefs.getInstance(this).getInterstitialSetting().equals("yes")) {
            // A new interstitial is created and loaded on every resume and replaces the field, so
            // coming back to this screen starts a fresh load.
            interstitialAd = new InterstitialAd(this);

            AppPrefs.getInstance(this);
            interstitialAd.setAdUnitId(AppPrefs.interstitialStatus);

            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
            interstitialAd.setAdListener(new MainInterstitialListener(this));
        }
    }


    /**
     * The category goes to TemplateService.getTemplates, and the response is handed to a
     * VideoCategoriesCallback bound to this activity.
     */
    public void loadVideos(final String category) {
        // A new service instance is created from ApiClient's client on every call.
        TemplateService templateService = ApiClient.getClient().create(TemplateService.class);
        templateService.getTemplates(category).enqueue(new VideoCategoriesCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
