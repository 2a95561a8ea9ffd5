/*
 * Holds the route computation for one destination and reports changes to a single
 * ItineraryListener. The constructor only stores the destination and options and arms
 * awaitingCompute; no computation starts until recompute() or updateRoadOptions() calls the
 * RouteCalculator with this object as its RouteListener. The callbacks write routes, error result
 * and the computing flag through updateState, and each write notifies the listener. On a
 * connectivity, network-communication or map-data error, a ConnectivityObserver is registered;
 * when the network returns it restarts the calculation and unregisters itself. Received routes are
 * also published on itinerariesSubject.
 */
package app.route.itinerary

import app.navigation.state.NavigationState2
import app.navigation.state.Session2
import app.network3.NetworkStateMonitor
import app.routeoptions.RouteAvoidOptions
import coyote.service.ready.RouteCalculator
import coyote.service.ready.RouteListener
import coyote.service.ready.RouteResult2
import com.fenlerix.coyote.maps.services.route.RoutingError
import com.fenlerix.coyote.model.favorites.FavoritesManager
import com.fenlerix.coyote.services.destination.Destination
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import log.LogDelegate

/**
 * Routes and result are cleared by each callback, so at most one of them is non-null at a time.
 */
class ItineraryModel(routeAvoidOptions: RouteAvoidOptions?, destination: Destination?, private val favoriteRepository: FavoritesManager, private val itineraryComputingEngine: RouteCalculator, private val connectivityService: NetworkStateMonitor) :
    RouteListener {
    private val connectivityListener = ConnectivityObserver()
    var computeResult: RouteResult2? = null
        private set
    var destination: Destination? = null
        private set
    var itineraries: List<NavigationState2>? = null
        private set
    val isComputing: Boolean get() = computing
    val isDestinationFavorite: Boolean get() = favoriteRepository.hasFavorite(destination)
    var roadOptions: RouteAvoidOptions? = null
        private set
    val itinerariesSubject: PublishSubject<List<NavigationState2>> = PublishSubject.create()
    private var computeTask: Session2? = null
    private var listener: ItineraryListener? = null
    /**
     * Set to true only by init and updateRoadOptions; onError ignores failures unless it is still
     * true.
     */
    private var awaitingCompute = false
    private val computeMode = 3
    private var computing = false

    init {
        this.destination = destination
        this.roadOptions = routeAvoidOptions
        // No listener is attached yet, so this only resets the state without notifying anyone.
        updateState(null, null, false)
        awaitingCompute = true
    }

    /**
     * Every state change goes through here so the listener always sees routes, result and
     * computing flag updated together.
     */
    private fun updateState(routes: List<NavigationState2>?, result: RouteResult2?, isComputing: Boolean) {
        itineraries = routes
        computeResult = result
        computing = isComputing
        listener?.onItineraryChanged()
    }

    override fun onRoutesReceived(itineraries: List<NavigationState2>) {
        LogDelegate.warn("onRouteComputed")
        updateState(itineraries, null, false)
        itinerariesSubject.onNext(itineraries)
        awaitingCompute = false
        // Unregisters the retry observer in case an earlier error had registered it.
        connectivityService.removeNetworkChangeListener(connectivityListener)
    }

    override fun onNoRoutes() {
        LogDelegate.warn("onRouteComputeCancelled")
        updateState(null, null, false)
    }

    override fun onError(result: RouteResult2) {
        LogDelegate.warn("onRouteComputeError")
        // Only the first error before any routes arrive is handled; once awaitingCompute is
        // cleared, later errors are dropped until updateRoadOptions arms it again.
        if (awaitingCompute && itineraries == null) {
            updateState(null, result, false)
            awaitingCompute = false
            if (result.error == RoutingError.NO_CONNECTIVITY || result.error == RoutingError.INSUFFICIENT_MAP_DATA || result.error == RoutingError.NETWORK_COMMUNICATION) {
                // register network listener to relaunch computation.
                connectivityService.addNetworkChangeListener(connectivityListener)
            }
        }
    }

    /**
     * Clears routes and result and marks the model as computing, which makes recompute() only
     * re-notify until routes or an error arrive.
     */
    override fun onComplete() {
        LogDelegate.warn("onRouteComputing")
        updateState(null, null, true)
    }

    /**
     * Unlike cancelRouteTask, this also destroys the task, stops the network retry and detaches
     * the listener, so no later callback reaches the view.
     */
    fun cancelComputation() {
        computeTask?.cancel()
        computeTask?.destroy()
        connectivityService.removeNetworkChangeListener(connectivityListener)
        listener = null
    }

    fun recompute() {
        // A calculation starts only when there are no routes and none is running; otherwise the
        // listener is re-notified with the current state.
        if (itineraries == null && !computing) {
            LogDelegate.warn("computeItinerary")
            computeTask = itineraryComputingEngine.calculate(destination, roadOptions, this, computeMode)
        } else {
            listener?.onItineraryChanged()
        }
    }

    fun updateDestination(destination: Destination?) {
        this.destination = destination
        listener?.onDestinationChanged()
    }

    fun updateRoadOptions(roadOptions: RouteAvoidOptions) {
        this.roadOptions = roadOptions
        cancelRouteTask()
        listener?.onRoadOptionsChanged()
        // The new options are passed straight to the calculator, and the error gate is re-armed
        // for this run.
        computeTask = itineraryComputingEngine.calculate(destination, roadOptions, this, computeMode)
        awaitingCompute = true
    }

    fun cancelRouteTask() {
        computeTask?.cancel()
    }

    fun setListener(listener: ItineraryListener) {
        this.listener = listener
    }

    interface ItineraryListener {
        fun onItineraryChanged()

        fun onRoadOptionsChanged()

        fun onDestinationChanged()
    }

    private inner class ConnectivityObserver: NetworkStateMonitor.NetworkChangeListener {

        /**
         * A weak reference lets the observer reach the model without holding it; if the model has
         * been collected, callbacks return early.
         */
        private val modelRef = WeakReference(this@ItineraryModel)

        override fun onConnectionChanged(connected: Boolean) {
            val model = modelRef.get() ?: return
            // Disconnection events are ignored; only a reconnect triggers the retry.
            if (connected) {
                // When connectivity is back, retry.
                startCompute(model)
                // and remove observer.
                getConnectivityService(model).removeNetworkChangeListener(getConnectivityListener(model))
            }
        }

        override fun onNetworkTypeChanged(networkType: Int) { /* Ignored. */ }
    }

    companion object {

        /**
         * These helpers let the observer reach the model's private members through the reference
         * it holds.
         */
        private fun getConnectivityListener(model: ItineraryModel) = model.connectivityListener
        private fun getConnectivityService(model: ItineraryModel) = model.connectivityService
        private fun startCompute(model: ItineraryModel) {
            model.computeTask = model.itineraryComputingEngine.calculate(model.destination, model.roadOptions, model, model.computeMode)
        }
    }
}
