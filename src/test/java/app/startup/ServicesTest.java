/*
 * Checks how the live wallpaper engine's player follows surface and visibility events, and what
 * the push messaging service prints for a notification and for a data-only message. The wallpaper
 * test picks the video through the service's shared preferences. The push test delivers broadcasts
 * through the messaging receiver while capturing System.out.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.quadelio.mywallpaper.service.MyFirebaseMessagingService;
import com.quadelio.mywallpaper.service.MyWallPaper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// Jobs 12 and 13: the live wallpaper's player and the push message service.
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void wallpaperPlaysPausesAndReleases() {
        // setupService creates the service. The engine is cast to its concrete type so getPlayer
        // can be reached.
        MyWallPaper service = Robolectric.setupService(MyWallPaper.class);
        MyWallPaper.WallpaperEngine engine = (MyWallPaper.WallpaperEngine) service.onCreateEngine();
        // Without a saved path nothing plays.
        engine.onSurfaceCreated(null);
        assertNull(engine.getPlayer());

        String path = "/sdcard/waves.mp4";
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it. 1000 is the duration in ms and 0 the preparation delay, so the player is ready at
        // once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The path is stored under the key path in the preferences file named after the package.
        // commit writes it before returning, so the next onSurfaceCreated reads it.
        service.getSharedPreferences(service.getPackageName(), Context.MODE_PRIVATE).edit().putString("path", path).commit();
        engine.onSurfaceCreated(null);
        MediaPlayer player = engine.getPlayer();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        // Hiding the wallpaper pauses the player rather than releasing it, so showing it again
        // resumes the same player object.
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(player).getState() == ShadowMediaPlayer.State.PAUSED);
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());
        // Destroying the surface releases the player, leaving it in END, and clears the engine's
        // reference to it.
        engine.onSurfaceDestroyed(null);
        assertTrue(shadowOf(player).getState() == ShadowMediaPlayer.State.END);
        assertNull(engine.getPlayer());
    }

    @Test
    public void pushMessagePrintsSenderAndBody() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // System.out is swapped for a buffer and restored in finally, so a failure cannot leave
        // later tests writing into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // Play services' delivery: a RECEIVE broadcast to Firebase's receiver, which starts the
            // messaging service (after Firebase's own token request); the second message is data-only.
            for (String flag : new String[] {"1", null}) {
                app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                        .putExtra("from", "sender-1").putExtra("google.message_id", "m-" + flag)
                        .putExtra("gcm.notification.e", flag).putExtra("gcm.notification.body", "New wallpapers"));
                Intent started = null;
                // Polls for about four seconds, passing over other started services until the
                // intent with the MESSAGING_EVENT action appears.
                for (int i = 0; i < 400 && (started == null || !started.getAction().equals("com.google.firebase.MESSAGING_EVENT")); i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                    started = shadowOf(app).getNextStartedService();
                }
                // The captured intent is delivered to a service built by Robolectric. The loop
                // below then waits, at most about four seconds, until the service stops itself
                // before the next message is sent.
                MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1).get();
                for (int i = 0; i < 400 && !shadowOf(service).isStoppedBySelf(); i++) {
                    Thread.sleep(10);
                }
            }
        } finally {
            System.setOut(out);
        }
        // The data-only message prints its sender and no body line.
        assertEquals("From: sender-1\nMessage Notification Body: New wallpapers\nFrom: sender-1\n", printed.toString());
    }
}
