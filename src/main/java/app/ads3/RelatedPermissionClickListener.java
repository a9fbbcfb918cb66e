/*
 * On click, saves the related screen's wallpaper. On API level 30 or lower it first checks
 * write-storage permission and asks for it when it is missing.
 */
package app.ads3;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.quadelio.mywallpaper.RelatedActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class RelatedPermissionClickListener implements View.OnClickListener {
    public final RelatedActivity activity;

    @Override
    public final void onClick(View view) {
        RelatedActivity relatedActivity = this.activity;
        // The storage permission is only asked for up to API level 30
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // The request code 100 comes back with the permission result.
            if (ContextCompat.checkSelfPermission(relatedActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // When a request is made, this click ends without calling saveWallpaper.
                ActivityCompat.requestPermissions(relatedActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
            } else {
                relatedActivity.saveWallpaper();
            }
        } else {
            // From API level 31 on, no permission is checked and the save runs at once.
            relatedActivity.saveWallpaper();
        }
    }

    public RelatedPermissionClickListener(RelatedActivity relatedActivity) {
        this.activity = relatedActivity;
    }
}
