/*
 * Exercises InterstitialAdManager's show rules and the native-ad wiring of RelatedActivity and
 * CategoryActivity under Robolectric. The interstitial test drives one manager through its states
 * by counting callback runs. The native tests start the local test backend, point ApiConfig at it,
 * install a fresh NativeAdLoader on the application's ad unit ids, and check that an ad view ends
 * up on the screen.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mylibrary.ad.MyApplication;
import com.quadelio.mywallpaper.CategoryActivity;
import com.quadelio.mywallpaper.RelatedActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import config.ApiConfig;

// Job 14: the app's ad rules, run through the ad SDK stand-in.
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void tearDown() {
        // Stops the backend after each test, so that each native test starts its own.
        BackendServer.stop();
    }

    @Test
    public void interstitialDismissesAndKeepsItsFrequencyCap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager();
        int[] dismissed = {0};
        InterstitialAdManager.InterstitialCallback callback = () -> dismissed[0]++;
        // Nothing loaded yet: the callback runs at once and nothing is counted.
        manager.show(activity, callback);
        assertEquals(1, dismissed[0]);
        assertEquals(0, manager.shownCount);

        // After loadAd, two shows in a row are both accepted: once the looper idles, the callback
        // count goes from 1 to 3 and shownCount from 0 to 2.
        manager.loadAd(activity);
        manager.show(activity, callback);
        manager.show(activity, callback);
        // The test idles before asserting, so any work the shows posted to the main looper has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dismissed[0]);
        assertEquals(2, manager.shownCount);

        // A third show within 180 s is refused: the callback runs at once and no new ad loads.
        InterstitialAd loaded = manager.interstitialAd;
        manager.show(activity, callback);
        assertEquals(4, dismissed[0]);
        assertSame(loaded, manager.interstitialAd);

        // More than 180 s after the last show the count starts again.
        manager.lastShownAt -= 181000;
        manager.show(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, dismissed[0]);
        assertEquals(1, manager.shownCount);
        // assertNotSame: the show used the loaded ad, and the manager loaded a new object in its
        // place.
        assertNotSame(loaded, manager.interstitialAd);

        // An ad that expired while the app idled calls back at once, and a fresh one is loaded.
        InterstitialAd expired = new InterstitialAd(activity, "") {
            @Override public boolean isAdLoaded() { return true; }
            @Override public boolean isAdInvalidated() { return true; }
        };
        manager.interstitialAd = expired;
        manager.show(activity, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, dismissed[0]);
        assertNotSame(expired, manager.interstitialAd);
        // isAdLoaded() on the replacement shows that its load finished during the idle.
        assertTrue(manager.interstitialAd.isAdLoaded());
    }

    @Test
    public void nativeAdIsBoundIntoTheRelatedScreen() throws Exception {
        // ApiConfig.host and baseUrl both take the address BackendServer.start returns, so
        // requests and the product's file URL reach the test backend.
        ApiConfig.host = ApiConfig.baseUrl = BackendServer.start(0);
        ((MyApplication) RuntimeEnvironment.getApplication()).getAdUnitIds().nativeLoader = new NativeAdLoader();
        JSONObject product = new JSONObject().put("id", "1").put("category_id", "1").put("title", "W").put("description", "")
                .put("file", ApiConfig.baseUrl + "/files/blue.jpg").put("is_image", 1);
        // The product goes in as JSON text under "product", the extra that WallpaperListPage also
        // uses to open RelatedActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelatedActivity.class).putExtra("product", product.toString());
        RelatedActivity activity = Robolectric.buildActivity(RelatedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One child in the footer container means the native ad view was added there.
        assertEquals(1, activity.getBinding().footerContainer.getChildCount());
    }

    @Test
    public void nativeAdIsInsertedIntoTheCategoryListAndBound() throws Exception {
        ApiConfig.host = ApiConfig.baseUrl = BackendServer.start(0);
        ((MyApplication) RuntimeEnvironment.getApplication()).getAdUnitIds().nativeLoader = new NativeAdLoader();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("category_id", "1");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        // Polls up to 400 times, sleeping 10 ms and idling the main looper each round (about 4 s
        // of sleep in all), until a NativeAd appears in the products list.
        for (int i = 0; i < 400 && activity.getProducts().stream().noneMatch(NativeAd.class::isInstance); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int position = 0;
        // If the poll ran out without an ad, this scan runs past the end and get throws, which
        // fails the test.
        while (!(activity.getProducts().get(position) instanceof NativeAd)) {
            position++;
        }
        RecyclerView list = activity.binding.recyclerView;
        // A holder of view type 0 is created and bound by hand at the ad's position, and the
        // checks then read its container_ads view.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        LinearLayout container = holder.itemView.findViewById(R.id.container_ads);
        // Visible with exactly one child means the ad was bound into the row.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }
}
