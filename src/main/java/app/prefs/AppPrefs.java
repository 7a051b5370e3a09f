/*
 * Wraps one SharedPreferences file holding ad switches and a rated flag, plus in-memory ad status
 * strings. getInstance lazily builds a shared instance whose constructor fills the static prefs
 * and appContext fields that the preference methods read. The status strings are not stored and
 * start as "nothing" in each new process.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static AppPrefs instance=null;
    public static SharedPreferences prefs = null;
    public static Context appContext=null;
    public static String supportEmail="support@mail.example";
    public static String bannerStatus="nothing";
    public static String openAppStatus="nothing";
    public static String nativeStatus="nothing";
    public static String interstitialStatus="nothing";
    public static String rewardStatus="nothing";

    /**
     * Synchronized so concurrent first calls build a single instance; later calls ignore the
     * passed context.
     */
    public static synchronized AppPrefs getInstance(final Context context) {
        if (instance == null) {
            instance = new AppPrefs(context);
        }
        return instance;
    }

    public AppPrefs(Context context) {
        appContext=context;
        try {
            // Mode 0 keeps the file private to the app. If this throws, the trace is printed and
            // prefs keeps its earlier value, null on the first build.
            prefs = context.getSharedPreferences("VIDEO_STORY_PREFS", 0);

        }
        catch(Exception e){
            e.printStackTrace();
        }

    }

    public String getBannerSetting() {
        // Returns "yes" when the key was never written, until a matching setter stores another
        // string.
        return prefs.getString("admob_banner_video_status_maker", "yes");
    }

    public String getNativeSetting() {
        return prefs.getString("admob_native_video_status_maker", "yes");
    }

    public String getInterstitialSetting() {
        return prefs.getString("admob_interstitial_video_status_maker", "yes");
    }

    public void setOpenAppSetting(String str) {
        // apply() updates the in-memory map at once and writes the file in the background, so a
        // following getter sees the new value.
        prefs.edit().putString("admob_open_app_video_status_maker", str).apply();
    }

    public void setBannerSetting(String str) {
        prefs.edit().putString("admob_banner_video_status_maker", str).apply();
    }

    public void setNativeSetting(String str) {
        prefs.edit().putString("admob_native_video_status_maker", str).apply();
    }

    public void setInterstitialSetting(String str) {
        prefs.edit().putString("admob_interstitial_video_status_maker", str).apply();
    }





    public static String getBannerStatus() {
        return bannerStatus;
    }

    public static void setBannerStatus(String bannerStatus) {
        AppPrefs.bannerStatus = bannerStatus;
    }

    public static void setNativeStatus(String nativeStatus) {
        AppPrefs.nativeStatus = nativeStatus;
    }

    public static void setInterstitialStatus(String interstitialStatus) {
        AppPrefs.interstitialStatus = interstitialStatus;
    }

    public static void setOpenAppStatus(String openAppStatus) {
        AppPrefs.openAppStatus = openAppStatus;
    }

    public static void setRewardStatus(String rewardStatus) {
        AppPrefs.rewardStatus = rewardStatus;
    }


    /**
     * Static, yet it uses the static prefs, so an instance must have been built first or prefs is
     * null.
     */
    public static void setRated(boolean isRated) { prefs.edit().putBoolean("is_rated", isRated).apply();}




}
