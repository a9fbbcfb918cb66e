/*
 * Opens the photo editor for the wallpaper shown on the detail screen when the view is clicked,
 * passing the product to it as a string extra under the key product.
 */
package app.ads3;

import android.content.Intent;
import android.view.View;

import com.quadelio.mywallpaper.DetailActivity;
import com.quadelio.mywallpaper.photoeditor.PhotoEditorActivity;

public final class DetailEditClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;
        Intent intent = new Intent(detailActivity, PhotoEditorActivity.class);
        // String.valueOf turns a null product into the text null instead of throwing.
        intent.putExtra("product", String.valueOf(detailActivity.getProduct()));
        detailActivity.startActivity(intent);
    }

    public DetailEditClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }
}
