/*
 * Creates one update client per activity. startUpdate asks it to run the immediate update flow,
 * with results reported back to that activity under REQUEST_CODE.
 */
package app.store;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

/**
 * Holds the Play update client for one activity and starts the immediate update flow on it.
 */
public final class InAppUpdater {
    /**
     * The activity's onActivityResult receives this code when the update flow ends.
     */
    public static final int REQUEST_CODE = 1001;
    public final Activity activity;
    public final AppUpdateManager appUpdateManager;

    public InAppUpdater(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public final void startUpdate(AppUpdateInfo info) {
        try {
            this.appUpdateManager.startUpdateFlowForResult(info, this.activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            // If the flow cannot be launched, the exception is only printed; no update starts and
            // nothing is retried.
            e.printStackTrace();
        }
    }
}
