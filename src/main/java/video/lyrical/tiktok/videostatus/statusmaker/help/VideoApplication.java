/*
 * Sets up the whole process: multidex is installed before anything else, then onCreate starts
 * Mobile Ads and Firebase, fetches Remote Config, and registers one AppOpenManager. When the
 * Remote Config fetch succeeds, the remote ad settings and ad ID strings are copied into AppPrefs,
 * and Mobile Ads is initialized a second time with a value read back from AppPrefs. The fetch
 * finishes asynchronously, after onCreate has returned. Screens that read AppPrefs before the
 * listener runs do not see the fetched values.
 */
package video.lyrical.tiktok.videostatus.statusmaker.help;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.prefs.AppPrefs;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.AppOpenManager;

public class VideoApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing in attachBaseContext, which runs before onCreate, makes classes in secondary
        // dex files loadable by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        initRemoteConfig();
        // One manager is registered two ways. As ActivityLifecycleCallbacks it tracks the current
        // activity, and as a process lifecycle observer it receives ON_START when the app comes to
        // the foreground. Showing an app open ad needs both: the event and an activity to show it
        // in.
        appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    public AppOpenManager appOpenManager;

    public FirebaseRemoteConfig remoteConfig;

    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings =
                new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum fetch interval lets every launch fetch from the server instead of reusing
        // a cached result.
        configSettings.setMinimumFetchIntervalInSeconds(0L);
        remoteConfig.setConfigSettingsAsync(configSettings.build());

        // Defaults from the remote_config XML resource apply until a fetched config is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        // The listener runs later on completion; on failure, only a log line is written and
        // AppPrefs is not touched.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.e("TAG", "Config params updated: " + task.getResult().booleanValue());
                        Log.e("TAG", "fetched successfully");

                        // Each key goes to the setter written beside it, and that pairing is what
                        // the other screens read. For example, adm_banner_video_status_maker is
                        // passed to setNativeStatus, and adm_app_id_video_status_maker is passed
                        // to setBannerStatus.
                        AppPrefs.getInstance(getApplicationContext()).setInterstitialSetting(remoteConfig.getString("admob_interstitial_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setBannerSetting(remoteConfig.getString("admob_banner_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setNativeSetting(remoteConfig.getString("admob_native_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setOpenAppSetting(remoteConfig.getString("admob_open_app_video_status_maker"));

                        AppPrefs.getInstance(getApplicationContext()).setOpenAppStatus(remoteConfig.getString("adm_native_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setInterstitialStatus(remoteConfig.getString("adm_interstitial_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setNativeStatus(remoteConfig.getString("adm_banner_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setRewardStatus(remoteConfig.getString("adm_open_app_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setBannerStatus(remoteConfig.getString("adm_app_id_video_status_maker"));

                        // Initialize ads once the config has been fetched
                        AppPrefs.getInstance(getApplicationContext());
                        // Inside the lambda, this is the VideoApplication, so the SDK is
                        // initialized again, with the value returned by getBannerStatus, which the
                        // setBannerStatus call above was just given.
                        MobileAds.initialize(this, AppPrefs.getBannerStatus());
                    } else {
                        Log.e("TAG", "Fetch failed");
                    }
                });
    }
}
