/*
 * Handles the result of a permission request made by the overlay startup activity. It finishes
 * that activity in every case. Unless the result is ALL_GRANTED, it also fetches the
 * OverlayController from Koin and shows the overlay.
 */
package app.core;

import android.app.Activity;

import callbacks.ContentCallback;
import com.fenlerix.android.n3.app.OverlayStartupActivity;
import com.fenlerix.coyote.services.permission.PermissionService;
import overlay.OverlayController;
import org.koin.java.KoinJavaComponent;

public final class ActivityFinishListener implements ContentCallback {
    public final OverlayStartupActivity activity;

    public ActivityFinishListener(OverlayStartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void accept(Object obj) {
        Activity activity = this.activity;
        // The argument is cast without a check, so anything other than a PermissionRequestResult
        // throws ClassCastException here.
        PermissionService.PermissionRequestResult permissionRequestResult = (PermissionService.PermissionRequestResult) obj;
        int i = OverlayStartupActivity.INIT_MARKER;
        if (permissionRequestResult == PermissionService.PermissionRequestResult.ALL_GRANTED) {
            activity.finish();
            return;
        }
        // Every result other than ALL_GRANTED comes here, including null, because the comparison
        // above is by reference.
        activity.finish();
        ((OverlayController) KoinJavaComponent.get(OverlayController.class)).show();
    }
}
