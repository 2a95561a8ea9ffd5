/*
 * Callback passed to ActivityHost.requestPermissions that receives the result as an array of
 * granted flags.
 */
package app.activity2;

public interface PermissionResultListener {
    void onPermissionsResult(boolean[] grantedPermissions);
}
