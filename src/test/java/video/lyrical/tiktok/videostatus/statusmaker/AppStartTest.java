/*
 * Checks app start and the app-open ad under Robolectric. Each test first resets static state that
 * outlives a single test: the AppPrefs singleton, the remote-config fetch error and the app-open
 * showing flag. The tests then drive time by draining or advancing the paused main looper. They
 * cover four things: remote-config values copied into AppPrefs only on a successful fetch; the
 * splash interstitial's load, show and opt-out; the process-start path that loads an app-open ad
 * and shows it on a later onStart; and the unit and setting checks in loadAd together with the
 * four-hour expiry.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.prefs.AppPrefs;
import video.lyrical.tiktok.videostatus.statusmaker.help.VideoApplication;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.AppOpenManager;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.SplashActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.StartActivity;

/** App start (remote config into AppPrefs, splash interstitial) and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private VideoApplication app;

    @Before
    public void setUp() {
        // Clearing the singleton makes the next getInstance build fresh prefs instead of reusing
        // an earlier test's instance.
        AppPrefs.instance = null;
        FirebaseRemoteConfig.fetchError = null;
        AppOpenManager.isShowingAd = false;
        app = (VideoApplication) RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A successful fetch stores the nine values as the setters name them; a failed one changes nothing. */
    @Test
    public void remoteConfigFetchWritesAppPrefsOnlyOnSuccess() {
        AppPrefs prefs = AppPrefs.getInstance(app);
        // Every target is first set to a value the fetch would not write. The assertions after
        // idle() then prove the fetch overwrote each one.
        prefs.setBannerSetting("no");
        prefs.setNativeSetting("no");
        prefs.setInterstitialSetting("no");
        prefs.setOpenAppSetting("no");
        AppPrefs.interstitialStatus = AppPrefs.nativeStatus = AppPrefs.openAppStatus = "old";
        AppPrefs.rewardStatus = AppPrefs.bannerStatus = "old";
        // Draining the looper runs the pending main-thread work. The fetched values appear only
        // after this.
        idle();
        assertEquals("interstitial-unit-placeholder", AppPrefs.interstitialStatus);
        assertEquals("banner-unit-placeholder", AppPrefs.nativeStatus);
        assertEquals("native-unit-placeholder", AppPrefs.openAppStatus);
        assertEquals("open-app-unit-placeholder", AppPrefs.rewardStatus);
        assertEquals("app-id-placeholder", AppPrefs.getBannerStatus());
        assertEquals("yes", prefs.getBannerSetting());
        assertEquals("yes", prefs.getNativeSetting());
        assertEquals("yes", prefs.getInterstitialSetting());
        // The open-app setting is read straight from the raw preference key, which pins the key
        // name the app stores it under.
        assertEquals("yes", AppPrefs.prefs.getString("admob_open_app_video_status_maker", null));

        prefs.setInterstitialSetting("no");
        AppPrefs.rewardStatus = "old";
        // With a fetch error set, the second initRemoteConfig must leave both the "no" setting and
        // the "old" unit as they are.
        FirebaseRemoteConfig.fetchError = new Exception("offline");
        app.initRemoteConfig();
        idle();
        assertEquals("no", prefs.getInterstitialSetting());
        assertEquals("old", AppPrefs.rewardStatus);
    }

    /** The splash loads its interstitial at 2 s with the stored unit and shows it on the hand-off. */
    @Test
    public void splashShowsItsInterstitialOnlyWhenEnabled() {
        idle();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2100 ms is just past the 2 s load point, so the interstitial exists and has loaded but
        // the hand-off has not yet shown it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(AppPrefs.interstitialStatus, splash.interstitialAd.getAdUnitId());
        assertTrue(splash.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds reach the hand-off. Once the ad is shown, it no longer reports itself
        // as loaded.
        assertFalse(splash.interstitialAd.isLoaded());

        AppPrefs.getInstance(app).setInterstitialSetting("no");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the setting "no", no interstitial is ever created. After six seconds the splash has
        // still handed off and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(splash.interstitialAd);
        assertTrue(splash.isFinishing());
    }

    /** Process ON_START reaches the app's manager, which loads an ad; onStart then shows it and loads anew. */
    @Test
    public void processStartLoadsAppOpenAdWhichIsShownNextStart() {
        // Setting up this provider installs the process lifecycle owner, so the process ON_START
        // event reaches the manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager manager = app.appOpenManager;
        ActivityController<StartActivity> screen = Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertSame(screen.get(), manager.currentActivity);
        // isShowingAd turns true during the call itself. The dismissal only runs on the next
        // idle(), which clears the flag and loads a different ad.
        manager.onStart();
        assertTrue(AppOpenManager.isShowingAd);
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        // Taking the screen through pause, stop and destroy must clear the manager's reference to
        // it.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(manager.currentActivity);
    }

    /** loadAd uses AppPrefs.rewardStatus and the open-app setting; an ad over four hours old is unavailable. */
    @Test
    public void appOpenAdUnitSettingAndFourHourExpiry() {
        idle();
        AppOpenManager manager = new AppOpenManager();
        // The three loadAd calls vary one input at a time. Only the last, with a unit set and the
        // setting "yes", yields an ad.
        AppPrefs.rewardStatus = "";
        manager.loadAd();
        idle();
        assertNull(manager.appOpenAd);
        AppPrefs.rewardStatus = "unit";
        AppPrefs.getInstance(app).setOpenAppSetting("no");
        manager.loadAd();
        idle();
        assertNull(manager.appOpenAd);
        AppPrefs.getInstance(app).setOpenAppSetting("yes");
        manager.loadAd();
        idle();
        assertTrue(manager.isAdAvailable());
        // 14 400 000 ms is four hours. Moving loadTime back by four hours minus one minute keeps
        // the ad available. One more minute passes the limit and makes it unavailable.
        manager.loadTime -= 14_400_000L - 60_000L;
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= 60_000L;
        assertFalse(manager.isAdAvailable());
    }
}
