package com.fenlerix.android.service.forecast.road

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.icoyote.services.forecast.ForecastRoadAlertData
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.RoadReference
import com.fenlerix.libraries.forecast.utils.road.RoadDirection
import com.fenlerix.library.common.listener.forecast.ForecastRoadAlertListener
import com.fenlerix.library.common.listener.scouts.ScoutDataListenerAdapter
import com.fenlerix.library.common.model.forecast.ForecastRoadAlertModel
import com.fenlerix.library.common.model.scouts.ScoutRoadModel
import com.fenlerix.utils.CoyoteFuture
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Service that merges the road forecast alerts of AlertingRoadForecastAccessor with the forecast road alerts received from ValriLin.
 */
internal class AlertingForecastRoadService(private val accessor: AlertingRoadForecastAccessor) : ScoutDataListenerAdapter(), ForecastRoadService, ForecastRoadAlertListener, CoyoteFuture.CoyoteFutureListener<ValriLin> {

    /**
     * Null until onValueReady supplies the service. While it is null, start() and stop() skip all
     * listener work.
     */
    private var valriLin : ValriLin? = null

    // region Class interface ----------------------------------------------
    private var roadReference : RoadReference = RoadReference(0, 0, RoadDirection.NONE)

    /**
     * Listeners are attached as soon as the service is available, even if start() has not run yet.
     */
    override fun onValueReady(value: ValriLin) {
        value.addScoutDataListener(this)
        value.addForecastRoadAlertListener(this)
        valriLin = value
    }
    // endregion

    // region Alerting forecast ----------------------------------------------

    override fun onForecastRoadAlertUpdated(alerts: MutableList<ForecastRoadAlertModel>?) {
        // Cleared first, so a null list leaves roadAlerts empty while currentAlerts and the last
        // emitted model stay unchanged.
        roadAlerts.clear()
        alerts?.let {
            val alertList = alerts.map {
                // ValriLin alert types are shifted by 30000, so type 5 is published as 30005.
                // User restitution is always 0, and distances are converted from kilometres.
                ForecastRoadAlertData(it.poiUniqueID, it.alertType+30000, 0,
                    Distance.fromKilometers(it.startKm),
                    Distance.fromKilometers(it.endKm),
                    it.nbConfirmations,
                    DateTime.fromSeconds(it.lastConfirmationTime),
                    Duration.ofSeconds(it.duration.toLong()))
            }
            currentAlerts = alertList
            // Here the accessor's alerts come first, then ValriLin's. Both sources are kept,
            // so an update from one never drops the other's alerts.
            val list = (previousAlerts + currentAlerts).toList()
            roadAlerts
                .addAll(list)
            modelSubject.onNext(ForecastRoadModel(list))
        }
    }


    /**
     * Last list from the accessor, reused whenever ValriLin alerts change.
     */
    var previousAlerts : List<ForecastRoadAlertData> = listOf()

    /**
     * Last list from ValriLin, reused whenever the accessor emits.
     */
    var currentAlerts : List<ForecastRoadAlertData> = listOf()

    // endregion

    // region ScoutDataListenerAdapter ----------------------------------------------

    override fun on_scout_road(scoutRoadModel: ScoutRoadModel) {
        // Kept so a later start() begins from the latest road, and forwarded to the accessor at
        // once.
        roadReference = RoadReference(
            scoutRoadModel.roadId,
            scoutRoadModel.referenceKm,
            RoadDirection.fromId(scoutRoadModel.direction))
        accessor.updateRoadReference(roadReference)
    }
    // endregion

    // region ForecastService ----------------------------------------------
    override fun getForecastModelObservable(): Observable<ForecastRoadModel> {
        return modelObservable
    }

    /**
     * Replays the latest merged model to each new subscriber.
     */
    val modelSubject = BehaviorSubject.create<ForecastRoadModel>()
    /**
     * subscribeOn only moves subscription onto the computation scheduler. Values still arrive on
     * the thread that calls onNext.
     */
    private val modelObservable = modelSubject.subscribeOn(Schedulers.computation())

    override fun start() {
        accessor.startRoadReference(roadReference)
        // Removing before adding keeps a single registration when onValueReady or an earlier start()
        // already added these listeners.
        valriLin?.let {
            it.removeScoutDataListener(this)
            it.removeForecastRoadAlertListener(this)
            it.addScoutDataListener(this)
            it.addForecastRoadAlertListener(this)
        }
        if (::forecastDisposable.isInitialized) forecastDisposable.dispose()
        forecastDisposable = accessor.getForecastRoadEventModelListObservable().subscribe(object : com.fenlerix.libraries.common.observer.Observer<List<ForecastRoadEventModel>> {
            override fun onComplete() {
            }

            override fun onNext(data: List<ForecastRoadEventModel>) {
                roadAlerts.clear()
                // Accessor distances arrive in metres, unlike the kilometre values from
                // ValriLin.
                val list = data.map {
                    ForecastRoadAlertData(
                        it.id,
                        it.type,
                        it.userRestitution,
                        Distance.fromMetersLong(it.distanceStart.m),
                        Distance.fromMetersLong(it.distanceEnd.m),
                        it.nbConfirmations,
                        DateTime.fromSeconds(it.lastConfirmationTime.timestampSecond),
                        Duration.ofSeconds(it.jamDuration.toLong())
                    )
                }
                previousAlerts = list
                // Alerts from ValriLin come first, followed by the accessor's alerts.
                val list2 = (currentAlerts + list).toList()
                roadAlerts
                    .addAll(list2)
                modelSubject.onNext(ForecastRoadModel(list2))
            }

            override fun onError(message: String) {
            }
        })
    }

    /**
     * Assigned only in start(), so calling stop() before start() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var forecastDisposable : Disposable

    override fun stop() {
        accessor.stop()
        forecastDisposable.dispose()
        valriLin?.let {
            it.removeScoutDataListener(this)
            it.removeForecastRoadAlertListener(this)
        }
    }

    // endregion

    val roadAlerts : MutableList<ForecastRoadAlertData> = mutableListOf()

    companion object
}
