/*
 * Backs the navigation screen's bindings. It owns a guidance info model and an ETA view model
 * built from the constructor's services, tracks whether navigation is running from route state
 * changes, and relays stop and drawer actions. onResume and onPause resume or pause both child
 * models and add or remove this presenter as a route listener, so state changes arrive only
 * between the two calls.
 */
package app.navigation2

import analytics.SpecialOriginEvent
import androidx.databinding.Observable
import app.animation4.FloatInterpolator
import app.guidance2.TrafficListener
import app.mapper.EventMapper
import app.mapper.RouteElementMapper
import app.navigation.events.NavigationStateListener
import app.positioning3.PositionProvider
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.services.navigation.NavigationState
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel
import drawable.cache.DrawableProvider
import guidanceinfo.InfoModel
import io.reactivex.Scheduler
import tracking.TrackingService
import viewmodel.DrawerViewModel
import viewmodel2.ObservableViewModel

class NavigationPresenter constructor(
    guidanceInfoService: TrafficListener,
    etaDisplayerService: PositionProvider,
    routeElementMapper: RouteElementMapper,
    eventMapper: EventMapper,
    drawableProvider: DrawableProvider,
    private val drawerViewModel: DrawerViewModel,
    private val navigationService: NavigationService,
    private val trackingService: TrackingService,
    private val listener: Listener,
    floatInterpolator: FloatInterpolator,
    scheduler: Scheduler

) : ObservableViewModel() , InfoModel.GuidanceStateListener, NavigationStateListener {

    val guidanceInfoPresenter: InfoModel = InfoModel(guidanceInfoService, routeElementMapper, eventMapper, drawableProvider,floatInterpolator)
    val etaViewModel: GuidanceEtaViewModel = GuidanceEtaViewModel(etaDisplayerService, scheduler)

    private var navigating = false

    // Refresh the ETA binding when the drawer reports a change of property 650.
    init {
        guidanceInfoPresenter.setListener(this)
        drawerViewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if(propertyId == 650) {
                    refreshEta()
                }
            }
        })
    }

    fun onPause() {
        etaViewModel.onPause()
        guidanceInfoPresenter.pause()
        // Pairs with the registration in onResume.
        navigationService.removeRouteListener(this)
    }

    fun onResume() {
        etaViewModel.onResume()
        guidanceInfoPresenter.resume()
        navigationService.addRouteListener(this)

    }

    /**
     * RUNNING, REROUTING_NO_NETWORK, JOIN_ROUTE and REROUTING set navigating, and unlisted states
     * clear it. DESTINATION_REACHED only closes the drawer, so after RUNNING it leaves
     * isNavigating true. The change is notified on every call, even when the value is unchanged.
     */
    override fun onNavigationStateChanged(navState: NavigationState) {
        when (navState) {
            NavigationState.RUNNING, NavigationState.REROUTING_NO_NETWORK , NavigationState.JOIN_ROUTE -> {
                navigating = true
            }
            NavigationState.REROUTING -> {
                // Each REROUTING notice is tracked as a route recalculation event, repeats
                // included.
                trackingService.track(SpecialOriginEvent("route_recalculation","mobile","foreground").addAttribute("category","navigation"))
                navigating = true
            }
            NavigationState.DESTINATION_REACHED ->{
                drawerViewModel.setOpen(false)
            }
            else -> {
                navigating = false
            }
        }
        // binding property id of the navigating state
        notifyPropertyChanged(390)
    }

    /**
     * Raises only a binding notification and recomputes nothing here.
     */
    private fun refreshEta() {
        // binding property id of the ETA refresh
        notifyPropertyChanged(740)
    }

    fun isNavigating() = navigating

    /**
     * Stop guidance
     */
    fun stopGuidance() {
        // Leaves navigating and the navigation service untouched; stopping is up to the listener.
        listener.onStop()
    }

    /**
     * Toggle the drawer
     */
    fun resetDisplay() {
        drawerViewModel.toggle()
    }

    interface Listener {
        /**
         * Called when guidance is stopped
         */
        fun onStop()
    }
}
