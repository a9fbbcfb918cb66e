/*
 * Runs the splash activity against a local backend. It checks that the splash fetches a config,
 * sets ApiConfig.host from it and opens the main screen, or opens the alert screen when the
 * backend data holds an alert. The alert cases cover the close button's countdown, showing an
 * alert once per version within its interval, a blocking alert replacing the splash, and failed
 * answers. Each test starts a fresh server on a free port and points configUrl at its
 * configs.json.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.midebex.wallpaper_mutelu.SplashScreenActivity;
import com.quadelio.mylibrary.mycomponent.ui.AlertActivity;
import com.quadelio.mywallpaper.MainActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import config.ApiConfig;

// Jobs 1 and 2: start-up against the backend stand-in, the alert rules and the alert screen.
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The current test's server address, used to build request URLs and to compare the host the
     * splash sets.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = BackendServer.start(0);
        ApiConfig.configUrl = base + "/configs.json";
        // Both fields start empty, so the host assertion later proves the value came from the
        // fetched config.
        ApiConfig.host = ApiConfig.baseUrl = "";
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void alert(boolean blocking, String version) throws Exception {
        // Writes an alert into the server's live data. 3600 seconds is the interval within which
        // the same version is not shown again.
        BackendServer.data().put("alert", new JSONObject().put("message", "Hello").put("blocking", blocking)
                .put("version", version).put("interval_seconds", 3600));
    }

    // Launches the splash and idles the main looper until it starts the next activity.
    private Intent launch(Activity[] splash) throws InterruptedException {
        // The array hands the splash instance back to the caller for finishing checks, while the
        // method returns the started intent.
        splash[0] = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Up to 400 rounds of 10 ms. Each round idles the main looper so network callbacks posted
        // there run, then reads the next activity the application started.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("an activity was started", next);
        return next;
    }

    @Test
    public void startupFetchesConfigAndOpensMain() throws Exception {
        Activity[] splash = new Activity[1];
        Intent next = launch(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base, ApiConfig.host);
        // Opening the main screen finishes the splash.
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void alertShowsOncePerVersionAndCloseContinues() throws Exception {
        alert(false, "1");
        Activity[] splash = new Activity[1];
        Intent shown = launch(splash);
        assertEquals(AlertActivity.class.getName(), shown.getComponent().getClassName());
        // A non-blocking alert leaves the splash alive, unlike the blocking case at the end of the
        // file.
        assertFalse(splash[0].isFinishing());
        // The alert's JSON travels to the alert screen as a string extra named data.
        assertEquals("Hello", new JSONObject(shown.getStringExtra("data")).getString("message"));

        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class, shown).setup().get();
        assertEquals(View.GONE, alert.getBinding().closeButton.getVisibility());
        // Idling one second short of COUNTDOWN_SECONDS keeps the close button hidden. The final
        // second reveals it and hides the progress view, so the button appears exactly when the
        // countdown ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AlertActivity.COUNTDOWN_SECONDS - 1));
        assertEquals(View.GONE, alert.getBinding().closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, alert.getBinding().closeButton.getVisibility());
        assertEquals(View.GONE, alert.getBinding().progressView.getVisibility());
        assertEquals("Close", alert.getBinding().closeText.getText().toString());
        // Closing the alert finishes it and starts the main screen, so start-up carries on from
        // there.
        alert.getBinding().closeButton.performClick();
        assertTrue(alert.isFinishing());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Same version within the interval: straight to the main screen; a new version shows again.
        assertEquals(MainActivity.class.getName(), launch(splash).getComponent().getClassName());
        // Changing only the version to 2 makes the alert due again, even inside the 3600-second
        // interval.
        alert(false, "2");
        assertEquals(AlertActivity.class.getName(), launch(splash).getComponent().getClassName());
    }

    @Test
    public void failedAnswersStopOrContinueStartup() throws Exception {
        // A validate answer other than 200 counts as no alert: start-up goes on.
        ApiConfig.host = base + "/missing";
        // host is preset here to a path the server lacks, so the validate request is the one that
        // fails.
        assertEquals(MainActivity.class.getName(), launch(new Activity[1]).getComponent().getClassName());
        // A failed config request starts nothing.
        ApiConfig.host = "";
        // host is empty again and the config file is missing, so the first request of start-up
        // fails.
        ApiConfig.configUrl = base + "/missing.json";
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // No activity is expected, so there is nothing to poll for. The looper is idled a fixed 50
        // rounds, about half a second, before checking that nothing started.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void blockingAlertReplacesSplash() throws Exception {
        // A blocking alert opens the alert screen and finishes the splash in the same step.
        alert(true, "1");
        Activity[] splash = new Activity[1];
        assertEquals(AlertActivity.class.getName(), launch(splash).getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
    }
}
