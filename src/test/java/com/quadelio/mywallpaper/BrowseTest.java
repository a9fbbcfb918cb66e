/*
 * Drives the browsing screens under Robolectric against a local BackendServer that each test
 * starts afresh and points ApiConfig at before any screen is built. Screens are built either as
 * activities through Robolectric.buildActivity or as fragments that host places in a bare
 * FragmentActivity. The helper await then polls while draining the main looper, so that answers
 * posted back from network threads get delivered. Clicks go through click, which first lays the
 * list out at a fixed size so its rows exist, and productId reads the wallpaper id from the
 * RelatedActivity intent that a click started. Favourites and history are checked through
 * FavoriteStore and HistoryStore, which read the shared preferences named after the package.
 */
package com.quadelio.mywallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.auth.AuthActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ads3.CategoryPageResponseHandler;
import app.ads3.TagResponseHandler;
import app.model.Wallpaper;
import app.network.ApiRequest;
import app.ui.HomeBinding;
import app.wallpaper.FavoriteStore;
import app.wallpaper.HistoryStore;
import app.wallpaper.home.HomeFragment;
import backend.BackendServer;
import config.ApiConfig;
import home.FavoritesPage;
import home.HistoryPage;

// Jobs 4-8: home page, category and tag grids, related screen, favourites and history pages.
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * The Robolectric application, used to build intents and to reach the package-named shared
     * preferences that the stores read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // start(0) returns the address the server listens on, and both host and baseUrl get it, so
        // requests built from either one reach this test's server.
        ApiConfig.host = ApiConfig.baseUrl = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        // Stopping after every test lets the next setUp start a new server with the data
        // unchanged, which matters because one test edits BackendServer.data().
        BackendServer.stop();
    }

    /**
     * Polls up to 400 rounds of 10 ms, about 4 s, and drains the main looper each round so
     * callbacks posted from other threads run. The condition is checked before the first sleep, so
     * a condition that already holds returns at once, and the final assertTrue fails the test if
     * it never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays the view out at exactly 1080×1920 px, so a RecyclerView has created its
     * child rows before getChildAt is called. It returns the view so callers can chain on it.
     */
    private static <T extends View> T layout(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    // Clicks the row at index and returns the activity this started.
    private static Intent click(FragmentActivity activity, RecyclerView list, int index) {
        // getChildAt counts laid-out children, which match adapter positions only while the list
        // sits at its top. getNextStartedActivity takes the intent off the shadow's queue, so each
        // click's intent is read once.
        layout(list).getChildAt(index).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails unless the intent targets RelatedActivity, then parses its "product" extra as JSON and
     * returns the "id".
     */
    private static String productId(Intent intent) throws Exception {
        assertEquals(RelatedActivity.class.getName(), intent.getComponent().getClassName());
        return new JSONObject(intent.getStringExtra("product")).getString("id");
    }

    /**
     * Builds the JSON form in which a wallpaper is passed between screens: category "1", title "W"
     * plus the id, an empty description and an image file served by the backend, with is_image 1
     * marking it as an image.
     */
    private static JSONObject wallpaper(String id) throws Exception {
        return new JSONObject().put("id", id).put("category_id", "1").put("title", "W" + id).put("description", "")
                .put("file", ApiConfig.baseUrl + "/files/blue.jpg").put("is_image", 1);
    }

    private static RelatedActivity related(String id) throws Exception {
        // setup() runs the activity through create, start and resume. Each call also records the
        // wallpaper in history, newest first, as the favourites and history test relies on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelatedActivity.class).putExtra("product", wallpaper(id).toString());
        return Robolectric.buildActivity(RelatedActivity.class, intent).setup().get();
    }

    // Asks for a page past the last one, which brings no wallpaper, and hands it to the screen's handler.
    private static void emptyPage(String path, Function2<String, Integer, Unit> handler) {
        ApiRequest request = new ApiRequest(RuntimeEnvironment.getApplication());
        request.setUrl(ApiConfig.baseUrl + "/api/wallpaper/v3/" + path + "/product?page=9");
        // The handler is the one the screen itself uses, built around that activity. The tests
        // below expect the empty answer to raise the activity's page by one and to leave its list
        // unchanged.
        request.setHandler(handler);
    }

    private static <T extends Fragment> T host(T page) {
        // A plain FragmentActivity gives the fragment an android.R.id.content container without
        // any of the app's screens around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the fragment's lifecycle at once, so its views and binding exist when
        // host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void homeShowsSectionsAndTagsAndOpensScreens() throws Exception {
        HomeFragment home = host(new HomeFragment());
        HomeBinding binding = home.getBinding();
        // Three section rows (recommended, slide and list, checked below) and a tag adapter mean
        // that both the sections answer and the tags answer have arrived.
        await(() -> binding.listHomeProduct.getChildCount() == 3 && binding.containerTag.getAdapter() != null);
        assertEquals("Blue Sea", binding.hotProductTitle.getText().toString());
        assertEquals("Hot tags", binding.tagTitle.getText().toString());
        FragmentActivity activity = home.requireActivity();

        binding.hotProductView.performClick();
        assertEquals("1", productId(shadowOf(activity).getNextStartedActivity()));
        // Tag row 1 carries tag_id "2", so the tags keep the backend's order.
        Intent tag = click(activity, binding.containerTag, 1);
        assertEquals(TagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("2", tag.getStringExtra("tag_id"));
        // The recommended section shows ranks; the list section has no ranks.
        RecyclerView recommended = binding.listHomeProduct.getChildAt(0).findViewById(R.id.list_view);
        assertEquals("2", productId(click(activity, recommended, 0)));
        // The rank view num1 of the first recommended row reads "1", so ranks count from one.
        assertEquals("1", ((android.widget.TextView) recommended.getChildAt(0).findViewById(R.id.num1)).getText().toString());
        RecyclerView slide = binding.listHomeProduct.getChildAt(1).findViewById(R.id.list_view);
        // The slide list is laid out here because its rows don't exist until then.
        assertEquals(View.GONE, layout(slide).getChildAt(0).findViewById(R.id.num1).getVisibility());
        assertEquals("10", productId(click(activity, slide, 0)));
        RecyclerView list = binding.listHomeProduct.getChildAt(2).findViewById(R.id.list_view);
        assertEquals("1", productId(click(activity, list, 0)));

        // The app bar's content view opens AuthActivity.
        home.getBindingAppbar().content.performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAnswerAfterLeavingIsIgnored() throws Exception {
        HomeFragment home;
        // The backend holds its answers until the page has been left.
        synchronized (BackendServer.class) {
            // Both the hosting and the removal happen inside the lock, so the page is already gone
            // when the backend lets its answers through.
            home = host(new HomeFragment());
            home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        }
        HomeBinding binding = home.getBinding();
        // The tag adapter is still set after the removal, so at least the tag answer reached the
        // page. The 20 extra rounds of 10 ms then give the sections answer time to arrive as well.
        await(() -> binding.containerTag.getAdapter() != null);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No section row was added to the removed page's list, so the late sections answer had no
        // effect.
        assertEquals(0, binding.listHomeProduct.getChildCount());
    }

    @Test
    public void categoryPagesToTheEndWithOneDescriptionDialog() throws Exception {
        // Wallpaper 2 lacks its title: it does not parse and shows as an empty row among the others.
        BackendServer.data().getJSONArray("wallpapers").getJSONObject(1).remove("title");
        // Category "1" is the category used by every wallpaper that wallpaper() builds and, as the
        // title check shows, the one the backend names "Nature".
        Intent intent = new Intent(context, CategoryActivity.class).putExtra("category_id", "1");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // Each page that leaves the end of the grid in view asks for the next: 4 + 2 wallpapers.
        await(() -> layout(list) != null && activity.getProducts().size() == 6);
        // The wallpaper that fails to parse stays in the list as a null entry, which keeps later
        // positions in the backend's order.
        assertNull(activity.getProducts().get(1));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.image).getVisibility());
        // After two pages have arrived the page reads 3; each answer, including an empty one,
        // raises it by one.
        assertEquals(3, activity.getPage());
        assertEquals("Nature", activity.getSupportActionBar().getTitle().toString());
        // Two page loads showed exactly one dialog, so later pages don't show it again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // The last page has arrived: scrolling asks for nothing more.
        list.scrollBy(0, 5000);
        // After the 5000 px scroll, the list is laid out again and 100 ms is allowed for any
        // request before the looper drains.
        layout(list);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, activity.getProducts().size());
        assertEquals(3, activity.getPage());
        // A page that brings nothing after the others adds nothing and still counts.
        emptyPage("category/1", new CategoryPageResponseHandler(activity));
        await(() -> activity.getPage() == 4);
        assertEquals(6, activity.getProducts().size());
        // The first row still opens wallpaper 1 after the extra page.
        assertEquals("1", productId(click(activity, list, 0)));
    }

    @Test
    public void tagShowsItsWallpapers() throws Exception {
        Intent intent = new Intent(context, TagActivity.class).putExtra("tag_id", "1");
        TagActivity activity = Robolectric.buildActivity(TagActivity.class, intent).setup().get();
        // Tag "1" has four wallpapers, which arrive in a single page, so the page reads 2
        // afterwards.
        await(() -> activity.getProducts().size() == 4);
        assertEquals("Blue", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, activity.getPage());
        // An empty page raises the page to 3 and adds no wallpaper.
        emptyPage("tag/1", new TagResponseHandler(activity));
        await(() -> activity.getPage() == 3);
        assertEquals(4, activity.getProducts().size());
        assertEquals("1", productId(click(activity, activity.binding.recyclerView, 0)));
    }

    @Test
    public void relatedShowsTagsAndProductsAndTogglesFavourite() throws Exception {
        RelatedActivity activity = related("1");
        // The adapter is set once the related answer has arrived, so the checks below see the
        // loaded screen.
        await(() -> activity.getAdapter() != null);
        assertEquals("Blue Sea", activity.getBinding().title.getText().toString());
        assertEquals(5, activity.getRelatedProducts().size());
        // The video view stays hidden because the product has is_image 1.
        assertEquals(View.GONE, activity.getBinding().videoView.getVisibility());
        // Opening the screen put wallpaper 1 at the head of history.
        assertEquals("1", new HistoryStore(activity).getWallpapers().get(0).id);

        FavoriteStore favorites = new FavoriteStore(activity);
        // The icon toggles the favourite: the first click stores "1", the second removes it and
        // leaves the list empty.
        activity.getBinding().icon.performClick();
        assertEquals(List.of("1"), favorites.getFavorites());
        activity.getBinding().icon.performClick();
        assertTrue(favorites.getFavorites().isEmpty());

        // Above API 30 the save needs no permission: the file goes into the shared pictures.
        activity.getBinding().subtitle.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.my_wallpaper_saved), ShadowToast.getTextOfLatestToast());

        // The caption opens DetailActivity with the same product.
        activity.getBinding().caption.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", new JSONObject(detail.getStringExtra("product")).getString("id"));
        // The "second" views of actionHandler and loader are the tag list and the related-products
        // list. Row 0 of the tags opens TagActivity for tag "1".
        Intent tag = click(activity, (RecyclerView) activity.getBinding().actionHandler.second, 0);
        assertEquals("1", tag.getStringExtra("tag_id"));
        // Opening a related wallpaper starts a new RelatedActivity for wallpaper "2", and this
        // screen is finishing afterwards.
        assertEquals("2", productId(click(activity, (RecyclerView) activity.getBinding().loader.second, 0)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesAndHistoryPagesListOpenAndRemove() throws Exception {
        // The three openings leave history as 3, 2, 1, newest first.
        related("1");
        related("2");
        related("3");
        // Favourites are stored under "Favorite_Wallpaper" as a bracketed list, newest first, so 3
        // is shown before 1.
        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("Favorite_Wallpaper", "[3, 1]").apply();

        HistoryPage history = host(new HistoryPage());
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("3", ((Wallpaper) history.getAdapter().getItems().get(0)).id);
        // The history page forgets favourite 1, then 50 other openings push out favourite 3.
        layout(history.getBinding().list).getChildAt(2).findViewById(R.id.remove).performClick();
        for (int i = 0; i < 50; i++) {
            new HistoryStore(context).addHistory(Wallpaper.Companion.fromJson(wallpaper("h" + i)));
        }

        FavoritesPage favorites = host(new FavoritesPage());
        // While the page is attached, the static refresher points at it.
        assertEquals(favorites, FavoritesPage.refresher.target);
        RecyclerView list = favorites.getBinding().list;
        // Both favourites still show, with wallpaper data, even though neither is left in history.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1", ((Wallpaper) favorites.getAdapter().getItems().get(1)).id);
        assertEquals(View.GONE, favorites.getBinding().emptyText.getVisibility());
        // Row 0 is favourite 3 and opens its RelatedActivity.
        assertEquals("3", productId(click(favorites.requireActivity(), list, 0)));

        // Removing row 0 drops "3" both from the stored favourites and from the page's adapter.
        layout(list).getChildAt(0).findViewById(R.id.remove).performClick();
        assertEquals(List.of("1"), new FavoriteStore(context).getFavorites());
        assertEquals(1, list.getAdapter().getItemCount());
        // Once the page is removed, the static refresher is cleared, so it keeps no detached page.
        favorites.getParentFragmentManager().beginTransaction().remove(favorites).commitNow();
        assertNull(FavoritesPage.refresher);
    }

    @Test
    public void favouritesKeepIdsWithColonsAndSlashes() throws Exception {
        // The stored value here is a JSON array of quoted ids, one of which contains a colon and
        // slashes.
        context.getSharedPreferences(context.getPackageName(), 0).edit()
                .putString("Favorite_Wallpaper", new JSONArray(List.of("https://w/1", "2")).toString()).apply();
        RelatedActivity activity = related("2");
        // Wallpaper "2" is already a favourite, so the first click removes it and leaves the other
        // id whole. The second click adds "2" back at the front.
        activity.getBinding().icon.performClick();
        assertEquals(List.of("https://w/1"), new FavoriteStore(context).getFavorites());
        activity.getBinding().icon.performClick();
        assertEquals(List.of("2", "https://w/1"), new FavoriteStore(context).getFavorites());
    }

    @Test
    public void favouritesKeepFiftyNewestFirst() throws Exception {
        List<String> old = new ArrayList<>();
        // Fills the favourites with 50 ids, f0 to f49.
        for (int i = 0; i < 50; i++) {
            old.add("f" + i);
        }
        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("Favorite_Wallpaper", old.toString()).apply();
        // Adding "1" puts it first and drops f49, the oldest, so the list stays at 50 entries with
        // f48 last.
        related("1").getBinding().icon.performClick();
        List<String> favorites = new FavoriteStore(context).getFavorites();
        assertEquals(50, favorites.size());
        assertEquals("1", favorites.get(0));
        assertEquals("f48", favorites.get(49));
    }
}
