/*
 * Exercises DetailActivity's menu for image and video wallpapers under Robolectric, against a
 * fresh BackendServer for each test. setUp clears FileProvider's static root cache, points
 * ApiConfig.baseUrl at the server and gives the application an AdUnitIds before any activity is
 * built. open builds the product JSON that the activity reads from its "product" extra and runs
 * the activity to resumed. waitFor then polls while draining the main looper, so work posted back
 * from the download threads runs. Results are read from shadows and from the backend: the system
 * wallpaper bitmap, started intents, shown dialogs and toasts, the shared preferences, and
 * BackendServer.reports.
 */
package com.quadelio.mywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.core.content.FileProvider;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.ad.MyApplication;
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity;
import com.quadelio.mywallpaper.service.MyWallPaper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.ads.AdUnitIds;
import app.ads.InterstitialAdManager;
import app.ui2.ProductDialog;
import app.ui2.ReportDialog;
import backend.BackendServer;
import config.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * The address of this test's server. It also names media files, so ShadowMediaPlayer can be
     * given the exact URL the activity plays.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches each authority's roots statically, and every test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // instance. Clearing it makes each test's FileProvider resolve paths against that test's
        // own folders.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        base = BackendServer.start(0);
        ApiConfig.baseUrl = base;
        // The application is cast to MyApplication and given an AdUnitIds holding a new
        // InterstitialAdManager before any DetailActivity is built.
        AdUnitIds adUnitIds = new AdUnitIds();
        adUnitIds.interstitialManager = new InterstitialAdManager();
        ((MyApplication) RuntimeEnvironment.getApplication()).setAdUnitIds(adUnitIds);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private DetailActivity open(String file, int isImage, String description) throws Exception {
        // isImage 1 marks an image and 0 a video. An empty description means no description dialog
        // opens, as the last tests check.
        JSONObject product = new JSONObject().put("id", "p1").put("category_id", "c1").put("title", "Red wallpaper")
                .put("description", description).put("file", base + "/files/" + file).put("is_image", isImage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("product", product.toString());
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    // Lets the download threads and the backend answer, running what they post to the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s, and the test fails if the condition still doesn't
        // hold.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void imageDetailRunsEachMenuItem() throws Exception {
        DetailActivity activity = open("red.jpg", 1, "A red picture");
        // The product title appears on the icon provider. The non-empty description opens a
        // ProductDialog straight away.
        assertEquals("Red wallpaper", activity.getBinding().getIconProvider().getTitle().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProductDialog);
        assertEquals(View.VISIBLE, activity.getBinding().getMediaProvider().getVisibility());

        // The toolbar provider opens the photo editor with the same product JSON.
        activity.getBinding().getToolbarProvider().performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p1", new JSONObject(edit.getStringExtra("product")).getString("id"));

        shadowOf(activity).clickMenuItem(R.id.menu_set_as);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        // Setting an image fills the system wallpaper bitmap, and the footer ends up hidden once
        // the work is done.
        waitFor(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        waitFor(() -> activity.getBinding().getFooterProvider().getVisibility() == View.GONE);

        shadowOf(activity).clickMenuItem(R.id.menu_report);
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        // The duplicate option is sent as the remark "report_duplicate" together with the product
        // id.
        report.getBinding().duplicateOption.setChecked(true);
        report.getBinding().submitButton.performClick();
        waitFor(() -> !BackendServer.reports.isEmpty());
        JSONObject sent = new JSONObject(BackendServer.reports.get(0));
        assertEquals("report_duplicate", sent.getString("remark"));
        assertEquals("p1", sent.getString("id"));

        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Share is asynchronous: the chooser only starts after the image has been written out.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Exactly one non-empty file sits in the app's external pictures folder; this is the file
        // whose URI goes in EXTRA_STREAM.
        File[] shared = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, shared.length);
        assertTrue(shared[0].length() > 0);
    }

    @Test
    public void videoPlaysLoopingAndSetAsOpensTheLiveWallpaperChooser() throws Exception {
        DetailActivity activity = open("waves.mp4", 0, "");
        // A video has no edit entry, so the toolbar provider is hidden.
        assertEquals(View.GONE, activity.getBinding().getToolbarProvider().getVisibility());
        // MediaInfo(1000, 0) is a 1000 ms clip with no preparation delay. Rendering start is
        // reported 10 ms into playback.
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(1000, 0);
        video.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // The info is registered under the same URL the activity plays, so the shadow player
        // accepts that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "/files/waves.mp4"), video);
        SurfaceView surface = activity.getBinding().getSurfaceProvider();
        // Each callback registered on the fake holder gets surfaceCreated by hand, which lets the
        // activity start the player.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // 100 ms of main-looper time passes the 10 ms rendering-start point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.getPlayer().isPlaying());
        assertTrue(activity.getPlayer().isLooping());
        assertEquals(View.GONE, activity.getBinding().getFooterProvider().getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_set_as);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName component = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(MyWallPaper.class.getName(), component.getClassName());
        // The downloaded video's path is saved under "path" in the package-named preferences
        // before the live wallpaper chooser opens.
        String path = activity.getSharedPreferences(activity.getPackageName(), 0).getString("path", null);
        assertTrue(new File(path).length() > 0);
        assertEquals(View.GONE, activity.getBinding().getFooterProvider().getVisibility());

        // A video is not shared.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // 200 ms and a drained looper leave time for anything share might start.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setAsWithAFileThatIsNoImageOrCannotBeSentSetsNothing() throws Exception {
        DetailActivity image = open("dejavu_sans.ttf", 1, "");
        shadowOf(image).clickMenuItem(R.id.menu_set_as);
        waitFor(() -> image.getBinding().getFooterProvider().getVisibility() == View.GONE);
        // No system wallpaper was set from the undecodable file.
        assertNull(shadowOf(WallpaperManager.getInstance(image)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // A video the download cannot deliver leaves the footer hidden, starts no chooser and
        // saves no path.
        DetailActivity video = open("missing.mp4", 0, "");
        shadowOf(video).clickMenuItem(R.id.menu_set_as);
        waitFor(() -> video.getBinding().getFooterProvider().getVisibility() == View.GONE);
        assertNull(shadowOf(video).getNextStartedActivity());
        assertNull(video.getSharedPreferences(video.getPackageName(), 0).getString("path", null));
    }

    @Test
    public void emptyDescriptionShowsNoDialogButAToast() throws Exception {
        DetailActivity activity = open("red.jpg", 1, "");
        // An empty description shows no dialog when the screen opens.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(activity).clickMenuItem(R.id.menu_description);
        assertEquals(activity.getString(R.string.text_description_not_yet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportNeedsAReasonAndSendsTheTypedOne() throws Exception {
        DetailActivity activity = open("red.jpg", 1, "");
        shadowOf(activity).clickMenuItem(R.id.menu_report);
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        // Submitting with no reason chosen shows a toast and keeps the dialog open.
        report.getBinding().submitButton.performClick();
        assertEquals(activity.getString(R.string.text_select_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        report.getBinding().otherReasonInput.setText("Wrong colours");
        // Typing in the other-reason input and focusing it selects the "other" option, and
        // submitting then closes the dialog and sends the typed text as the remark.
        report.getBinding().otherReasonInput.requestFocus();
        assertTrue(report.getBinding().otherOption.isChecked());
        report.getBinding().submitButton.performClick();
        assertFalse(report.isShowing());
        waitFor(() -> !BackendServer.reports.isEmpty());
        assertEquals("Wrong colours", new JSONObject(BackendServer.reports.get(0)).getString("remark"));
    }
}
