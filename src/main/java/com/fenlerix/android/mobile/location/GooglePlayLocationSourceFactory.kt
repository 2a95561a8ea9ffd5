/*
 * Creates GooglePlayLocationSource instances that all share one object reporting when
 * fine-location permission becomes usable. The factory holds a single
 * PermissionGrantedCoyoteFuture and passes it to every source it creates, and setPermissionService
 * forwards the permission service to it. The future emits true to its emitter in one of two ways.
 * It emits at once if the service already allows ACCESS_FINE_LOCATION. Otherwise it emits later
 * from the observeSupportedPermissions stream, after which it drops both the emitter and the
 * subscription.
 */
package com.fenlerix.android.mobile.location

import android.content.Context
import app.positioning.provider.LocationProviderBase
import app.positioning.provider.ProviderFactory
import asset.copy.ScoutSourceProvider
import com.fenlerix.coyote.services.permission.PermissionService
import io.reactivex.disposables.Disposable

class GooglePlayLocationSourceFactory : ProviderFactory {
    /**
     * One instance for the factory's lifetime; every source created here receives this same
     * object.
     */
    private val permissionGrantedFuture = PermissionGrantedCoyoteFuture()

    override fun createLocationSource(context: Context, listener: LocationProviderBase.Listener): LocationProviderBase
            = GooglePlayLocationSource(context, listener, permissionGrantedFuture)

    fun setPermissionService(permissionService: PermissionService) {
        permissionGrantedFuture.setPermissionService(permissionService)
    }

    internal class PermissionGrantedCoyoteFuture : ScoutSourceProvider<Boolean> {
        private var emitter: ScoutSourceProvider.ServiceBindingListener<Boolean>? = null
        private var subscription: Disposable? = null
        private var permissionService: PermissionService? = null

        /**
         * Only the most recent emitter is kept, so a new call replaces any earlier one.
         */
        override fun setEmitter(emitter: ScoutSourceProvider.ServiceBindingListener<Boolean>) {
            this.emitter = emitter
        }

        override fun getValue(): Boolean = isPermissionGranted()

        /**
         * Lists without ACCESS_FINE_LOCATION are ignored and the subscription stays active. The
         * first list that contains it emits true once and then clears the emitter and
         * subscription, so later emissions reach nothing.
         */
        fun onPermissionGranted(permissions: List<PermissionService.SupportedPermission>) {
            if (permissions.contains(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
                emitter?.onServiceBound(true)
                emitter = null
                subscription?.dispose()
                subscription = null
            }
        }

        fun setPermissionService(permissionService: PermissionService) {
            this.permissionService = permissionService
            // If the permission is already usable, this emits true now without subscribing. An
            // emitter set afterwards gets no emission from this path and must rely on getValue.
            if (permissionService.canRequestPermission(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION)) {
                emitter?.onServiceBound(true)
                emitter = null
            } else {
                subscription = permissionService.observeSupportedPermissions()
                        .subscribe(::onPermissionGranted)
            }
        }

        /**
         * Returns false until a permission service has been set.
         */
        fun isPermissionGranted() : Boolean
                = permissionService?.canRequestPermission(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION) ?: false
    }
}
