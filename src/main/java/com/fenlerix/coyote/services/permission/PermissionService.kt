package com.fenlerix.coyote.services.permission

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Service checking and requesting the permissions supported by the application.
 */
interface PermissionService {
    /**
     * List of permissions supported by this service.
     */
    enum class SupportedPermission {
        READ_CONTACTS,
        RECORD_AUDIO,
        ACCESS_FINE_LOCATION,
        READ_PHONE_STATE,
        ACCESS_BACKGROUND_LOCATION,
        OVERLAY,
        BLUETOOTH_CONNECT,
        NOTIFICATION_DISPLAY,
        /**
         * NONE names no permission at all.
         */
        NONE
    }

    /**
     * Request results
     */
    enum class PermissionRequestResult {
        /**
         * Every permission in the requested list was granted. A single refusal gives REFUSED
         * instead.
         */
        ALL_GRANTED,
        REFUSED,
        /**
         * Distinct from REFUSED. It pairs with canRequestPermission returning false, in which case
         * the user can still enable the permission from device settings.
         */
        REQUEST_NOT_ALLOWED
    }

    /**
     * Returns true if the specified permission [permission] is granted.
     */
    fun isPermissionGranted(permission: SupportedPermission): Boolean

    /**
     * Returns true if the specified permission [permission] can be requested.
     * This is a case if permission is not granted and user
     * didn't choose to not ask permission again with Android dialog.
     *
     * If this method returns false, user can still manually enable permissions
     * via device settings page.
     */
    fun canRequestPermission(permission: SupportedPermission): Boolean

    /**
     * Returns a stream emitting the list of granted permissions for this [PermissionService].
     */
    fun observeSupportedPermissions() : Observable<List<SupportedPermission>>

    /**
     * Request the execution of this method after a [PermissionService.canRequestPermission] returned true.
     */
    fun requestPermissions(permissions: List<SupportedPermission>, requestReason: String? = null) : Single<PermissionRequestResult>
}
