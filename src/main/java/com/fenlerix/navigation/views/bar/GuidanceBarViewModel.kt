/*
 * Drives a guidance bar in a data-binding UI by combining two child view models it builds itself
 * (instruction and ETA) with an injected JalveNor view model. Navigation state changes set the
 * bindable isNavigating flag and track rerouting. One JalveNor property change is re-announced as
 * a change on this bar. Callers must pair pauseGuidance and resumeGuidance, which forward to both
 * children and detach or attach this object on the navigation service.
 */
package com.fenlerix.navigation.views.bar

import androidx.databinding.Bindable
import androidx.databinding.Observable
import com.fenlerix.androidCommons.services.ui.ScreenService
import com.fenlerix.androidCommons.viewModel.CoyoteViewModel
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.services.navigation.NavigationState
import app.navigation.events.NavigationStateListener
import app.positioning3.PositionProvider
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.SpecialTrackEvent
import com.fenlerix.navigation.services.converters.GuidanceInstructionConverter
import com.fenlerix.navigation.services.converters.GuidanceStateConverter
import com.fenlerix.navigation.utils.GuidanceIconGenerator
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel
import com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel
import tasks.TaskRunner

/**
 * The three nullable arguments and screenService go unchanged to GuidanceInstructionViewModel, and
 * etaDisplayerService only feeds GuidanceEtaViewModel.
 */
class GuidanceBarViewModel(guidanceInfoService: GuidanceInfoService,
                           etaDisplayerService: PositionProvider,
                           guidanceInstructionConverter: GuidanceInstructionConverter?,
                           guidanceStateConverter: GuidanceStateConverter?,
                           guidanceIconGenerator: GuidanceIconGenerator?,
                           jalveNorViewModel: JalveNorViewModel,
                           navigationService: NavigationService,
                           trackingService: TrackingService,
                           listener: GuidanceBarViewModelListener,
                           screenService: ScreenService?
) : CoyoteViewModel(),
        GuidanceInstructionViewModel.GuidanceInstructionViewModelListener,
        NavigationStateListener {

    @get:Bindable
    val instructionViewModel: GuidanceInstructionViewModel
    private val jalveNorViewModel: JalveNorViewModel
    private val navigationService: NavigationService
    private val trackingService: TrackingService
    private val listener: GuidanceBarViewModelListener
    @get:Bindable
    var isNavigating = false
        private set
    @get:Bindable
    val etaViewModel: GuidanceEtaViewModel

    /**
     * Running, joining and both rerouting states count as navigating. DESTINATION_REACHED closes
     * the JalveNor view model and leaves isNavigating as it was, and any other state clears it. A
     * change is announced on every call, even when the value did not move.
     */
    override fun onNavigationStateChanged(navState: NavigationState) {
        when(navState) {
            NavigationState.RUNNING, NavigationState.REROUTING_NO_NETWORK, NavigationState.JOIN_ROUTE -> isNavigating = true
            NavigationState.REROUTING -> {
                // Only REROUTING is tracked, once per notification, so repeated REROUTING
                // notifications each send an event.
                trackingService.track(SpecialTrackEvent("route_recalculation", "mobile", "foreground").addAttribute("category", "navigation"))
                isNavigating = true
            }
            NavigationState.DESTINATION_REACHED -> {
                jalveNorViewModel.isOpen = false
            }
            else -> isNavigating = false
        }
        // generated data binding property id
        notifyPropertyChanged(394)
    }

    /**
     * Undoes resumeGuidance in the same child order, after which this object is no longer a route
     * listener.
     */
    fun pauseGuidance() {
        etaViewModel.onPause()
        instructionViewModel.onPause()
        navigationService.removeRouteListener(this)
    }

    fun notifyBarAction() {
        listener.onAction()
    }

    fun refreshJalveNor() {
        jalveNorViewModel.toggleOpen()
    }

    /**
     * Must run before this object receives route updates, because it registers this object as a
     * route listener here.
     */
    fun resumeGuidance() {
        etaViewModel.onResume()
        instructionViewModel.onResume()
        navigationService.addRouteListener(this)
    }

    interface GuidanceBarViewModelListener {
        fun onAction()
    }

    init {
        // Both children are created here rather than injected, so this object owns them and their
        // pause and resume.
        instructionViewModel = GuidanceInstructionViewModel(guidanceInfoService, guidanceInstructionConverter, guidanceStateConverter, guidanceIconGenerator, screenService)
        etaViewModel = GuidanceEtaViewModel(etaDisplayerService, TaskRunner.mainScheduler())
        this.jalveNorViewModel = jalveNorViewModel
        this.navigationService = navigationService
        this.trackingService = trackingService
        this.listener = listener
        instructionViewModel.setListener(this)
        // The callback keeps this bar reachable as long as jalveNorViewModel holds it, and nothing
        // here removes it.
        jalveNorViewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // 647 and 733 are generated data binding property ids
                if (propertyId == 647) {
                    // Only this one property id is forwarded, and other JalveNor changes are
                    // ignored.
                    forwardEvent(this@GuidanceBarViewModel, 733)
                }
            }
        })
    }

    // lets the anonymous callback notify a property change on the given instance
    companion object {
        fun forwardEvent(instance: GuidanceBarViewModel, eventId: Int) {
            instance.notifyPropertyChanged(eventId)
        }
    }
}
