/*
 * Decides when to send the user to a screen that requests background location permission. The
 * controller registers itself with the background notifier service when it is constructed and
 * unregisters in release, so release must be called to stop receiving callbacks. When the notifier
 * calls promptBackgroundPermission, the prompt is shown only if the permission is missing, the
 * avoid dispatcher does not report it as avoided, and the "enable_overlay" setting is true.
 */
package com.fenlerix.android.mobile.controllers.background

import com.fenlerix.android.jump.activity.settings.PermissionService
import com.fenlerix.android.jump.activity.settings.SupportedPermission
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionActivityService
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionAvoidDispatcher
import com.fenlerix.android.jump.service.background.BackgroundLocationPermissionAvoidNotifier
import com.fenlerix.android.service.background.BackgroundNotifierService
import com.fenlerix.controller.Controller
import com.fenlerix.coyoteInfrastructure.services.SettingsService

/**
 * Controller responsible to request the background location permission
 */
class BackgroundLocationController(private val permissionService: PermissionService ,
                                   private val backgroundNotifierService: BackgroundNotifierService,
                                   private val permissionActivityService: BackgroundLocationPermissionActivityService,
                                   private val avoidDispatcher: BackgroundLocationPermissionAvoidDispatcher,
                                   private val avoidNotifier: BackgroundLocationPermissionAvoidNotifier,
                                   private val settingsService: SettingsService): Controller, BackgroundNotifierService.BackgroundNotifierServiceListener {

    init {
        backgroundNotifierService.addListener(this)
    }

    override fun release() {
        backgroundNotifierService.removeListener(this)
    }

    override fun promptBackgroundPermission() {
        avoidDispatcher.let {
            // All three conditions must hold; a missing "enable_overlay" setting reads as false,
            // so the prompt stays off unless that setting was stored as true.
            if(!permissionService.isGranted(SupportedPermission.ACCESS_BACKGROUND_LOCATION) && !it.isAvoided() && settingsService.getBoolean("enable_overlay", false)) {
                avoidNotifier.notifyAvoidChanged(true)
                permissionActivityService.startActivity()// start activity requesting background location permission to the user
            }
        }
    }
}
