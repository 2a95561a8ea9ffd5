/*
 * Declares overlay-permission operations: two request forms, one completing without a value and
 * one emitting a PermissionService result, plus a synchronous check.
 */
package com.fenlerix.android.jump.activity.settings

import com.fenlerix.coyote.services.permission.PermissionService

import io.reactivex.Completable
import io.reactivex.Single

interface OverlayPermissionHelper {
    /**
     * Request overlay permission.
     */
    fun requestOverlayPermission(): Completable
    /**
     * Request overlay permission.
     * @return A [PermissionService.PermissionRequestResult].
     */
    fun requestOverlayPermissionResult(): Single<PermissionService.PermissionRequestResult>

    fun hasOverlayPermission(): Boolean

}
