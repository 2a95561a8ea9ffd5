package com.fenlerix.androidCommons.activity;

/**
 * Handles the result of a permission request.
 */
public interface PermissionRequestResultHandler {
    void onPermissionResult(boolean[] permissionResults);
}
