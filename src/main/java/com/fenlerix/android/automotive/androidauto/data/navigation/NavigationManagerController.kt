/*
 * Drives the Android Auto navigation session from the app's navigation state. One flag,
 * navigating, mirrors whether the host has been told navigationStarted. RUNNING or JOIN_ROUTE sets
 * it and starts the maneuver timer. ERROR, STOPPED, DESTINATION_REACHED or a host stop request
 * clear it, and destroy() also resets it. While navigation runs, routing, ETA and time-to-maneuver
 * streams are combined into a Trip pushed with updateTrip. REROUTING pushes a loading Trip
 * instead. destroy() is the last call and clears the host callback.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import androidx.car.app.CarContext
import androidx.car.app.HostException
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.NavigationManagerCallback
import androidx.car.app.navigation.model.Destination
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.car.app.navigation.model.Trip
import androidx.core.graphics.drawable.IconCompat
import analytics.SpecialOriginEvent
import app.state2.Enableable
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import com.fenlerix.android.tracking.CrashlyticsTracker
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.services.navigation.NavigationState
import com.fenlerix.logger.LogCategory
import com.fenlerix.utils.commons.DistanceUnit
import country.CountryCodeProvider
import app.distance.DistanceUtils
import app.guidance.eta.TrafficStatus
import app.instructions.BitmapRenderer
import instructions.GuidanceInstruction
import app.measure.Distance2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import log.LogDelegate
import navigation.NavigationListener
import app.measure.Duration2
import app.measure.TimePoint
import app.navigation.events.NavigationStateListener
import app.navigation.events.NavigationStateProvider
import tracking.TrackingService
import java.util.TimeZone

class NavigationManagerController(
    carContext: CarContext,
    private val durationToNextManeuverManager: NavigationListener,
    private val navigationService: NavigationService,
    navigationStateService: NavigationStateProvider,
    private val countryService: CountryCodeProvider,
    private val guidanceDisplayerService: RoutingInfoSource,
    private val guidanceIconDisplayHelper: BitmapRenderer,
    private val etaDisplayerService: TravelEstimateSource,
    private val autoDriveService : Enableable,
    firebaseCrashlyticsTracker: CrashlyticsTracker,
    private val trackingService : TrackingService
) : Destroyable, NavigationManagerCallback, NavigationStateListener {
    /**
     * Holds the current combineLatest subscription. It is replaced on each RUNNING or JOIN_ROUTE
     * state and disposed when navigation ends or the controller is destroyed.
     */
    private var disposable: Disposable?  = null

    /**
     * True between navigationStarted and navigationEnded on the host, so a session is never
     * started or ended twice.
     */
    private var navigating : Boolean



    /**
     * Initializers run in declaration order, so navigating is set here before the second init
     * block reads it.
     */
    init {
        navigating = navigationStateService.isNavigating
    }

    /**
     * Declared before the second init block, which needs it to register the callback.
     */
    private val navigationManager = carContext.getCarService(NavigationManager::class.java)

    init {
        navigationManager.setNavigationManagerCallback(this)
        // If guidance is already running when the controller is built, the host session starts at
        // once instead of waiting for a state change.
        if (navigating) {
            navigationManager.navigationStarted()
            durationToNextManeuverManager.start()
        LogDelegate.info("navigation manager started")
        }
        // Registered after the host callback and the flag are set up, so any state delivered on
        // registration finds them ready.
        navigationService.addRouteListener(this)
    }

    /**
     * The end work runs here before stopNavigation(), so a STOPPED state that follows finds
     * navigating false and skips the ending branch.
     */
    override fun onStopNavigation() {
        // Tagged as a system-initiated stop from the full Android Auto screen.
        trackingService.track(SpecialOriginEvent("navigation_end", "android_auto_full", "navigation_stopped_system"))
        logEvent("onStopNavigation()")
        LogDelegate.info("Stop itinerary")
        endNavigation()
        navigationService.stopNavigation()
    }

    /**
     * The host calls this to request simulated driving. It only enables autoDriveService and
     * leaves the navigating flag alone.
     */
    override fun onAutoDriveEnabled() {
        LogDelegate.info("Auto drive enabled")
        autoDriveService.enable()
    }

    /**
     * The route listener is removed first, so later state changes no longer reach this controller.
     * The host session is then ended even if navigating was already false, and the callback is
     * cleared last.
     */
    override fun destroy() {
        logEvent("destroy()")
        navigationService.removeRouteListener(this)
        durationToNextManeuverManager.stop()
        disposable?.dispose()
        LogDelegate.info("navigation manager ended")
        navigating = false
        navigationManager.navigationEnded()
        navigationManager.clearNavigationManagerCallback()
    }

    override fun onNavigationStateChanged(state: NavigationState?) {
        logStateChange(state, navigating, "")
        when(state){
            // Both states mean guidance is active. The host session starts only once, but the data
            // subscription is rebuilt on every such state.
            NavigationState.RUNNING, NavigationState.JOIN_ROUTE -> {
                if(!navigating){
                    navigating = true
                    navigationManager.navigationStarted()
                    durationToNextManeuverManager.start()
        LogDelegate.info("navigation manager started")
                }

                val routingInfoObservable = guidanceDisplayerService.routingDestinations
                val etaDisplayServiceObservable = etaDisplayerService.getTripDestinations()
                val durationToNextManeuverObservable = durationToNextManeuverManager.speedLimitStream
                // Disposing first keeps at most one live subscription, so repeated RUNNING states
                // do not send duplicate trips.
                disposable?.dispose()
                // combineLatest emits only after all three streams have emitted at least once,
                // then again whenever any one emits, each time with the latest values of all
                // three.
                disposable = Observable.combineLatest(routingInfoObservable, etaDisplayServiceObservable, durationToNextManeuverObservable, NavigationInfoCombiner)
                    .subscribe({ info ->

                        val durationToNextManeuverInMillis = info.durationToNextManeuver.millis

                        // The arrival time at the maneuver is now plus the remaining duration. A
                        // negative sum skips this emission without touching the host.
                        val estimatedMillisForDuration = TimePoint.now().millis + durationToNextManeuverInMillis
                        if(estimatedMillisForDuration < 0) return@subscribe
                        val routingInfo = info.routingInfo
                        val step = createStep(routingInfo)

                        val etaInfo = info.etaInfo
                        val formattedOverlayDuration = DistanceUtils.formatRounded(etaInfo.overlayConfig)

                        // Uses the same rule as the ETA stream: below 1,000 m in meters, otherwise
                        // in kilometers.
                        val distance = Distance.create(formattedOverlayDuration.toDouble(), if(etaInfo.overlayConfig.meters < 1_000) Distance.UNIT_METERS else Distance.UNIT_KILOMETERS)


                        val estimate = TravelEstimate.Builder(distance, DateTimeWithZone.create((etaInfo.overlay?: TimePoint.now()).millis, TimeZone.getDefault()))
                        // Colors here are fixed, blue for distance and green for time, whatever
                        // the traffic level.
                        val color = CarColor.BLUE
                        val estimateBuilder = estimate.setRemainingDistanceColor(color)
                        estimateBuilder.setRemainingTimeColor(CarColor.GREEN)
                        estimateBuilder.setRemainingTimeSeconds(etaInfo.mapState.roundedSeconds)
                        val travelEstimate = estimateBuilder.build()

                        val instructionTime = DateTimeWithZone.create(estimatedMillisForDuration, TimeZone.getDefault())
                        val totalDistanceToManeuver = routingInfo.distanceToManeuver

                        val countryCode = countryService.countryCode
                        // The unit comes from the distance and the current country code. Each
                        // branch rounds with roundToStep before converting.
                        val unit = DistanceUtils.unitFor(totalDistanceToManeuver, countryCode)
                        val distanceToManeuverDisplay = when(unit) {
                            DistanceUnit.KILOMETERS -> {
                                val kilometers = DistanceUtils.roundToStep(totalDistanceToManeuver).kilometers.toDouble()
                                DistanceDisplay(
                                    kilometers,
                                    Distance.UNIT_KILOMETERS
                                )
                            }
                            DistanceUnit.METERS -> {
                                val meters = DistanceUtils.roundToStep(totalDistanceToManeuver).meters.toDouble()
                                DistanceDisplay(
                                    meters,
                                    Distance.UNIT_METERS
                                )
                            }
                            DistanceUnit.YARD -> {
                                // Yards are meters divided by 0.9144. For example, a rounded 200 m
                                // shows as about 218.7 yards.
                                val yards = DistanceUtils.roundToStep(totalDistanceToManeuver).meters / METERS_PER_YARD
                                DistanceDisplay(
                                    yards,
                                    Distance.UNIT_YARDS
                                )
                            }
                            DistanceUnit.MILES -> {
                                val miles = DistanceUtils.roundToStep(totalDistanceToManeuver).miles.toDouble()
                                DistanceDisplay(
                                    miles,
                                    Distance.UNIT_MILES
                                )
                            }
                            else -> {
                                // Any other unit falls back to meters.
                                val meters = DistanceUtils.roundToStep(totalDistanceToManeuver).meters.toDouble()
                                DistanceDisplay(
                                    meters,
                                    Distance.UNIT_METERS
                                )
                            }
                        }
                        // Pairs the displayed distance with the maneuver arrival time computed
                        // above and the rounded remaining seconds.
                        val distanceToNextInstruction = TravelEstimate.Builder(Distance.create(distanceToManeuverDisplay.displayDistance, distanceToManeuverDisplay.displayUnit), instructionTime)
                        distanceToNextInstruction.setRemainingTimeSeconds(info.durationToNextManeuver.roundedSeconds)
                        val distanceEstimate = distanceToNextInstruction.build()

                        val destinationBuilder = Destination.Builder()
                        // If destination is null, the !! throws. RxJava routes that to the error
                        // lambda, which logs it and ends this subscription until the next RUNNING
                        // or JOIN_ROUTE.
                        destinationBuilder.setName(navigationService.destination!!.address.name)
                        destinationBuilder.setAddress(navigationService.destination!!.address.line1)
                        val destination = destinationBuilder.build()
                        // Checked again on every emission. state is the value captured when the
                        // subscription was built, so the log shows that state, not the current
                        // one.
                        if(navigating) {
                            logStateChange(state, navigating, "onUpdateTrip called from subscribe with info= $info")
                            try {
                                // One Trip carries the destination with its overall estimate, the
                                // next step with its own estimate, and the current road, which is
                                // empty when unknown.
                                navigationManager.updateTrip(
                                    Trip.Builder()
                                        .addDestination(destination, travelEstimate)
                                        .addStep(step, distanceEstimate)
                                        .setCurrentRoad(routingInfo.roadName.orEmpty())
                                        .build()
                                )
                            }catch(hostException : HostException){
                                // A HostException is only logged, so the subscription keeps
                                // running for later emissions.
                                LogDelegate.warn("HostException error while updating trip: $hostException")
                            }
                        }

                    }){error-> LogDelegate.debug("Error while updating trip : ${error.message}")}
            }
            // The subscription stays alive during rerouting. The loading Trip only asks the host
            // to show a loading state until the next update.
            NavigationState.REROUTING -> {
                if(navigating) {
                    logStateChange(state, navigating, "onUpdateTripCalled")
                    try {
                        navigationManager.updateTrip(
                            Trip.Builder()
                                .setLoading(true)
                                .build()
                        )
                    }catch(hostException : HostException){
                        LogDelegate.debug("HostException error while updating trip")
                    }
                }
            }
            // All three end states share the guarded teardown, so a repeated end state does
            // nothing.
            NavigationState.ERROR, NavigationState.STOPPED, NavigationState.DESTINATION_REACHED -> endNavigation()
            else -> {

            }
        }
    }

    /**
     * Stops the maneuver timer, ends the host session and drops the subscription, once per
     * navigation.
     */
    private fun endNavigation() {
        if (navigating) {
            navigating = false
            durationToNextManeuverManager.stop()
            navigationManager.navigationEnded()
            LogDelegate.info("navigation manager ended")
            // Only the subscription is disposed. The route listener and host callback stay
            // registered, so a later RUNNING state can start again.
            disposable?.dispose()
        }
    }

    private fun logEvent(methodName : String){
        // Writes to the crash log category, prefixed with the class name.
        LogDelegate.log(LogCategory.CRASH_LOG, "${NavigationManagerController::class.simpleName}: $methodName called")
    }

    /**
     * Records the state, the navigating flag and free-form context in the crash log.
     */
    private fun logStateChange(state : NavigationState?, navStarted : Boolean, additionnalInfo : String){
        LogDelegate.log(LogCategory.CRASH_LOG,"${NavigationManagerController::class.simpleName}: method= onNavigationStateChanged: $state , navStarted: $navStarted , $additionnalInfo")
    }

    /**
     * Builds the host Step: maneuverText becomes the cue and the road name, or empty, becomes the
     * road. The maneuver type and rendered icon come from the icon descriptor.
     */
    private fun createStep(routingInfo: CoyoteRoutingInfo) : Step {
        val entity = routingInfo.entity
        val roadName = routingInfo.maneuverText
        // getValue throws NoSuchElementException when iconToManeuverMap has no entry for the icon.
        // Inside the subscription that ends it like any other error.
        val maneuver = Maneuver.Builder(iconToManeuverMap.getValue(entity.icon))
        // The bitmap is rendered from the descriptor's icon, angle and exit number.
        val maneuverIcon = IconCompat.createWithBitmap(guidanceIconDisplayHelper.render(GuidanceInstruction(entity.icon, entity.angle, entity.exitNumber)))
        maneuver.setIcon(CarIcon.Builder(maneuverIcon).build())
        val maneuverBuild = maneuver.build()
        val stepBuilder = Step.Builder(roadName)
        stepBuilder.setRoad(routingInfo.roadName.orEmpty())
        stepBuilder.setManeuver(maneuverBuild)
        return stepBuilder.build()
    }


    /**
     * Holds the latest values of the three combined streams, in the order NavigationInfoCombiner
     * receives them.
     */
    internal data class NavigationInfo(val routingInfo : CoyoteRoutingInfo, val etaInfo : TrafficStatus, val durationToNextManeuver : Duration2)
}

/**
 * One international yard is exactly 0.9144 m.
 */
private const val METERS_PER_YARD = 0.9144
