package video.lyrical.tiktok.videostatus.statusmaker.help;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.prefs.AppPrefs;

import g.f.c.a0.a;
import g.f.c.a0.f_2;
import g.f.c.c;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.AppOpenManager;

/**
 * Runs before any activity in the process, so ads, Firebase and remote config are set up before
 * screens read AppPrefs.
 */
public class VideoApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        c.e(this);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        initRemoteConfig();
        appOpenManager = new AppOpenManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }

    public AppOpenManager appOpenManager;

    public a remoteConfig;

    public final void initRemoteConfig() {
        remoteConfig = a.b();
        f_2.a configSettings =
                new f_2.a();
        configSettings.b(0L);
        remoteConfig.d(configSettings.a());

        remoteConfig.e(R.xml.remote_config);
        remoteConfig.a()
                .addOnCompleteListener(task -> {
                    // AppPrefs is written only on success. After a failed fetch it keeps its
                    // earlier values, and the second MobileAds initialization is skipped.
                    if (task.isSuccessful()) {
                        Log.e("TAG", "Config params updated: " + task.getResult().booleanValue());
                        Log.e("TAG", "fetched successfully");

                        AppPrefs.getInstance(getApplicationContext()).setInterstitialSetting(remoteConfig.c("admob_interstitial_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setBannerSetting(remoteConfig.c("admob_banner_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setNativeSetting(remoteConfig.c("admob_native_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setOpenAppSetting(remoteConfig.c("admob_open_app_video_status_maker"));

                        // Keys and setters do not share names. For example,
                        // adm_app_id_video_status_maker is stored through setBannerStatus, so
                        // readers must go by the setter's name.
                        AppPrefs.getInstance(getApplicationContext()).setOpenAppStatus(remoteConfig.c("adm_native_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setInterstitialStatus(remoteConfig.c("adm_interstitial_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setNativeStatus(remoteConfig.c("adm_banner_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setRewardStatus(remoteConfig.c("adm_open_app_video_status_maker"));
                        AppPrefs.getInstance(getApplicationContext()).setBannerStatus(remoteConfig.c("adm_app_id_video_status_maker"));

                        // Initialize ads once the config has been fetched
                        AppPrefs.getInstance(getApplicationContext());
                        // getBannerStatus returns the adm_app_id_video_status_maker value stored
                        // above, so it must be written before this call.
                        MobileAds.initialize(this, AppPrefs.getBannerStatus());
                    } else {
                        Log.e("TAG", "Fetch failed");
                    }
                });
    }
}
