/*
 * Turns forecast guidance from a ForecastSource into a list of map markers, chooses one to
 * highlight by distance, and drives a RouteRenderer and an attached AlertListener2 view. start
 * subscribes on the background scheduler, and each guidance event rebuilds forecasts and distance
 * through updateForecasts and then tells the view the route changed. updateSelection, called
 * separately, picks the nearest marker inside a distance window and either passes it to setRoute
 * or clears the highlight and calls setStyle. Viewport and position are cached so that attachView
 * can replay them to a view attached later. stop disposes the subscription, resets the renderer
 * and unsets distance.
 */
package app.forecast.alert

import alerts.AlertSource
import alerts.AlertSource.AlertListener2
import forecast.ForecastAlert
import forecast.ForecastGuidanceModel
import app.forecast.ForecastSource
import app.forecast.marker.ForecastAlertMarker
import app.measure.Distance2
import forecastprofile.ForecastProfileProvider
import app.renderer.RouteRenderer
import schedulers.BackgroundExecutor
import com.fenlerix.android.service.forecast.ForecastGeometryWrapper
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.utils.collections.SafelyIterableArrayList
import io.reactivex.disposables.Disposable
import log.LogDelegate

/**
 * Responsable de notifier la View en fonction de la source de données
 * Contrôle les interactions avec le renderer de route de prévision
 */
class ForecastAlertPresenter(
        private val dataSource: ForecastSource,
        private val forecastRenderer: RouteRenderer,
        private val profileProvider: ForecastProfileProvider
) : AlertSource, RouteRenderer.RenderingListener {

    /**
     * The attached view. It is null before attachView and after detach, and every notification is
     * then a no-op.
     */
    private var listener: AlertListener2? = null

    /**
     * Guidance subscription created by start and disposed by stop.
     */
    private var subscription: Disposable? = null
    /**
     * Replaced as a whole on each guidance event, not mutated. Each alert contributes zero, one or
     * two marker entries.
     */
    var forecasts: SafelyIterableArrayList<ForecastAlert> = SafelyIterableArrayList()
        private set

    /**
     * Track distance from the latest guidance event. It is UNSET until one arrives and again after
     * stop. Selection treats it as usable only when meters is above 0.
     */
    var distance: Distance2? = Distance2.UNSET
        private set
    /**
     * Id of the highlighted marker. It is kept across list rebuilds so the highlight can survive
     * new guidance.
     */
    private var selectedId: String? = null

    /**
     * Viewport cached by setViewport. -1 means not set, and attachView replays it only when all
     * three values are non-negative.
     */
    private var mapWidth = -1
    private var mapHeight = -1
    private var mapPadding = -1

    /**
     * Last position from setRemaining. It is replayed on attach only when the distance is not the
     * UNSET instance and the speed is non-negative.
     */
    private var lastDistance: Distance2? = Distance2.UNSET
    private var lastSpeed = -1f

    /**
     * Linear scan by id. A null id or no match gives null.
     */
    private fun findItemById(id: String?): ForecastAlert? {
        if (id != null) {
            for (forecast in forecasts) {
                if (id == forecast.id) {
                    return forecast
                }
            }
        }
        return null
    }

    /**
     * True only for a non-null distance whose meters is above 0.
     */
    fun hasDistance(): Boolean {
        return distance?.meters?.let { it > 0 } ?: false
    }

    companion object {
        @JvmStatic
        fun updateForecasts(presenter: ForecastAlertPresenter, event: ForecastGuidanceModel) {
            val newForecasts = SafelyIterableArrayList<ForecastAlert>()
            for (alert in event.alerts) {
                val newItems = ArrayList<ForecastGeometryWrapper>()
                // The display profile for the alert's type and restitution decides which markers
                // exist, whether geometry is drawn, and its color and icon.
                val profile = presenter.profileProvider.getDisplayProfile(alert.alertType, alert.userRestitution)
                val iconDisplayType = profile.iconDisplayType
                val displayGeometry = profile.shouldDisplayGeometry()
                // An alert with no icon and no geometry yields no marker.
                if (iconDisplayType != IconDisplayType.NONE || displayGeometry) {
                    when (iconDisplayType) {
                        // NONE only reaches here when geometry is displayed. It shares the begin
                        // marker with BEGIN, so an alert "a1" yields id "a1-begin" at
                        // distanceStart.
                        IconDisplayType.NONE, IconDisplayType.BEGIN -> {
                            val item = ForecastAlertMarker(
                                    alert.id + "-begin",
                                    alert.alertType,
                                    alert.distanceStart,
                                    alert.highlightStartLatLon,
                                    alert.highlightStartBearing,
                                    alert.distanceStartRatio,
                                    alert.distanceEndRatio,
                                    iconDisplayType,
                                    displayGeometry,
                                    profile.geometryColor, profile.iconUrl
                            )
                            newItems.add(ForecastGeometryWrapper(item))
                        }
                        // The marker is placed at the alert's end distance, position and bearing,
                        // with the id suffixed "-end". Both ratios are passed as in the begin
                        // case.
                        IconDisplayType.END -> {
                            val item = ForecastAlertMarker(
                                    alert.id + "-end",
                                    alert.alertType,
                                    alert.distanceEnd,
                                    alert.highlightEndLatLon,
                                    alert.highlightEndBearing,
                                    alert.distanceStartRatio,
                                    alert.distanceEndRatio,
                                    iconDisplayType,
                                    displayGeometry,
                                    profile.geometryColor, profile.iconUrl
                            )
                            newItems.add(ForecastGeometryWrapper(item))
                        }
                        IconDisplayType.BOTH -> {
                            // marker de début (avec géométrie éventuelle) puis marker de fin sans géométrie
                            val beginMarker = ForecastAlertMarker.createBegin(alert, iconDisplayType, displayGeometry, profile.geometryColor, profile.iconUrl)
                            newItems.add(ForecastGeometryWrapper(beginMarker))

                            // Geometry is forced off for the end marker, which makes it the muted
                            // kind that updateSelection's scan skips instead of stopping on.
                            val endMarker = ForecastAlertMarker.createEnd(alert, iconDisplayType, false, profile.geometryColor, profile.iconUrl)
                            newItems.add(ForecastGeometryWrapper(endMarker))
                        }
                        else -> LogDelegate.debug("IconDisplayType $iconDisplayType is not correct!")
                    }
                }
                newForecasts.addAll(newItems)
            }

            presenter.forecasts = newForecasts
            // event.track becomes the distance that hasDistance and updateSelection read.
            presenter.distance = event.track

            // conserve la sélection même si les forecast changent
            val selection = presenter.selectedId
            if (selection != null) {
                val item = presenter.findItemById(selection)
                // If the selected marker is missing from the new list, no item is marked, but
                // selectedId stays so it can match again after a later rebuild.
                if (item != null) {
                    item.isSelected = true
                    presenter.selectedId = selection
                }
            }

            // The view is notified on every event, even if the list is unchanged.
            presenter.notifyViewChanged()
        }
    }

    private fun notifyViewChanged() {
        listener?.onRouteChanged()
    }

    /**
     * Acts only when selectedId matches a current item. It then unmarks the item, forgets the id
     * and optionally notifies. Otherwise selectedId is left as it is.
     */
    private fun clearSelection(notify: Boolean) {
        findItemById(selectedId)?.apply {
            isSelected = false
            selectedId = null
            if (notify) {
                notifyViewChanged()
            }
        }
    }

    /**
     * mise à jour de la sélection selon la distance d'apparition et la distance de rappel
     *
     * @param selectionDistance la distance avant laquelle on sélectionne l'alerte
     * @param reminderDistance la distance de rappel de l'alerte
     */
    fun updateSelection(animate: Boolean, selectionDistance: Float, reminderDistance: Float) {
        // Without a positive track distance, nothing is selected and the renderer is not touched.
        if (distance?.meters?.let { it > 0 } != true) {
            return
        }
        var selected: ForecastAlert? = null
        for (item in forecasts) {
            // gestion des markers finaux muets
            val itemDistance = item.distance.meters
            // The scan stops at the first item behind the position that is not muted (muted: an end
            // marker drawn without geometry). Muted items behind it are skipped, because their
            // delta is negative.
            if (itemDistance < 0 && item.hasGeometry()) {
                break
            }

            // sélection uniquement si la distance est comprise entre le rappel et la sélection
            val delta = itemDistance - reminderDistance
            // With reminderDistance 200 and selectionDistance 1000, only items strictly between
            // 200 and 1200 meters pass. Items at 350 and 900 both qualify, and 350 wins.
            if (delta > 0 && delta < selectionDistance) {
                // garde toujours l'item le plus proche
                if (selected == null || selected.distance.meters > itemDistance) {
                    selected = item
                }
            }
        }
        if (selected != null) {
            // The old highlight is dropped without notifying, because the view is notified right
            // after the new one is set.
            if (selectedId != null && selectedId != selected.id) {
                clearSelection(false)
            }
            val item = findItemById(selected.id)
            if (item != null) {
                item.isSelected = true
                selectedId = selected.id
                notifyViewChanged()
            }

            notifyViewChanged()

            // The renderer receives the chosen marker together with the current track distance.
            forecastRenderer.setRoute(selected, distance)
        } else {
            // No item is inside the window: the highlight is dropped with a notification, and the
            // renderer is restyled for the distance only.
            clearSelection(true)
            forecastRenderer.setStyle(distance)
        }
    }

    /**
     * Cached so that a view attached later still receives the camera size through attachView.
     */
    fun setViewport(width: Int, height: Int, padding: Int) {
        mapWidth = width
        mapHeight = height
        mapPadding = padding
        listener?.onCameraChanged(width, height, padding)
    }

    fun hideForecast() {
        clearSelection(true)
        listener?.onHide()
    }

    fun showForecast() {
        listener?.dismiss()
    }

    /**
     * mise à jour de la position
     *
     * @param remainingDistance La distance restante
     * @param speed la vitesse actuelle
     */
    fun setRemaining(remainingDistance: Distance2?, speed: Float) {
        // Stored for replay on attach, and forwarded now if a view is attached.
        lastDistance = remainingDistance
        lastSpeed = speed
        listener?.onPositionUpdated(remainingDistance, speed)
    }

    /**
     * Clears the highlight and hides the renderer. The guidance subscription keeps running until
     * stop.
     */
    fun release() {
        clearSelection(true)
        forecastRenderer.hide()
    }

    // ==== lifecycle ====
    override fun attachView(view: AlertListener2?) {
        // Replays the cached viewport, position and route change, so a newly attached view catches
        // up without waiting for the next guidance event.
        listener = view
        if (mapWidth >= 0 && mapHeight >= 0 && mapPadding >= 0) {
            view?.onCameraChanged(mapWidth, mapHeight, mapPadding)
        }
        // !== compares identity with the UNSET instance, so an equal but distinct Distance2 counts
        // as set.
        if (lastDistance !== Distance2.UNSET && lastSpeed >= 0) {
            view?.onPositionUpdated(lastDistance, lastSpeed)
        }
        // notifier la vue si une distance est connue
        if (distance !== Distance2.UNSET) {
            notifyViewChanged()
        }
    }

    override fun detach() {
        // stop runs first, so the subscription and renderer are torn down before the listener is
        // dropped.
        stop()
        listener = null
    }

    // ==== lifecycle du renderer ====
    override fun start() {
        // Events are handled on the background scheduler, so updateForecasts and the view
        // callbacks it triggers run off the caller's thread.
        subscription = dataSource.observeGuidance()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe {
                    updateForecasts(this, it)
                }
        forecastRenderer.setListener(this)
    }

    override fun stop() {
        // Disposes only a live subscription. The reference is kept, and a later stop finds it
        // already disposed.
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        forecastRenderer.reset()
        // With distance unset, hasDistance is false and updateSelection returns early until new
        // guidance arrives.
        distance = Distance2.UNSET
    }

    override fun refresh() {
        forecastRenderer.show()
    }
}
