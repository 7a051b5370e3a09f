/*
 * Drives a full app start in a Robolectric JVM. It starts the local template server, sets up
 * SplashActivity, advances the main looper by five seconds, and then builds whichever activity the
 * splash started, using the splash's own intent. After each screen is set up, the visible
 * non-empty texts of its window are printed, indented by depth.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.TemplateServer;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.SplashActivity;

/**
 * Starts the app under Robolectric as a user would (README: the start command): the template
 * server stand-in, VideoApplication, SplashActivity, then the screen it hands over to, whose
 * shown texts are printed. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The fixed port must match the address printed below. The run fails if another process
        // already holds it.
        TemplateServer server = TemplateServer.start(18765);
        System.out.println("Template server: http://localhost:18765/");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Robolectric's main looper is paused, so time must be advanced by hand for the splash's
        // delayed hand-off to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is looked up by name from the started intent, and the same intent is passed
        // on. The next screen therefore sees the extras the splash set.
        Activity start = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Three more seconds let the new screen's posted work, such as network callbacks, land
        // before printing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(start);
        server.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * A hidden view hides its whole subtree, so the walk stops there. Indentation grows only under
     * views that have an id.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (view.getId() != View.NO_ID ? "  " : ""));
            }
        }
    }
}
