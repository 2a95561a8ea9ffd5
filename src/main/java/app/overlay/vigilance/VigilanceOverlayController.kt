/*
 * Shows a warning overlay while the user is inside a vigilance area. The constructor starts the
 * VigilanceMonitor and registers as its listener. Entering an area replaces any shown overlay with
 * a new one whose view carries the alert profile's icon, and leaving an area dismisses it. Only
 * the latest overlay is kept, in currentOverlay.
 */
package app.overlay.vigilance

import android.content.Context
import android.view.View
import app.alerts.profile.AlertProfileRepository
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader
import dialog.DialogProvider
import dialog.OverlayHandle
import com.fenlerix.controller.Controller
import alertmodel.VigilanceArea
import alertmodel.VigilanceMonitor
import ui.vigilance.VigilanceWarningViewFactory

class VigilanceOverlayController(
    vigilanceDisplayService: VigilanceMonitor,
    private val overlayService: DialogProvider,
    private val alertDisplayProfileRepository: AlertProfileRepository,
    private val imageLoadingFactory: ImageLoader
) : Controller, VigilanceMonitor.MonitorListener {
    private var currentOverlay: OverlayHandle? = null

    init {
        vigilanceDisplayService.start()
        vigilanceDisplayService.addListener(this)
    }

    override fun onAreaLeft(area: VigilanceArea) {
        currentOverlay?.dismiss()
        currentOverlay = null
    }

    override fun onAreaEntered(alert: VigilanceArea) {
        // Dismissing first keeps an earlier overlay from staying on screen once the field points
        // at the new one.
        currentOverlay?.dismiss()
        currentOverlay = null
        // The icon URL is looked up from the area's sequence number and user restitution id inside
        // the lambda, using the context the provider passes in.
        currentOverlay = overlayService.createDialogWithOptions({ context: Context ->
            val application = context.applicationContext as CoyoteApplication
            val factory =
                application.moduleFactory.viewModelFactory.createOnboardingFactory() as VigilanceWarningViewFactory
            factory.createView(
                application,
                alertDisplayProfileRepository.getAlertProfile(
                    alert.sequenceNumber,
                    alert.userRestitutionId
                ).iconUrl,
                imageLoadingFactory
            )
        }, true, true)
    }
}
