/*
 * Shows the splash layout and drives two timed steps through one Handler: after 2 seconds it loads
 * an interstitial when the AppPrefs switch is "yes", and after 5 seconds it opens StartActivity,
 * shows the interstitial if it has loaded by then, and finishes.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import app.prefs.AppPrefs;

public class SplashActivity extends AppCompatActivity {

    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Created while the activity is constructed on the main thread, so both posted callbacks run
     * on the UI thread.
     */
    public final Handler handler = new Handler();

    public void loadInterstitialAd() {
        if (AppPrefs.getInstance(SplashActivity.this).getInterstitialSetting().equals("yes")) {
            interstitialAd = new InterstitialAd(SplashActivity.this);
            AppPrefs.getInstance(SplashActivity.this);
            interstitialAd.setAdUnitId(AppPrefs.interstitialStatus);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new SplashAdListener(SplashActivity.this));
        }
    }

    public void goToStartActivity() {
        startActivity(new Intent(SplashActivity.this, StartActivity.class));
        // Any exception from showing the ad is printed and swallowed so that finish still runs.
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
        setContentView(R.layout.splash_activity);

        handler.postDelayed(this::loadInterstitialAd, 2000);
        handler.postDelayed(this::goToStartActivity, 5000);

    }

    @Override
    public void onDestroy() {
        // A splash closed early, e.g. by back, neither loads the ad nor opens StartActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
