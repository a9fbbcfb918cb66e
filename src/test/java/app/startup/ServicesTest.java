package app.startup;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.quadelio.mywallpaper.service.MyFirebaseMessagingService;
import com.quadelio.mywallpaper.service.MyWallPaper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// Jobs 12 and 13: the live wallpaper's player and the push message service.
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Test
    public void wallpaperPlaysPausesAndReleases() {
        MyWallPaper service = Robolectric.setupService(MyWallPaper.class);
        MyWallPaper.WallpaperEngine engine = (MyWallPaper.WallpaperEngine) service.onCreateEngine();
        // Without a saved path nothing plays.
        engine.onSurfaceCreated(null);
        assertNull(engine.getPlayer());

        String path = "/sdcard/waves.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        service.getSharedPreferences(service.getPackageName(), Context.MODE_PRIVATE).edit().putString("path", path).commit();
        engine.onSurfaceCreated(null);
        MediaPlayer player = engine.getPlayer();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(player).getState() == ShadowMediaPlayer.State.PAUSED);
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());
        engine.onSurfaceDestroyed(null);
        assertTrue(shadowOf(player).getState() == ShadowMediaPlayer.State.END);
        assertNull(engine.getPlayer());
    }

    @Test
    public void pushMessagePrintsSenderAndBody() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender-1");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.body", "New wallpapers");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
            bundle.remove("gcm.n.e");
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        } finally {
            System.setOut(out);
        }
        // The data-only message prints its sender and no body line.
        assertTrue(printed.toString().equals("From: sender-1\nMessage Notification Body: New wallpapers\nFrom: sender-1\n"));
    }
}
