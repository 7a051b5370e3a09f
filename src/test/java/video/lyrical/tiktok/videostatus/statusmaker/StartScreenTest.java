/*
 * Robolectric tests for StartActivity: the banner and native ads, the rotating more-apps entry,
 * the two cards, the rate-us dialog, the feedback sheet, sharing, the exit sheet and in-app update
 * results. setUp clears AppPrefs.instance and FirebaseRemoteConfig.fetchError, then idles the main
 * looper before and after building the activity so that posted startup work runs. It then clears
 * the started activities, so each test sees only the intents it triggers itself. nextStarted takes
 * the next started intent, and text reads a TextView by id; many assertions read the activity's
 * fields directly.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.prefs.AppPrefs;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MainActivityVideo;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MyVideosActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.StartActivity;

/** StartActivity: ads, more-apps rotation, cards, drawer items, exit sheet, in-app update. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Prefix of store detail links; a package name is appended to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private StartActivity activity;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        FirebaseRemoteConfig.fetchError = null;
        // Idling before the build runs anything already queued on the main looper.
        idle();
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        // Startup may start activities; clearing them leaves nextStarted empty until a test acts.
        shadowOf(activity).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Banner and home native ad use their units; "more apps" rotates every 2 s; cards open their screens. */
    @Test
    public void startScreenAdsRotationAndCards() {
        AdView banner = (AdView) activity.bannerContainer.getChildAt(0);
        // The banner's unit comes from AppPrefs.nativeStatus. The home native ad's headline is
        // expected to be "Ad " followed by openAppStatus.
        assertEquals(AppPrefs.nativeStatus, banner.getAdUnitId());
        assertEquals("Ad " + AppPrefs.openAppStatus, text(activity, R.id.ad_headline));
        // Five checks whose fifth name repeats the first, so the rotation cycles through four
        // apps.
        String[] names = {"All Video Downloader", "Best Photo Editor", "Sort Ball Puzzle", "Free VPN Hub", "All Video Downloader"};
        // The first name is checked at 1 s and each next one 2 s later: at 1, 3, 5, 7 and 9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        for (String name : names) {
            assertEquals(name, activity.adsName.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
        // The click comes at 11 s, when the second app is showing again, so that app's store link
        // is expected.
        activity.drawerAds.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "photoeditor.pro.picsart.collegemaker", store.getDataString());

        // The interstitial is loaded before the create card is clicked and is no longer loaded
        // after the click.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.createVideoCard.performClick();
        assertEquals(MainActivityVideo.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(activity.interstitialAd.isLoaded());
        activity.myVideoCard.performClick();
        assertEquals(MyVideosActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rating 5 marks the app rated and opens its store page; rate us again then only toasts. */
    @Test
    public void highRatingOpensStorePageThenRatedToast() {
        activity.navRateUs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With rating 5, submit closes the dialog, stores is_rated as true and opens the app's own
        // store page.
        activity.ratingBar.setRating(5f);
        activity.submitButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppPrefs.prefs.getBoolean("is_rated", false));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + activity.getPackageName(), store.getDataString());

        // A second tap shows no new dialog (the latest one is unchanged) and only toasts that the
        // app is already rated.
        activity.navRateUs.performClick();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("You've rated us already!", ShadowToast.getTextOfLatestToast());
    }

    /** Rating 0 toasts and keeps the dialog; later closes it; a rating under 4 opens the feedback sheet. */
    @Test
    public void emptyLaterAndLowRating() {
        activity.navRateUs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no rating (0) toasts an error and keeps the dialog open.
        activity.submitButton.performClick();
        assertEquals("Ratings can't be empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Later only closes the dialog; the activity keeps running.
        activity.laterButton.performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.navRateUs.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // A rating of 3, under 4, closes the dialog and opens the feedback sheet once the looper
        // idles. It starts no activity.
        activity.ratingBar.setRating(3f);
        activity.submitButton.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.feedbackSheet.getDialog().isShowing());
        assertNull(nextStarted());
    }

    /** Feedback sheet: send builds the mailto chooser; close dismisses; a hidden sheet dismisses itself. */
    @Test
    public void feedbackSheetSendsMailAndCloses() {
        activity.navFeedback.performClick();
        idle();
        Dialog sheet = activity.feedbackSheet.getDialog();
        ((TextView) sheet.findViewById(R.id.editMail)).setText("me@mail.example");
        ((TextView) sheet.findViewById(R.id.editFeedback)).setText("Nice");
        // Send builds a chooser around an ACTION_SENDTO "mailto:" intent addressed to
        // AppPrefs.supportEmail. Its body is "Email : <mail>\nDescription : <text>".
        sheet.findViewById(R.id.SendEmail).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{AppPrefs.supportEmail}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Email : me@mail.example\nDescription : Nice", mail.getStringExtra(Intent.EXTRA_TEXT));
        // The close icon dismisses the sheet after the looper idles.
        sheet.findViewById(R.id.ic_close).performClick();
        idle();
        assertFalse(sheet.isShowing());

        activity.navFeedback.performClick();
        idle();
        sheet = activity.feedbackSheet.getDialog();
        // Calling the sheet callback directly shows that the expanded state keeps the sheet open
        // and the hidden state dismisses it.
        activity.feedbackSheet.sheetCallback.onStateChanged(activity.feedbackSheet.contentView, BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(sheet.isShowing());
        activity.feedbackSheet.sheetCallback.onStateChanged(activity.feedbackSheet.contentView, BottomSheetBehavior.STATE_HIDDEN);
        idle();
        assertFalse(sheet.isShowing());
    }

    /** Share app sends the formatted share text through a chooser. */
    @Test
    public void shareAppChooser() {
        activity.navShareApp.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the share_app_desc string formatted with the app's package name.
        assertEquals(activity.getString(R.string.share_app_desc, activity.getPackageName()), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Back shows the exit sheet with its native ad; dismissing it loads a fresh ad into adFrame. */
    @Test
    public void exitSheetShowsAdAndReloadsOnDismiss() {
        // Back does not finish the activity; it shows the exit sheet with a native ad.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        UnifiedNativeAd shown = activity.exitNativeAd;
        assertEquals("Ad " + AppPrefs.openAppStatus, ((TextView) activity.exitAdFrame.findViewById(R.id.ad_headline)).getText().toString());
        // Dismissing destroys the shown ad and loads a new one, which replaces the old view so the
        // frame keeps a single child.
        activity.exitDialog.dismiss();
        idle();
        assertTrue(shown.isDestroyed());
        assertNotSame(shown, activity.exitNativeAd);
        assertEquals(1, activity.exitAdFrame.getChildCount());
    }

    /** An available update starts the flow; a failed result offers a retry, OK confirms with a snackbar. */
    @Test
    public void inAppUpdateFlowAndResults() {
        // A fake update manager with an update available at version code 2 replaces reviewManager
        // before the check runs.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        fake.setUpdateAvailable(2);
        activity.reviewManager = fake;
        activity.checkForUpdate();
        idle();
        assertTrue(fake.isConfirmationDialogVisible());

        // Request code 151 is the update result. A cancelled result shows a "Try again!" alert,
        // and its negative button closes it and shows a snackbar.
        activity.onActivityResult(151, Activity.RESULT_CANCELED, null);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Try again!", ((TextView) retry.findViewById(R.id.alertTitle)).getText().toString());
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(retry.isShowing());
        assertEquals("You can still update this app from Playstore.", text(activity, R.id.snackbar_text));

        // An OK result for the same request code shows the success snackbar.
        activity.onActivityResult(151, Activity.RESULT_OK, null);
        idle();
        assertEquals("App updated successfully!", text(activity, R.id.snackbar_text));
    }
}
