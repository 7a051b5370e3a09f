package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Date;

import app.prefs.AppPrefs;
import app.ads.appopen.AppOpenAdCallback;

/**
 * Shows an app open ad when the app comes to the foreground. Lifecycle callbacks track the current
 * activity so show() has a host.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public Activity currentActivity;

    /**
     * Static, so the flag is shared by every instance; onStart shows nothing while it is true.
     */
    public static boolean isShowingAd = false;


    /**
     * Milliseconds since the epoch when appOpenAd was loaded; 0 until the first load.
     */
    public long loadTime = 0;

    public void loadAd() {
        // Do not load an ad if an unused one is still available.
        if (isAdAvailable()) {
            return;
        }

        // On success the callback stores the ad and its load time. A failed load leaves appOpenAd
        // unchanged, so the next onStart calls loadAd again.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        super.onAppOpenAdLoaded(ad);
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAppOpenAdFailedToLoad(loadAdError);
                    }

                };

        AppPrefs.getInstance(currentActivity);
        // A missing key counts as "yes"; only a stored value other than "yes" turns loading off.
        if (AppPrefs.prefs.getString("admob_open_app_video_status_maker", "yes").equals("yes")) {
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(currentActivity, AppPrefs.rewardStatus, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public boolean isAdAvailable() {
        // 14,400,000 ms is 4 × 3,600 × 1,000. An older ad counts as unavailable, and onStart loads
        // a new one.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }


    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Recorded on start as well as resume, so an activity is available before it resumes.
        currentActivity = activity;


    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one.
        currentActivity = null;
    }

    /**
     * Shows the app open ad, or loads one if none can be shown.
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Show the ad (if available) when the app moves to foreground.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);

            // currentActivity is whichever activity was last started or resumed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();

        }
        Log.d("AppOpenManager", "onStart");

    }

}
