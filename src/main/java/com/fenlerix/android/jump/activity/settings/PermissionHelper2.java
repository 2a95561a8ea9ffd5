package com.fenlerix.android.jump.activity.settings;

import android.annotation.SuppressLint;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.utils.VoidAction;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Helper class for retrieve permission informations and initiate a permission request.
 */
public class PermissionHelper2 {

    private String packageName;
    private final AsyncActivityOperationService service;
    private PermissionAccessor permissionAccessor;
    private PermissionRequestAllower requestAllower;
    private AndroidSettingsFacade settingsFacade;

    /**
     * Result of a permission request.
     */
    public enum PermissionRequestResult {
        ALL_GRANTED,
        REFUSED,
        REQUEST_NOT_ALLOWED
    }

    /**
     * Create a new helper with the given service and permission access.
     * @param service the service for request permission.
     * @param permissionAccessor the permission access for check permission grant.
     * @param requestAllower is request is allowed.
     * @param settingsFacade Android settings facade for permission access.
     * @param packageName the package name used for the overlay permission request.
     */
    public PermissionHelper2(AsyncActivityOperationService service, PermissionAccessor permissionAccessor, PermissionRequestAllower requestAllower, AndroidSettingsFacade settingsFacade, String packageName) {
        this.service = service;
        this.permissionAccessor = permissionAccessor;
        this.requestAllower = requestAllower;
        this.settingsFacade = settingsFacade;
        this.packageName = packageName;
    }

    /**
     * Check if a permission was granted.
     * @param permission the permission to check.
     * @return true if permission is granted.
     */
    public final boolean isPermissionGranted(SupportedPermission permission) {
        return permissionAccessor.isGranted(permission.getPermission());
    }

    /**
     * Request specified permission.<br/>
     * If all permission was already granted, the listener is called with the result ALL_GRANTED.
     * If requests are not allowed, the listener is called with the result REQUEST_NOT_ALLOWED.
     * Otherwise the permissions not granted yet are requested.
     * @param permissions the permission to check.
     * @param listener the listener for request result
     */
    public final void requestPermissions(List<SupportedPermission> permissions, PermissionGrantedListener listener) {
        List<String> filtered =StreamSupport.stream(permissions).filter(permission->!isPermissionGranted(permission))
                                                              .map((SupportedPermission::getPermission))
                                                              .collect(Collectors.toList());

        if (filtered.isEmpty()) {
            listener.onResult(PermissionRequestResult.ALL_GRANTED);
        } else if (requestAllower.isRequestAllowed()) {
            service.requestPermissions(filtered.toArray(new String[0]), new PermissionRequestCallback(this, listener));
        } else {
            listener.onResult(PermissionRequestResult.REQUEST_NOT_ALLOWED);
        }
    }

    /**
     * Ask the user to grant overlay permission for the app.
     * @param completeAction the action to run once the request completes
     * @return true if the overlay permission request was started
     */
    @SuppressLint("NewApi")
    public final boolean requestOverlayPermission(VoidAction completeAction) {
        boolean allow = requestAllower.isRequestAllowed();
        if (allow && settingsFacade.isOverlayPermissionSupported() && !settingsFacade.canDrawOverlays()) {
            service.requestSpecialPermission(SupportedPermission.OVERLAY.getPermission(), "package:" + packageName, new OverlayPermissionCallback(completeAction));
            allow = true;
        } else {
            allow = false;
        }
        return allow;
    }

    static final void runAction(VoidAction action) {
        if(action!=null) {
            action.execute();
        }
    }
    /**
     * Listener for permission request result.
     */
    public interface PermissionGrantedListener {
        void onResult(PermissionRequestResult result);
    }

    /**
     * Inner interface for help determine if a permission request can be shown.
     */
    public interface PermissionRequestAllower {
        /**
         * @return true if a permission request can be shown.
         */
        boolean isRequestAllowed();
    }
}
