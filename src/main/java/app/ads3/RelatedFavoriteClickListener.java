/*
 * Toggles whether one product is a favorite when the related screen's icon is clicked. A current
 * favorite is removed through the store and the icon is tinted white. Otherwise the id goes to the
 * head of the stored list, capped at 50 entries, and is saved as JSON in the preferences. The
 * favorites page is reloaded if a refresher is registered, and the icon is tinted red.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.midebex.wallpaper_mutelu.R;
import com.quadelio.mywallpaper.RelatedActivity;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import home.FavoritesPage;
import home.FavoritesRefresher;
import app.wallpaper.FavoriteStore;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public final class RelatedFavoriteClickListener implements View.OnClickListener {
    public final FavoriteStore favorite;
    public final RelatedActivity activity;
    public final String productId;

    @Override
    public final void onClick(View view) {
        FavoriteStore favoriteStore = this.favorite;
        String id = this.productId;
        RelatedActivity relatedActivity = this.activity;
        if (favoriteStore.isFavorite(id)) {
            favoriteStore.removeFavorite(id);
            relatedActivity.getBinding().icon.setColorFilter(ContextCompat.getColor(relatedActivity, R.color.white));
        } else {
            Context context = favoriteStore.context;
            // The preferences file is named after the package.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            ArrayList<String> list = favoriteStore.getFavorites();
            // Removing the id first means adding it again moves it to the front instead of storing
            // it twice.
            list.remove(id);
            // Keep at most 50 entries, the newest first
            if (list.size() >= 50) {
                // With 50 or more entries, only the first 49 are copied into a new list, so adding
                // the id at the front gives at most 50; for 60 entries, 49 are kept and the saved
                // list has 50.
                List<String> kept = list.subList(0, 49);
                list = new ArrayList<>();
                CollectionsKt.toCollection(kept, list);
            }
            list.add(0, id);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The list is saved as a JSON array of strings, for example ["b","a"].
            editor.putString("Favorite_Wallpaper", new JSONArray(list).toString());
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new list when the reload below runs.
            editor.apply();
            FavoritesRefresher refresher = FavoritesPage.refresher;
            if (refresher != null) {
                refresher.target.reload();
            }
            relatedActivity.getBinding().icon.setColorFilter(ContextCompat.getColor(relatedActivity, R.color.red));
        }
    }

    public RelatedFavoriteClickListener(FavoriteStore favoriteStore, String productId, RelatedActivity relatedActivity) {
        this.favorite = favoriteStore;
        this.productId = productId;
        this.activity = relatedActivity;
    }
}
