/*
 * Receives the update info and forwards it to the updater only when an immediate update is both
 * available and allowed.
 */
package app.store;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the immediate update when the store offers one; any other answer changes nothing.
 */
public final class UpdateInfoHandler {
    public final InAppUpdater updater;

    public UpdateInfoHandler(InAppUpdater inAppUpdater) {
        this.updater = inAppUpdater;
    }

    public final void handle(AppUpdateInfo info) {
        // Only UPDATE_AVAILABLE passes, so an update already in progress is not resumed here.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            this.updater.startUpdate(info);
        }
    }
}
