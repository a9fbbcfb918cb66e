/*
 * Starts three independent asynchronous tasks when the activity is created. The first is an in-app
 * update check whose result goes to an update handler, and the second is a review flow request
 * whose completion goes to a review listener. From Android 13 on, the third asks at runtime for
 * the notification permission if it is not yet granted. The permission launcher is kept in a
 * static field, and every permission result is discarded.
 */
package app.startup;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import activity.result.RequestMultiplePermissions;

import app.store.InAppUpdater;
import app.store.ReviewFlowListener;
import app.store.UpdateInfoHandler;
import app.store.UpdateSuccessListener;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Assigned in every onCreate, and null until the first instance of this activity has been
     * created.
     */
    public static ActivityResultLauncher<String[]> notificationPermissionLauncher;

    @Override
    public void onCreate(Bundle bundle) {
        boolean notGranted;
        super.onCreate(bundle);
        InAppUpdater inAppUpdater = new InAppUpdater(this);
        // The update info arrives asynchronously, and the success listener forwards it to a
        // handler that wraps the same updater.
        inAppUpdater.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateSuccessListener(new UpdateInfoHandler(inAppUpdater)));
        ReviewManager reviewManager = ReviewManagerFactory.create(this);
        // The listener receives the same manager and this activity along with the completed
        // request.
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(reviewManager, this));
        // registerForActivityResult has to be called before the activity reaches the started
        // state, which onCreate guarantees; the empty callback ignores the grant result.
        notificationPermissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> { });
        // Notification permission has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                notGranted = true;
            } else {
                notGranted = false;
            }
            if (notGranted) {
                // Both branches launch the same single-permission request, so the rationale check
                // does not change what happens here.
                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    ActivityResultLauncher<String[]> launcher = notificationPermissionLauncher;
                    if (launcher != null) {
                        launcher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    }
                } else {
                    ActivityResultLauncher<String[]> launcher = notificationPermissionLauncher;
                    if (launcher != null) {
                        launcher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
                    }
                }
            }
        }
        registerForActivityResult(new RequestMultiplePermissions(), result -> { });
    }
}
