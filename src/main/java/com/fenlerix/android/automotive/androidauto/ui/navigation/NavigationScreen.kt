package com.fenlerix.android.automotive.androidauto.ui.navigation

import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaCatalog
import analytics.ButtonClickEvent
import analytics.PageViewEvent
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MessageInfo
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.TravelEstimate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.carscreen.KoinCarScreen
import app.navigation.events.NavigationStateListener
import app.navigation.events.NavigationStateProvider
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.data.block.BlockingSource
import com.fenlerix.android.automotive.androidauto.data.navigation.RoutingInfoSource
import com.fenlerix.android.automotive.androidauto.data.navigation.TravelEstimateSource
import com.fenlerix.android.automotive.androidauto.ui.declaration.DrasaTroScreen
import com.fenlerix.android.automotive.androidauto.ui.forecast.ForecastScreen
import com.fenlerix.android.automotive.androidauto.ui.parameters.ParametersScreen
import com.fenlerix.android.automotive.androidauto.ui.search.SearchScreen
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.services.navigation.NavigationState
import com.fenlerix.coyote.services.declaration.DrasaTroService
import destination.DestinationStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.inject
import tasks.TaskRunner
import tracking.TrackingService

/**
 * The app's main screen on the car. The map itself is drawn on the car surface by the map
 * controllers the session starts; this screen lays the navigation template over it: the guidance
 * (next maneuver and arrival estimate) while a route is followed, the alerts the driver is in
 * otherwise, and the actions to search a destination (or stop the guidance), see the alerts ahead,
 * declare an alert and open the settings.
 */
class NavigationScreen(carContext: CarContext) : KoinCarScreen(carContext), NavigationStateListener {

    private val routingInfoSource: RoutingInfoSource by inject()
    private val travelEstimateSource: TravelEstimateSource by inject()
    private val navigationStateProvider: NavigationStateProvider by inject()
    private val navigationService: NavigationService by inject()
    private val blockingSource: BlockingSource by inject()
    private val destinationStore: DestinationStore by inject()
    private val vigilanceAreas: VigilanceAreaCatalog by inject()
    private val declarationService: DrasaTroService by inject()
    private val tracker: TrackingService by inject()

    private val disposables = CompositeDisposable()

    /**
     * The navigation state as the navigation reports it; replayed to the alert list when the
     * screen starts.
     */
    private val navigationStates = BehaviorSubject.create<NavigationState>()

    private var routingInfo: RoutingInfo? = null
    private var travelEstimate: TravelEstimate? = null
    private var alertList = AlertList(emptyList())

    /**
     * The alerts shown in place of the guidance while no route is followed: the vigilance areas the
     * driver is in, nearest end first. Empty while a route is followed.
     */
    class AlertList(val alerts: List<VigilanceArea>)

    init {
        tracker.track(PageViewEvent("navigation", "navigation").addAttribute("origin", "android_auto_full"))
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> onCreate()
                Lifecycle.Event.ON_DESTROY -> onDestroy()
                else -> {
                }
            }
        })
    }

    private fun onCreate() {
        // A session lost while this screen lives (the account is used elsewhere) covers it with
        // the blocking screen.
        disposables.add(blockingSource.blockingCompletable
            .observeOn(TaskRunner.mainThread())
            .subscribe(ShowBlockingScreenAction(this)))

        routingInfoSource.start()
        travelEstimateSource.start()
        disposables.add(routingInfoSource.routingInfos
            .subscribe(FunctionConsumer<RoutingInfo> { info ->
                routingInfo = info
                refresh()
            }))
        disposables.add(travelEstimateSource.travelEstimates
            .subscribe(FunctionConsumer<TravelEstimate> { estimate ->
                travelEstimate = estimate
                refresh()
            }))
        disposables.add(navigationStates
            .map(NavigationStateMapper { state -> alertsFor(state) })
            .map(NavigationScreenMapper { list -> AlertList(list.alerts.sortedBy { it.distanceToEnd.meters }) })
            .subscribe(FunctionConsumer<AlertList> { list ->
                alertList = list
                refresh()
            }))
        // Entering or leaving an area changes the list shown while no route is followed.
        disposables.add(vigilanceAreas.observeEntered().mergeWith(vigilanceAreas.observeLeft())
            .subscribe(FunctionConsumer<VigilanceArea> { navigationStates.onNext(navigationStateProvider.state ?: NavigationState.STOPPED) }))

        navigationStateProvider.addStateListener(this)
        navigationStates.onNext(navigationStateProvider.state ?: NavigationState.STOPPED)

        // A destination kept from an interrupted guidance is offered again when no guidance runs.
        val pendingDestination = destinationStore.destination
        if (pendingDestination != null && !navigationStateProvider.isNavigating) {
            screenManager.push(ResumeItineraryScreen(carContext, pendingDestination))
        }
    }

    private fun onDestroy() {
        navigationStateProvider.removeStateListener(this)
        routingInfoSource.stop()
        travelEstimateSource.stop()
        disposables.dispose()
    }

    override fun onNavigationStateChanged(state: NavigationState?) {
        navigationStates.onNext(state ?: NavigationState.STOPPED)
    }

    /**
     * While a route is followed the guidance takes the place of the alerts.
     */
    private fun alertsFor(state: NavigationState): AlertList =
        if (isFollowingRoute(state)) AlertList(emptyList()) else AlertList(vigilanceAreas.current)

    private fun isFollowingRoute(state: NavigationState?): Boolean =
        state == NavigationState.RUNNING || state == NavigationState.JOIN_ROUTE || state == NavigationState.REROUTING

    /**
     * New guidance or alerts redraw the template; the host is asked from the main thread.
     */
    private fun refresh() {
        TaskRunner.get().post(InvalidateScreenTask(this))
    }

    override fun onGetTemplate(): Template {
        val builder = NavigationTemplate.Builder()
        val navigating = isFollowingRoute(navigationStateProvider.state)
        val guidance = routingInfo
        if (navigating && guidance != null) {
            builder.setNavigationInfo(guidance)
            travelEstimate?.let { builder.setDestinationTravelEstimate(it) }
        } else if (alertList.alerts.isNotEmpty()) {
            builder.setNavigationInfo(
                MessageInfo.Builder(carContext.getString(R.string.android_auto_forecast_title_ongoing_alerts))
                    .setText(alertList.alerts.size.toString())
                    .setImage(icon(R.drawable.ic_alert))
                    .build()
            )
        }

        val actions = ActionStrip.Builder()
        if (navigating) {
            actions.addAction(Action.Builder()
                .setIcon(icon(R.drawable.ic_clear_black_24))
                .setOnClickListener { stopGuidance() }
                .build())
        } else {
            actions.addAction(Action.Builder()
                .setIcon(icon(R.drawable.search))
                .setOnClickListener { openSearch() }
                .build())
        }
        actions.addAction(Action.Builder()
            .setIcon(icon(R.drawable.expert_forecast))
            .setOnClickListener { openForecast() }
            .build())
        actions.addAction(Action.Builder()
            .setIcon(icon(R.drawable.ic_alert))
            .setOnClickListener { openDeclaration() }
            .build())
        actions.addAction(Action.Builder()
            .setIcon(icon(R.drawable.menu_settings))
            .setOnClickListener { openParameters() }
            .build())
        builder.setActionStrip(actions.build())
        return builder.build()
    }

    private fun icon(drawable: Int): CarIcon =
        CarIcon.Builder(IconCompat.createWithResource(carContext, drawable)).build()

    private fun openSearch() {
        tracker.track(ButtonClickEvent("search", "navigation", "navigation").addAttribute("origin", "android_auto_full"))
        screenManager.push(SearchScreen(carContext))
    }

    private fun stopGuidance() {
        tracker.track(ButtonClickEvent("stop_navigation", "navigation", "navigation").addAttribute("origin", "android_auto_full"))
        navigationService.stopNavigation()
    }

    fun openForecast() {
        tracker.track(ButtonClickEvent("forecast", "forecast", "navigation").addAttribute("origin", "android_auto_full"))
        screenManager.push(ForecastScreen(carContext))
    }

    /**
     * The declaration screen hands back the way declared; the summary is then shown as a toast.
     */
    private fun openDeclaration() {
        tracker.track(ButtonClickEvent("declaration", "declaration", "navigation").addAttribute("origin", "android_auto_full"))
        val declaration = declarationService.getDeclaration(DrasaTroService.DrasaTroType.AUTOMOTIVE)
        screenManager.pushForResult(DrasaTroScreen(carContext, declaration, 0, false), DeclarationResultListener(this))
    }

    private fun openParameters() {
        tracker.track(ButtonClickEvent("settings", "setting", "navigation").addAttribute("origin", "android_auto_full"))
        screenManager.push(ParametersScreen(carContext))
    }
}
