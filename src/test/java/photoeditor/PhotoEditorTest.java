/*
 * Drives PhotoEditorActivity under Robolectric against one BackendServer that the whole class
 * shares, which serves the wallpaper image and the font list. openEditor opens a product, and
 * await polls with a wall-clock deadline while draining the main looper. Text components are added
 * with the settings button and labels come from the key sheet; both land in activity.components in
 * the order they were added, and the static componentManager decides which one shows its controls.
 * Gestures are fed as synthetic MotionEvents through touch, and the zoom handle's effect is
 * measured against the point ZoomGesture.center reports. The long test also exports the
 * composition and checks, pixel by pixel, that the text ink lands where the screen shows it.
 */
package photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PlayerControlsBinding;
import app.ui.TextIncludeBinding;
import backend.BackendServer;
import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity;
import com.quadelio.mywallpaper.photoeditor.text_bottom_sheet.TextBottomSheet;
import config.ApiConfig;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.overlay.ComponentLayout;
import photoeditor.overlay.ImageComponentLayout;
import photoeditor.overlay.TextComponentLayout;
import photoeditor.overlay.ZoomGesture;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /**
     * Static because the server is started once for the class; openEditor builds the image URL
     * from it.
     */
    private static String base;

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendServer.start(0);
        ApiConfig.host = base;
        ApiConfig.baseUrl = base;
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 15 s of wall-clock time, and the test fails with "timed out" if the
        // condition hasn't held by then. Each round waits 20 ms and drains the main looper.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static PhotoEditorActivity openEditor() throws Exception {
        // The product is image 10, shapes.jpg from the backend, with an empty description.
        JSONObject product = new JSONObject().put("id", "10").put("category_id", "3").put("title", "Blue Shapes")
                .put("description", "").put("file", base + "/files/shapes.jpg").put("is_image", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class).putExtra("product", product.toString());
        return Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0, event time now, meta state 0. The coordinates are in the receiving view's
        // own space because the event is dispatched straight to it, and recycle returns the event
        // to the pool once dispatch is done.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static boolean showsControls(ComponentLayout c) {
        // A component counts as selected when its remove control is visible.
        return c.getBinding().remove.getVisibility() == View.VISIBLE;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editsAWallpaperAndExportsTheComposedPhoto() throws Exception {
        PhotoEditorActivity activity = openEditor();
        // More than one font entry means the server's list has arrived on top of entry 0, the
        // default, which clears the font path when tapped.
        await(() -> TextBottomSheet.Companion.getFONTS().length() > 1);
        // The preview drawable being set means the wallpaper has been downloaded and shown.
        await(() -> ((ImageView) activity.binding.previewImage).getDrawable() != null);

        // Add text, then type its message
        ((View) activity.binding.settings).performClick();
        // The first component is the text just added, and the sheet edits it.
        TextComponentLayout text = (TextComponentLayout) activity.components.get(0);
        TextIncludeBinding sheet = (TextIncludeBinding) activity.binding.textInclude;
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap before = text.getBmp();
        sheet.message.setText("Hello");
        assertEquals("Hello", text.getMessage());
        // Typing renders the text into a new bitmap object.
        assertNotSame(before, text.getBmp());

        // The font tab lists the server's font; once downloaded, a tap applies it
        await(() -> new File(activity.getCacheDir(), "DejaVu Sans.ttf").length() > 0);
        // The font tab is the first child of the fragment container.
        RecyclerView fonts = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(text.getFontPath().endsWith("DejaVu Sans.ttf"));
        fonts.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(text.getFontPath());

        // The colour tab sets the colour
        sheet.styleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tabs are added on top of each other: the newest is the last child.
        ViewGroup tabs = activity.findViewById(R.id.fragment_container);
        ViewGroup swatches = (ViewGroup) tabs.getChildAt(tabs.getChildCount() - 1);
        // The newest tab covers those beneath, and all six fit the 320 dp screen: a touch on the last reaches it
        assertEquals(PixelFormat.OPAQUE, swatches.getBackground().getOpacity());
        // The touch goes to the container at the sixth swatch's left edge plus 1 px, so it reaches
        // the swatch only if hit-testing picks the topmost tab.
        touch(tabs, MotionEvent.ACTION_DOWN, swatches.getChildAt(5).getLeft() + 1, 1);
        touch(tabs, MotionEvent.ACTION_UP, swatches.getChildAt(5).getLeft() + 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Swatch 5 sets "#2196F3", and swatch 2 then sets "#F44336", the red the ink check looks
        // for.
        assertEquals("#2196F3", text.getFontColor());
        swatches.getChildAt(2).performClick();
        assertEquals("#F44336", text.getFontColor());
        // Confirming closes the sheet and hides the text's controls.
        sheet.confirmButton.performClick();
        assertTrue(!showsControls(text));

        // Add a label from the label sheet
        ((View) activity.binding.key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The label list lives in the frame of the dataProvider binding.
        RecyclerView labels = ((PlayerControlsBinding) activity.binding.dataProvider).frame.findViewById(R.id.list_item);
        labels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The label is added asynchronously, so the test waits for a second component. The new
        // label is selected.
        await(() -> activity.components.size() == 2);
        ImageComponentLayout label = (ImageComponentLayout) activity.components.get(1);
        assertTrue(showsControls(label));
        shadowOf(Looper.getMainLooper()).idle();

        // Move it by dragging its container
        float x = label.getX(), y = label.getY();
        View body = label.getBinding().container;
        // Dragging from (10, 10) to (70, 50) moves the label by 60 px across and 40 px down; y is
        // read back through getLastY.
        touch(body, MotionEvent.ACTION_DOWN, 10, 10);
        touch(body, MotionEvent.ACTION_MOVE, 70, 50);
        touch(body, MotionEvent.ACTION_UP, 70, 50);
        assertEquals(x + 60, label.getX(), 0.01);
        assertEquals(y + 40, (float) label.getLastY(), 0.01);

        // Zoom and rotate it with its handle: twice as far, a quarter turn further
        Point center = new Point();
        // Fills center with the point the zoom gesture measures distance and angle from.
        ZoomGesture.INSTANCE.center(label, center);
        int width = label.getBmp().getWidth();
        View zoom = label.getBinding().zoom;
        // The handle moves from 40 px right of the centre to 80 px below it: the distance goes
        // from 40 to 80 and the angle from 0° to 90°, since y grows downward. So the width
        // doubles, within 1 px, and the rotation becomes 90°.
        touch(zoom, MotionEvent.ACTION_DOWN, center.x + 40, center.y);
        touch(zoom, MotionEvent.ACTION_MOVE, center.x, center.y + 80);
        assertEquals(width * 2, label.getBmp().getWidth(), 1);
        assertEquals(90f, label.getRotation(), 0.5f);

        // Tapping the text selects it, and the label's controls go
        touch(text.getBinding().container, MotionEvent.ACTION_DOWN, 5, 5);
        touch(text.getBinding().container, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(showsControls(text));
        assertTrue(!showsControls(label));

        // Remove the label
        label.getBinding().remove.performClick();
        // Removing the label takes it out of the components and detaches it from its parent.
        assertEquals(1, activity.components.size());
        assertNull(label.getParent());

        // Move the text well inside the photo
        touch(text.getBinding().container, MotionEvent.ACTION_DOWN, 0, 0);
        touch(text.getBinding().container, MotionEvent.ACTION_MOVE, 60, 150);

        // Export composes the photo into a JPEG and opens it
        ((View) activity.binding.config).performClick();
        // Export writes tmp.jpg into the cache folder and opens it with an ACTION_VIEW intent of
        // type image/jpeg.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/jpeg", opened.getType());
        assertTrue(opened.getData().toString().endsWith("/tmp.jpg"));
        assertTrue(new File(activity.getCacheDir(), "tmp.jpg").length() > 0);

        // The text's ink is painted where the screen shows it, and nothing red lies beside it (2 px)
        Bitmap photo = BitmapFactory.decodeFile(new File(activity.getCacheDir(), "tmp.jpg").getPath());
        ImageView preview = (ImageView) activity.binding.previewImage;
        // shown is the photo's rectangle on screen inside the preview: the drawable bounds mapped
        // through the image matrix.
        RectF shown = new RectF(preview.getDrawable().getBounds());
        preview.getImageMatrix().mapRect(shown);
        // s converts screen pixels to photo pixels; for example, a 1000 px wide photo shown 500 px
        // wide gives s = 2.
        float s = photo.getWidth() / shown.width();
        int[] at = new int[2], origin = new int[2];
        // box is the text bitmap's rectangle relative to the shown photo's top-left: the text
        // image's screen position minus the preview's, minus the photo's offset inside the
        // preview.
        text.getBinding().image.getLocationOnScreen(at);
        preview.getLocationOnScreen(origin);
        Bitmap ink = text.getBmp();
        RectF box = new RectF(0, 0, ink.getWidth(), ink.getHeight());
        box.offset(at[0] - origin[0] - shown.left, at[1] - origin[1] - shown.top);
        // near is box scaled into photo pixels and widened by 2 px on each side.
        RectF near = new RectF(box.left * s - 2, box.top * s - 2, box.right * s + 2, box.bottom * s + 2);
        int inked = 0, painted = 0;
        for (int u = 0; u < photo.getWidth(); u++) {
            for (int v = 0; v < photo.getHeight(); v++) {
                int p = photo.getPixel(u, v);
                boolean red = Color.red(p) > Color.blue(p);
                // Each photo pixel's centre is mapped back to screen pixels and then into box,
                // giving (i, j) in the text bitmap.
                float i = (u + 0.5f) / s - box.left, j = (v + 0.5f) / s - box.top;
                // Pixels under fully opaque ink are counted, along with how many of them came out
                // red, meaning red above blue.
                if (i >= 0 && j >= 0 && i < ink.getWidth() && j < ink.getHeight() && Color.alpha(ink.getPixel((int) i, (int) j)) == 255) {
                    inked++;
                    painted += red ? 1 : 0;
                }
                // Any red pixel must lie inside near; red anywhere else means the text landed away
                // from where the screen shows it.
                assertTrue("red beside the text at " + u + "," + v, !red || near.contains(u + 0.5f, v + 0.5f));
            }
        }
        // At least 1000 ink pixels, and over 95% of them red.
        assertTrue(inked > 1000 && painted > inked * 0.95);
    }

    @Test
    public void textZoomHandleScalesTheTextSizeByDistanceAndTurnsByAngle() throws Exception {
        PhotoEditorActivity activity = openEditor();
        ((View) activity.binding.settings).performClick();
        TextComponentLayout text = (TextComponentLayout) activity.components.get(0);
        shadowOf(Looper.getMainLooper()).idle();
        Point center = new Point();
        ZoomGesture.INSTANCE.center(text, center);
        View zoom = text.getBinding().zoom;
        // From 60 px right of the centre to 30 px above it: half the distance, a quarter turn back
        touch(zoom, MotionEvent.ACTION_DOWN, center.x + 60, center.y);
        touch(zoom, MotionEvent.ACTION_MOVE, center.x, center.y - 30);
        assertEquals(25f, text.getTextSize(), 0.01f);
        assertEquals(-90f, text.getRotation(), 0.5f);
    }

    @Test
    public void onlyTheSelectedComponentShowsControlsAndAnEmptyTextIsDroppedOnConfirm() throws Exception {
        PhotoEditorActivity activity = openEditor();
        ((View) activity.binding.settings).performClick();
        ((View) activity.binding.settings).performClick();
        TextComponentLayout first = (TextComponentLayout) activity.components.get(0);
        TextComponentLayout second = (TextComponentLayout) activity.components.get(1);
        assertTrue(!showsControls(first) && showsControls(second));
        // Selecting the first text through the static manager moves the controls to it.
        PhotoEditorActivity.componentManager.selectComponent(first);
        assertTrue(showsControls(first) && !showsControls(second));

        // The sheet works on the second text; emptied and confirmed, it is removed
        TextIncludeBinding sheet = (TextIncludeBinding) activity.binding.textInclude;
        // The sheet still edits the second text, the one it was opened for. Emptied and confirmed,
        // that text is removed and detached, and the sheet's textSession is cleared.
        sheet.message.setText("");
        sheet.confirmButton.performClick();
        assertEquals(1, activity.components.size());
        assertSame(first, activity.components.get(0));
        assertNull(second.getParent());
        assertNull(activity.textBottomSheet.textSession);
    }
}
