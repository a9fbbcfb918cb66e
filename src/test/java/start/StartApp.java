/*
 * Runs the app end to end by polling: each of a thousand passes sleeps briefly, runs what the main
 * looper has queued and takes at most one intent the app started. An explicit intent becomes the
 * next front activity. Every screen goes through show, whose static counter numbers the saved
 * images in the order they were reached. The backend is stopped in the finally block, so a failing
 * launch still frees its port.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.midebex.wallpaper_mutelu.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;
import config.ApiConfig;

/**
 * The README's start command (not part of the test suite): plays the host's part. It starts the
 * backend stand-in on 127.0.0.1, points ApiConfig at it, launches the launcher activity under
 * Robolectric and lets the app run, printing the activity in front and saving a PNG of each screen
 * it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the returned base URL carries that port.
        String base = BackendServer.start(0);
        ApiConfig.configUrl = base + "/configs.json";
        try {
            Activity front = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            show(front);
            // A thousand passes of 10 ms give the app about ten seconds of wall time, plus the
            // time each pass itself takes.
            for (int i = 0; i < 1000; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An intent with no component names no class to build, so it is only printed and
                // never launched.
                if (next != null && next.getComponent() == null) {
                    System.out.println("Asked another app: " + next.getAction());
                } else if (next != null) {
                    Class<?> type = Class.forName(next.getComponent().getClassName());
                    front = Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
                    show(front);
                }
            }
            show(front);
        } finally {
            BackendServer.stop();
        }
    }

    private static int screens;

    private static void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("In front: " + activity.getClass().getName());
        // Bitmap.createBitmap rejects a zero width or height, so a window that has not been laid
        // out is only announced, not saved.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, the third screen saved, if it comes from SplashScreenActivity, becomes
            // target/screens/3-SplashScreenActivity.png.
            File file = new File("target/screens/" + (++screens) + "-" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file);
        }
    }
}
