/*
 * Merges two alert streams into one list: alerts pushed by the bound ValriLin service and events
 * emitted by the road service. Each side converts its input to ForecastRoadAlertData and stores
 * its own list. It then concatenates that list with the other side's last list, refills the
 * snapshot returned by getEvents and pushes a ForecastRoadModel to the subject. Scout road
 * callbacks become RoadReference values passed to the road service. The road-service subscription
 * exists only between start and stop, and stop relies on start having run first.
 */
package app.forecast.road

import asset.copy.ScoutSourceProvider
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.service.forecast.ForecastRoadAlertData
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.RoadReference
import com.fenlerix.libraries.forecast.utils.road.RoadDirection
import com.fenlerix.library.common.listener.forecast.ForecastRoadAlertListener
import com.fenlerix.library.common.listener.scouts.ScoutDataListenerAdapter
import com.fenlerix.library.common.model.forecast.ForecastRoadAlertModel
import com.fenlerix.library.common.model.scouts.ScoutRoadModel
import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import app.measure.TimePoint
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import schedulers.BackgroundExecutor

/**
 * This class synchronize the road identifier with the [ForecastRoadManager2] instance using the Scout adapter.
 * It merges the road events of the [ForecastRoadManager2] with the forecast road alerts of the [ValriLin].
 */
class ForecastRoadManager(private val roadService: ForecastRoadManager2) : ScoutDataListenerAdapter(), ForecastRoadSource, ForecastRoadAlertListener, ScoutSourceProvider.ServiceBindingListener<ValriLin> {

    /**
     * Assigned only in start, so calling stop before any start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposable: Disposable

    /**
     * Replays the last merged model to each new subscriber.
     */
    private val alertSubject: BehaviorSubject<ForecastRoadModel> = BehaviorSubject.create()
    /**
     * Road 0, km 0 and direction NONE until the first scout road callback; start sends whatever
     * reference is current at that moment.
     */
    private var roadReference: RoadReference = RoadReference(0, 0, RoadDirection.NONE)
    private var valriLin: ValriLin? = null
    /**
     * Last road-service events after conversion; they are prepended to every ValriLin update.
     */
    private var previousAlerts: List<ForecastRoadAlertData> = emptyList()
    /**
     * Latest alerts from the ValriLin, merged with each road-service emission.
     */
    private var currentAlerts: List<ForecastRoadAlertData> = emptyList()
    /**
     * The list getEvents returns; it is cleared and refilled on every update from either side.
     */
    private val alerts: MutableList<ForecastRoadAlertData> = mutableListOf()
    /**
     * Subscribing to this observable runs on the background executor's scheduler.
     */
    private val alertObservable: Observable<ForecastRoadModel> = alertSubject.subscribeOn(BackgroundExecutor.scheduler())

    override fun onForecastRoadAlertUpdated(events: List<ForecastRoadAlertModel>?) {
        // The clear runs before the null check, so a null list empties the snapshot but leaves
        // currentAlerts and the subject's last value unchanged.
        alerts.clear()
        events?.let {
            currentAlerts = events.map { with(it) {
                ForecastRoadAlertData(
                        poiUniqueID,
                        alertType + 30000,
                        0,
                        Distance2.fromKilometers(startKm),
                        Distance2.fromKilometers(endKm),
                        nbConfirmations,
                        TimePoint.fromMillis(lastConfirmationTime),
                        Duration2.ofSeconds(duration.toLong()),
                        Speed2.fromKilometersPerHour(averageSpeed.toDouble()),
                        Speed2.fromKilometersPerHour(recommendedSpeed.toDouble()),
                        Speed2.fromKilometersPerHour(referenceSpeed.toDouble())
                )
            } }
            // Road-service events come first here, while onNext puts ValriLin alerts first.
            val toList = (previousAlerts + currentAlerts).toList()
            alerts.addAll(toList)
            alertSubject.onNext(ForecastRoadModel(toList))
        }
    }

    /**
     * Keeps the service so that start and stop can add and remove the same listeners later.
     */
    override fun onServiceBound(value: ValriLin) {
        value.addScoutDataListener(this)
        value.addForecastDataListener(this)
        valriLin = value
    }

    override fun on_scout_road(scoutRoadModel: ScoutRoadModel) {
        roadReference = RoadReference(scoutRoadModel.getRoadId(), scoutRoadModel.getReferenceKm(), RoadDirection.fromId(scoutRoadModel.getDirection()))
        roadService.updateRoadReference(roadReference)
    }

    override fun start() {
        // Uses the current reference, which is the default one if no scout road has arrived yet.
        roadService.startRoadReference(roadReference)
        valriLin?.let {
            // Listeners are removed and then added again, so start can follow onServiceBound or a
            // previous start without depending on whether they are already registered.
            it.removeScoutDataListener(this)
            it.removeForecastDataListener(this)
            it.addScoutDataListener(this)
            it.addForecastDataListener(this)
        }
        disposable = roadService.getForecastRoadEventModelListObservable().subscribe(object : Observer<List<ForecastRoadEventModel>> {

            // Errors and completion from the road service are ignored, and the last merged model
            // stays in place.
            override fun onError(message: String) {

            }

            override fun onComplete() {
            }

            override fun onNext(event: List<ForecastRoadEventModel>) {
                alerts.clear()
                val forecastEvents = event.map {
                    ForecastRoadAlertData(
                            it.id,
                            it.type,
                            it.userRestitution,
                            Distance2.fromMeters(it.distanceStart.m.toDouble()),
                            Distance2.fromMeters(it.distanceEnd.m.toDouble()),
                            it.nbConfirmations,
                            TimePoint.fromSeconds(it.lastConfirmationTime.timestampSecond),
                            Duration2.ofSeconds(it.jamDuration.toLong()),
                            Speed2.fromKilometersPerHour(it.averageSpeed.toDouble()),
                            Speed2.fromKilometersPerHour(it.recommendedSpeed.toDouble()),
                            Speed2.fromKilometersPerHour(it.referenceSpeed.toDouble())
                    )
                }
                previousAlerts = forecastEvents
                val toList = (currentAlerts + forecastEvents).toList()
                alerts.addAll(toList)
                alertSubject.onNext(ForecastRoadModel(toList))
            }

        })
    }

    override fun stop() {
        // Both stored lists are kept after stop, so the first merge after a later start still
        // includes them.
        roadService.stop()
        disposable.dispose()
        alerts.clear()
        valriLin?.let {
            it.removeScoutDataListener(this)
            it.removeForecastDataListener(this)
        }
    }

    /**
     * Returns the live mutable list, which changes on the next update.
     */
    override fun getEvents(): List<ForecastRoadAlertData> = alerts

    override fun observeEvents(): Observable<ForecastRoadModel> = alertObservable

}
