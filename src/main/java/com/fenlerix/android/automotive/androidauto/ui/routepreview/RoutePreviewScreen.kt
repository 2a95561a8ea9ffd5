/*
 * Shows the route choices to the held destination on an Android Auto route-preview template and
 * starts guidance on the route the driver picks. Construction stops any running navigation, builds
 * an ItineraryModel from the stored avoid settings and the destination, registers this screen as
 * its listener and asks it to compute. The model calls back into onItineraryChanged or
 * onRoadOptionsChanged, which set the row list, the primary action and the emptyRouteState flag
 * that onGetTemplate reads after invalidate. A map controller, built only when a destination and
 * map services exist, mirrors the itineraries and the selected index; ON_DESTROY releases it,
 * cancels the model's work and disposes the map-area subscription.
 */
package com.fenlerix.android.automotive.androidauto.ui.routepreview

import android.text.SpannableString
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.HostException
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ForegroundCarColorSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.carscreen.KoinCarScreen
import app.destinationsearch.DestinationHolder2
import app.destinationsearch.SearchTextStore
import app.guidance.icons.GuidanceIconSet
import app.map.core.MapLifecycleOwner
import app.network3.NetworkStateMonitor
import app.route.itinerary.ItineraryModel
import app.route2.RouteSingleProvider
import app.routeoptions.describeRestrictions
import app.routeoptions.RouteAvoidOptions
import app.state2.Enableable
import analytics.PageViewEvent
import analytics.SpecialOriginEvent
import analytics.ButtonClickEvent
import app.navigation.state.NavigationState2
import coyote.service.ready.RouteCalculator
import routemap.RoutePreviewMapController
import app.automap.FeatureModule
import com.fenlerix.android.automotive.androidauto.data.map.MapAreaProvider
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.maps.here.services.mapdetail.HereMapDetailDisplayer
import com.fenlerix.coyote.maps.here.services.mapdetail.NoViewMapDetailZoomer
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.model.favorites.FavoritesManager
import com.fenlerix.coyote.utils.TrafficLevelComputer
import io.reactivex.disposables.Disposable
import log.LogDelegate
import tracking.TrackingService
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * showOptionsAction decides whether the action strip gets a route options button; the screen is
 * also the model's itinerary listener, so results arrive through the overrides below.
 */
class RoutePreviewScreen(carContext: CarContext, private val showOptionsAction: Boolean) : KoinCarScreen(carContext), ItineraryModel.ItineraryListener {

    /**
     * Rows shown once emptyRouteState is false; starts empty and is replaced wholesale by the
     * itinerary callbacks.
     */
    private var routeItems: ItemList = ItemList.Builder().build()

    /**
     * Index of the highlighted itinerary, read by startNavigation and the map redraw; reset to 0
     * on each completed itinerary callback.
     */
    private var selectedIndex: Int = 0
    /**
     * Analytics id of the row the driver tapped, null until a tap, so starting on the default
     * first route without tapping sends no choice event.
     */
    private var selectedChoiceId: String? = null
    /**
     * One-way latch: once set, row taps and further start presses are ignored for the rest of this
     * screen's life.
     */
    private var navigationStarted = false
    /**
     * While true, onGetTemplate shows a loading template instead of the list; starts true and is
     * set back to true when road options change.
     */
    private var emptyRouteState: Boolean = true
    /**
     * Navigate button; null until the first itinerary callback, so earlier templates have none.
     */
    private var primaryAction: Action? = null

    /**
     * Null when the map detail display could not be built; every use goes through ?. so the screen
     * then works as a list without map drawing.
     */
    private var routeMapView: RoutePreviewMapController? = null

    private val routePresenter: ItineraryModel
    private val routeSelector by inject<SearchTextStore>()
    private val routeFeatureFlags by inject<Enableable>()
    private val favoritesRepository by inject<FavoritesManager>()
    private val settingsRepository by inject<SettingsRepositories>()

    /**
     * Map-area subscription created in init; disposed and cleared on ON_DESTROY.
     */
    var subscription: Disposable? = null
    private val mapData by inject<MapAreaProvider>()
    private val carMapDetailAnalytics by inject<GuidanceIconSet>()
    private val navigationService by inject<NavigationService>()
    private val carMapDetailSettings by inject<FeatureModule>()
    private val destinationProvider by inject<DestinationHolder2>()
    private val analyticsTracker by inject<TrackingService>()
    private val routePreferences by inject<NetworkStateMonitor>()
    private val mapConfiguration by inject<MapConfigurationService>()
    private val trafficSource by inject<RouteCalculator>()

    private val carMapDetails by inject<MapLifecycleOwner>()
    private val mapDetailSettings by inject<RouteSingleProvider>()

    init {
        // Any navigation still running is stopped before a new set of routes is previewed.
        navigationService.stopNavigation()
        mapConfiguration.initialize()

        // Cleanup is tied only to ON_DESTROY, so the map controller and model tasks stay alive
        // while this screen is covered by the options screen.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        releaseResources()
                        subscription?.dispose()
                        subscription = null
                    }
                    else -> {}
                }
            }
        })

        // The callback removes itself before finishing, so a later back press is no longer caught
        // by this screen.
        carContext.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                remove()
                analyticsTracker.track(ButtonClickEvent("back", "action_strip", "itinerary_choice_aauto").addAttribute("origin", "android_auto_full"))
                finish()
            }
        })
        analyticsTracker.track(PageViewEvent("itinerary_choice_aauto", "navigation"))

        val carMapSettings = settingsRepository.getMapSettingsRepository().settings
        // The three flags are derived from the stored avoid settings for dirt roads, highways and
        // tolls.
        val restriction = RouteAvoidOptions(
            carMapSettings.avoidDirtRoad.get() == false,
            carMapSettings.avoidHighway.get() != true,
            carMapSettings.avoidToll.get() != true
        )

        // May be null; the model is still built with it, but then no history service, map display
        // or map controller is created.
        val destination = destinationProvider.getDestination()

        routePresenter = ItineraryModel(
            restriction,
            destination,
            favoritesRepository,
            trafficSource,
            routePreferences
        )

        val carMapDetailsFacade = carMapDetailSettings.getComponent()
        val carMapDetailZoomManager = NoViewMapDetailZoomer(
            carMapDetailsFacade?.getAlertService(),
            carMapDetailsFacade?.getNavigator(),
            mapData.mapAreaStream
        )
        val alertServiceFacade = if (destination != null) carMapDetailsFacade?.getHistoryService() else null

        // The map display needs the destination, the map component and its history service all
        // present; if any is missing the screen shows only the list.
        val mapDetailDisplay = if (destination != null && carMapDetailsFacade != null && alertServiceFacade != null) {
            HereMapDetailDisplayer(
                destination,
                alertServiceFacade,
                mapConfiguration,
                carMapDetails,
                carMapDetailZoomManager,
                carMapDetailAnalytics,
                mapDetailSettings
            )
        } else {
            null
        }

        mapDetailDisplay?.let {
            routeMapView = RoutePreviewMapController(it)
            // Existing alerts on the display are cleared before the preview draws routes.
            mapDetailDisplay.clearAlerts()
        }

        // The listener is set before recompute so the result reaches onItineraryChanged.
        routePresenter.setListener(this)
        routePresenter.recompute()
        routeMapView?.resume()

        // Redraw the itineraries whenever the visible map area changes
        subscription = routePresenter.itinerariesSubject.flatMap { itineraries -> mapData.mapAreaStream }.subscribe { _ ->
            val itineraries = routePresenter.itineraries
            // Map areas are only listened to after the model has emitted itineraries; the list
            // drawn is read from the model, not the emitted value, and the redraw is skipped while
            // it is null or empty.
            if (!itineraries.isNullOrEmpty()) {
                routeMapView?.refreshItineraries(selectedIndex, routePresenter.itineraries)
            }
        }
    }

    /**
     * Called only from ON_DESTROY: tears down the map controller in clear, pause, destroy order,
     * then cancels both the route task and any running computation.
     */
    private fun releaseResources() {
        routeMapView?.let {
            it.clearItineraries()
            it.pause()
            it.destroy()
        }
        routePresenter.cancelRouteTask()
        routePresenter.cancelComputation()
    }

    private fun openRouteOptions() {
        analyticsTracker.track(ButtonClickEvent("itinerary_options_display", "navigation", "itinerary_choice_aauto").addAttribute("origin", "android_auto_full"))
        // The result callback re-registers this screen as listener and recomputes, then applies
        // the returned avoid options only when a result came back; a null result leaves the
        // options unchanged.
        screenManager.pushForResult(RoutePreviewOptionsScreen(carContext, false)) { result ->
            routePresenter.setListener(this)
            routePresenter.recompute()
            routeMapView?.resume()
            result?.let { newResult ->
                val restrictedResult = newResult as RouteAvoidOptions
                routePresenter.updateRoadOptions(restrictedResult)
            }
        }
    }

    private fun returnToHome() {
        analyticsTracker.track(ButtonClickEvent("home_display", "navigation", "itinerary_choice_aauto").addAttribute("origin", "android_auto_full"))
        // The search text is reset before leaving, as startNavigation also does.
        routeSelector.reset()
        screenManager.pop()
    }

    private fun selectItinerary(itineraries: List<NavigationState2>, index: Int) {
        // Taps are dropped once the screen is destroyed or navigation has begun, so the selection
        // cannot change under startNavigation.
        if ((lifecycle.currentState != Lifecycle.State.DESTROYED) && !navigationStarted) {
            LogDelegate.warn("getTemplate: selected $index")
            selectedIndex = index
            // Choice ids are 1-based: tapping index 1 gives itinerary_choice_2.
            val routeChoiceId = "itinerary_choice_${index + 1}"
            selectedChoiceId = routeChoiceId
            analyticsTracker.track(ButtonClickEvent(routeChoiceId, "navigation", "itinerary_choice_aauto").addAttribute("origin", "android_auto_full"))
            routeMapView?.highlightItinerary(index, itineraries)
        }
    }

    /**
     * Old routes are cleared from the map and the flag switches the template back to loading; no
     * invalidate happens here, so the change shows at the next template request.
     */
    override fun onRoadOptionsChanged() {
        LogDelegate.error("road options changed")
        routeMapView?.clearItineraries()
        emptyRouteState = true
    }

    override fun onDestinationChanged() {
    }

    /**
     * Fills the list and primary action from the model's state in three cases, a compute result,
     * no itineraries, or a list of itineraries, each ending with invalidate so onGetTemplate reads
     * the new fields.
     */
    override fun onItineraryChanged() {
        LogDelegate.error("onItineraryChanged")
        // Nothing changes while the model is still computing; all screen state stays as it was.
        if (routePresenter.isComputing) {
            LogDelegate.error("onItineraryChanged - itineraryComputationRunning")
            return
        }
        selectedIndex = 0
        val computeResult = routePresenter.computeResult
        // A non-null compute result takes priority over the itinerary list; the rows become an
        // empty list with the label as message only when the label is non-null, otherwise the
        // previous rows stay.
        if (computeResult != null) {
            emptyRouteState = false
            val label = computeResult.label
            if (label != null) {
                routeItems = ItemList.Builder().run {
                    setNoItemsMessage(label)
                }.build()
            }

            // Placeholder navigate action whose click does nothing.
            primaryAction = Action.Builder().run {
                setTitle("Title")
                setOnClickListener {}
            }.build()

            return invalidate()
        }

        val itineraries = routePresenter.itineraries
        // No routes: the list shows a message string; emptyRouteState is left unchanged.
        if (itineraries == null || itineraries.isEmpty()) {
            routeItems = ItemList.Builder().run {
                setNoItemsMessage(carContext.resources.getString(com.fenlerix.android.R.string.here_routing_violating_option_short))
            }.build()

            primaryAction = Action.Builder().run {
                setTitle("Title")
                setOnClickListener {}
            }.build()

            return invalidate()
        }
        // The selection listener captures this callback's itineraries list, so taps index into it.
        val routeItemsBuilder = ItemList.Builder().apply {
            setOnSelectedListener { i: Int -> selectItinerary(itineraries, i) }
        }
        // The map draws all routes with the first selected, since selectedIndex was just reset to
        // 0.
        routeMapView?.showItineraries(selectedIndex, itineraries)
        itineraries.map { nav2 ->
            val row = Row.Builder()
            // Five-character placeholder: the duration span replaces character 0 and the distance
            // span character 4, leaving the middle dot between them, so the title reads duration,
            // dot, distance.
            val titleSpan = SpannableString("  ·  ").apply {
                setSpan(DurationSpan.create(nav2.alertInfo.roundedSeconds), 0, 1, 0)
                // The distance is passed in kilometres without rounding.
                setSpan(DistanceSpan.create(Distance.create(nav2.distance.kilometers.toDouble(), 2)), 4, 5, 0)
            }
            row.setTitle(titleSpan)
            // The when is an expression, so it must cover every TrafficLevel; LIGHT and INVALID
            // share the green fluid-traffic look.
            val (textColor, textId) = when(nav2.trafficLevel) {
                TrafficLevelComputer.TrafficLevel.LIGHT, TrafficLevelComputer.TrafficLevel.INVALID -> TrafficResources(CarColor.GREEN, com.fenlerix.android.R.string.route_details_fluid_traffic_text)
                TrafficLevelComputer.TrafficLevel.MEDIUM -> TrafficResources(CarColor.YELLOW, com.fenlerix.android.R.string.route_details_medium_traffic_text)
                TrafficLevelComputer.TrafficLevel.HEAVY -> TrafficResources(
                    CarColor.RED,
                    com.fenlerix.android.R.string.route_details_heavy_traffic_text)
            }
            val trafficStatus = carContext.resources.getString(textId)
            // The colour spans the whole status text, from 0 to its length.
            val spannableString = SpannableString(trafficStatus).apply {
                setSpan(ForegroundCarColorSpan.create(textColor), 0, length, 0)
            }
            row.addText(spannableString)
            // The icon follows the same level grouping as the text and colour above.
            val trafficIcon = when(nav2.trafficLevel) {
                TrafficLevelComputer.TrafficLevel.LIGHT, TrafficLevelComputer.TrafficLevel.INVALID -> com.fenlerix.android.R.drawable.traffic_light
                TrafficLevelComputer.TrafficLevel.MEDIUM -> com.fenlerix.android.R.drawable.traffic_medium
                TrafficLevelComputer.TrafficLevel.HEAVY -> com.fenlerix.android.R.drawable.traffic_heavy
            }
            row.setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, trafficIcon)).build())
            routeItemsBuilder.addItem(row.build())
        }
        // Real start action replacing any placeholder from the earlier branches.
        primaryAction = Action.Builder().apply {
            setTitle(carContext.resources.getString(com.fenlerix.android.R.string.start))
            setOnClickListener { startNavigation() }
        }.build()
        // Always false here, since the empty case returned above.
        emptyRouteState = itineraries.isNullOrEmpty()
        routeItems = routeItemsBuilder.build()
        invalidate()
    }

    private fun startNavigation() {
        // The latch is set first, so a repeated tap cannot start navigation twice.
        if (!navigationStarted) {
            navigationStarted = true
            // Uses the current selection in the model's current list.
            val navigationState = routePresenter.itineraries?.get(selectedIndex)
            navigationState?.let {
                // The choice event is sent only if a row was tapped.
                selectedChoiceId?.let { routeChoiceId : String ->
                    val choiceEvent = ButtonClickEvent("navigation_start", "navigation", "itinerary_choice_aauto").addAttribute("itinerary_choice", routeChoiceId)
                    choiceEvent.addAttribute("origin", "android_auto_full")
                    analyticsTracker.track(choiceEvent)
                }
                // The feature flag picks between asking the service to compute a route from the
                // chosen state and starting navigation on it directly.
                if (routeFeatureFlags.isEnabled) {
                    navigationService.computeRoute(navigationState)
                } else {
                    navigationService.startNavigation(navigationState, false)
                }
                val favorite = favoritesRepository.getFavoriteForDestination(routePresenter.destination)
                // Favorite attribute: none when the destination is not a favourite, custom for
                // OTHERS, otherwise the lowercase type name, so a type named WORK would give work.
                val favoriteStr = if (favorite != null) {
                    if (favorite.type == Favorite.FavoriteType.OTHERS) {
                        "custom"
                    }
                    else {
                        favorite.type.name.lowercase()
                    }
                } else {
                    "none"
                }
                val event = SpecialOriginEvent(
                    "navigation_start",
                    "android_auto_full",
                    "map"
                )
                    .addAttribute("route_options", routePresenter.roadOptions!!.describeRestrictions())
                event.addAttribute("favorite", favoriteStr)
                event.addAttribute("distance", "${navigationState.distance.meters}")
                // This event goes through a TrackingService fetched from Koin at this point, while
                // the other events use the injected analyticsTracker.
                get<TrackingService>().track(event)
                routeSelector.reset()
                // Popping can throw HostException; it is logged and the screen stays, with
                // navigationStarted already set.
                try {
                    screenManager.pop()
                } catch (e: HostException) {
                    LogDelegate.logWarning("HostException error while changing screen", e)
                }
            }
        }
    }

    override fun onGetTemplate(): Template {
        val templateBuilder = RoutePreviewNavigationTemplate.Builder()
        templateBuilder.setTitle(carContext.getText(com.fenlerix.android.R.string.android_auto_route_selection))
        // Loading hides the list and navigate action; otherwise both come from the last itinerary
        // callback.
        if (emptyRouteState) {
            templateBuilder.setLoading(true)
        }
        else {
            templateBuilder.setItemList(routeItems)
            primaryAction?.let { action ->
                templateBuilder.setNavigateAction(action)
            }
        }

        // The header back action reaches the back callback registered in init.
        templateBuilder.setHeaderAction(Action.BACK)

        val actionStripBuilder = ActionStrip.Builder()

        // The options button appears only when the constructor flag asks for it.
        if (showOptionsAction) {
            val actionsAction = Action.Builder()
            actionsAction.setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, com.fenlerix.android.R.drawable.ic_options)).build())
            actionsAction.setOnClickListener { openRouteOptions() }
            actionStripBuilder.addAction(actionsAction.build())
        }


        // The close action is always added and leads to returnToHome.
        val closeAction = Action.Builder()
        closeAction.setTitle(carContext.resources.getString(com.fenlerix.android.R.string.close))
        closeAction.setOnClickListener { returnToHome() }
        actionStripBuilder.addAction(closeAction.build())

        templateBuilder.setActionStrip(actionStripBuilder.build())

        return templateBuilder.build()
    }

    /**
     * Pairs a colour with a string id so one when can yield both through destructuring.
     */
    private data class TrafficResources(val textColor: CarColor, val textId: Int)
}
