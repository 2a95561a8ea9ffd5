/*
 * Shows a vigilance warning overlay while the vigilance display service reports an alert, and
 * removes it when the alert is hidden. The constructor starts the service and registers this
 * controller as its listener. Each shown alert replaces any overlay still held. The overlay builds
 * its view through the companion method, which takes the icon from the alert's display profile and
 * uses the application's vigilance view factory.
 */
package com.fenlerix.android.controllers.vigilance

import android.content.Context
import android.view.View
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.dialog.OverlayDisplayController
import com.fenlerix.androidCommons.services.dialog.OverlayService
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.VigilanceDisplayService
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository

/**
 * Create and display/hide vigilance warning view depending on vigilance service notification
 */
class DefaultVigilanceWarningDisplayerController(vigilanceDisplayService : VigilanceDisplayService,
                                                 private val overlayService: OverlayService,
                                                 private val alertDisplayProfileRepository: AlertDisplayProfileRepository,
                                                 private val imageLoadingFactory: ImageLoadingFactory) : Controller, VigilanceDisplayService.VigilanceDisplayServiceListener {
    companion object {
        /**
         * Requires a context whose applicationContext is a CoyoteApplication. The profile is
         * looked up by the alert's poi id and user restitution id, and only its icon URL reaches
         * the view, along with the alert type.
         */
        fun createVigilanceView(vigilanceWarningDisplayerController: DefaultVigilanceWarningDisplayerController,
                                vigilanceAlert: AlertEvent,
                                context: Context): View {
            val application = context.applicationContext as CoyoteApplication
            val vigilanceFactory = application.getFactory().getViewFactoryProvider().getVigilanceViewFactory()
            val profile = vigilanceWarningDisplayerController.alertDisplayProfileRepository.getDisplayProfile(vigilanceAlert.poiId, vigilanceAlert.userRestitutionId)
            return vigilanceFactory.createDynamicVigilanceView(application,
                vigilanceAlert.type,
                profile.iconUrl,
                vigilanceWarningDisplayerController.imageLoadingFactory)
        }
    }

    /**
     * Holds the overlay for the alert currently shown. It is null when nothing is displayed, so a
     * hide with no overlay does nothing.
     */
    private var overlayDisplayController: OverlayDisplayController? = null

    init {
        vigilanceDisplayService.start()
        vigilanceDisplayService.addListener(this)
    }

    override fun onAlertHidden(alertEvent: AlertEvent) {
        overlayDisplayController?.dismiss()
        overlayDisplayController = null
    }

    override fun onAlertShown(alert: AlertEvent) {
        // Dismissing first keeps at most one vigilance overlay held, even when two alerts are
        // shown with no hide between them.
        overlayDisplayController?.dismiss()
        overlayDisplayController = null
        // The lambda captures this alert, so the view reflects the alert that was shown, not a
        // later one.
        overlayDisplayController = overlayService.addOverlayWithFlags({ context -> createVigilanceView(this, alert, context) }, true, true)
    }
}
