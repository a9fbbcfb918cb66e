/*
 * Drives the main activity through its bottom navigation against a local backend started on a free
 * port. It checks that pages swap inside one container and that the home list fills with three
 * rows. It also checks that the category list matches the backend data and opens the category
 * screen, and that the float button's dialog leads to sign-in. Before each test the setup points
 * ApiConfig at the server, clears the static category list and installs a fresh banner loader. The
 * server is stopped after each test.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.ad.MyApplication;
import com.quadelio.mylibrary.auth.AuthActivity;
import com.quadelio.mywallpaper.CategoryActivity;
import com.quadelio.mywallpaper.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.BannerAdLoader;
import app.wallpaper.home.HomeFragment;
import backend.BackendServer;
import config.ApiConfig;
import home.FavoritesPage;
import home.HistoryPage;

// Job 3: the main screen's pages, categories, banner and float button dialog.
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port. The returned base URL goes into both static
        // host fields, so the app's requests reach this server.
        ApiConfig.host = ApiConfig.baseUrl = BackendServer.start(0);
        // categories is static and outlives a single test. It is emptied so the later wait loop
        // can tell when this run has filled it.
        MainActivity.categories.clear();
        ((MyApplication) RuntimeEnvironment.getApplication()).getAdUnitIds().bannerLoader = new BannerAdLoader();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Selects a tab and runs the queued main-looper work so the fragment transaction commits. It
     * then returns whatever fragment now fills R.id.content.
     */
    private static Fragment page(MainActivity activity, int item) {
        activity.binding.bottomNav.setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void navigationCategoriesBannerAndDialog() throws Exception {
        MainActivity activity;
        HomeFragment home;
        // The backend holds its answers until History is shown; they then fill the hidden home page.
        synchronized (BackendServer.class) {
            // setup runs the full lifecycle, so the home page is already the fragment in content
            // when it is read on the next line.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
            assertTrue(page(activity, R.id.nav_history) instanceof HistoryPage);
        }
        // Polls up to 400 times at 10 ms, about four seconds, and stops early once three rows
        // exist. Each round idles the looper so answers posted to the main thread are applied.
        for (int i = 0; i < 400 && home.getBinding().listHomeProduct.getChildCount() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returning to home yields the same fragment instance, so the page was kept while History
        // was on screen.
        assertEquals(home, page(activity, R.id.nav_home));
        assertEquals(3, home.getBinding().listHomeProduct.getChildCount());
        assertTrue(home.isVisible());
        // Every tab shows its label, the unselected ones too.
        assertEquals(View.VISIBLE, activity.binding.bottomNav.findViewById(R.id.nav_history)
                .findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view).getVisibility());
        // SDK 35: the notification permission is asked for.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // One child in the container after several switches shows that each page replaces the last
        // instead of stacking on it.
        assertEquals(1, activity.binding.container.getChildCount());
        assertTrue(page(activity, R.id.nav_favorites) instanceof FavoritesPage);
        assertTrue(page(activity, R.id.nav_history) instanceof HistoryPage);

        RecyclerView list = (RecyclerView) page(activity, R.id.nav_categories).getView();
        // The same bounded wait as for the home list, ending once the static category list has
        // been filled.
        for (int i = 0; i < 400 && MainActivity.categories.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The adapter count must equal the length of the backend's categories array, so no
        // category is filtered out or added.
        assertEquals(BackendServer.data().getJSONArray("categories").length(), list.getAdapter().getItemCount());
        // The spacing decoration puts a quarter of the list's height above the first item.
        assertEquals(list.getHeight() / 4, list.getChildAt(0).getTop());
        // Clicking the first row must start CategoryActivity with that category's id in the
        // category_id extra.
        list.getChildAt(0).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(MainActivity.categories.get(0).getId(), category.getStringExtra("category_id"));

        // The float button opens a dialog whose sign-in button starts AuthActivity.
        // getLatestDialog finds that dialog because it is the most recent one shown.
        activity.binding.floatButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_button).performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
