/*
 * Success listener for the update-info request; it forwards the info unchanged to
 * UpdateInfoHandler.handle.
 */
package app.store;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Passes a successful update-info answer on; a failed request never reaches it.
 */
public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final UpdateInfoHandler handler;

    public UpdateSuccessListener(UpdateInfoHandler updateInfoHandler) {
        this.handler = updateInfoHandler;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        this.handler.handle(info);
    }
}
