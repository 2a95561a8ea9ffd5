/*
 * Invisible entry activity for the overlay. It sends its task to the back, then either tells the
 * running app to open the overlay or starts the startup sequence and walks the user through a
 * chain of permission requests. The chain runs phone state, then location, then overlay
 * permission, and each step is requested only after the previous one is granted. The overlay
 * result decides between finishing normally and finishing with an app shutdown, and any denial
 * shuts the app down.
 */
package com.fenlerix.android.n3.app;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.settings.OverlayPermissionHelper;
import com.fenlerix.android.jump.activity.settings.PermissionHelper;
import com.fenlerix.android.jump.activity.settings.SupportedPermission;
import com.fenlerix.android.widget.OpenOverlayFromWidgetNotifier;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.permission.PermissionService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

import io.reactivex.internal.functions.Functions;

/**
 * Activity that starts the app in the background and requests the permissions needed by the overlay.
 */
public class OverlayStartupActivity extends DispatchingUserEventsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moveTaskToBack(true);

        ICoyoteNewApplication application = (ICoyoteNewApplication) getApplication();
        StartupSequenceController startupSequenceController = application.getStartupSequenceController();
        // When startup has already finished, the overlay is opened through the notifier and the
        // activity closes without requesting any permission.
        if (startupSequenceController.isFinished()) {
            final ServiceRepository valriLinRepository = application.getServiceRepository();
            OpenOverlayFromWidgetNotifier openOverlayFromWidgetNotifier = ((MutableServiceRepository) valriLinRepository).get(OpenOverlayFromWidgetNotifier.class);
            openOverlayFromWidgetNotifier.notifyOpenOverlay();
            finish();
        } else {
            startupSequenceController.start();
            // On a false return the chain goes straight to the overlay permission; on true it
            // continues from onRequestPermissionsResult.
            boolean requestedPermission = PermissionHelper.getInstance().requestRequiredPermissions(this, null);
            if (!requestedPermission) {
                requestOverlayPermission();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void requestOverlayPermission() {
        CoyoteApplication application = (CoyoteApplication) getApplication();
        final ServiceRepository repository = application.getServiceRepository();
        OverlayPermissionHelper overlayPermissionHelper = ((MutableServiceRepository) repository).get(OverlayPermissionHelper.class);
        // The returned subscription is not kept; errors are handed to RxJava's global error
        // handler.
        overlayPermissionHelper.requestOverlayPermissionResult().subscribe(permissionResult -> onPermissionResult(this, permissionResult), Functions.ERROR_CONSUMER);
    }

    /**
     * Callback de demande d'autorisation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SupportedPermission supportedPermission = SupportedPermission.get(requestCode);
        supportedPermission.toString();
        // Request codes that map to no supported permission get the default handling and skip
        // forgetPermission below.
        if (supportedPermission == SupportedPermission.NONE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Only the first result is checked, and an empty array counts as a denial.
        boolean permissionGranted = grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            finishAndShutdown();
        } else {
            // A grant moves the chain to its next step: phone state leads to the location request,
            // and location leads to the overlay request. Other permissions stop here and leave the
            // activity open.
            switch (supportedPermission) {
                case READ_PHONE_STATE:
                    PermissionHelper.getInstance().requestLocationPermission(this);
                    break;
                case ACCESS_FINE_LOCATION:
                    requestOverlayPermission();
                    break;
                default:
                    break;
            }
        }

        // Une fois qu'une permission a été gérée, l'autorisation est oubliée.
        PermissionHelper.getInstance().forgetPermission(supportedPermission);
    }

    /**
     * Finishes the activity before asking the shutdown service to complete the shutdown.
     */
    private void finishAndShutdown() {
        finish();
        CoyoteApplication application = (CoyoteApplication) getApplication();
        ((MutableServiceRepository) application.getServiceRepository()).get(ShutdownService.class).finishShutdown();
    }

    /**
     * Static, taking the activity explicitly; only ALL_GRANTED finishes normally, and every other
     * result also shuts the app down.
     */
    public static void onPermissionResult(OverlayStartupActivity activity, PermissionService.PermissionRequestResult permissionResult) {
        if (permissionResult == PermissionService.PermissionRequestResult.ALL_GRANTED) {
            activity.finish();
        } else {
            activity.finishAndShutdown();
        }
    }
}
