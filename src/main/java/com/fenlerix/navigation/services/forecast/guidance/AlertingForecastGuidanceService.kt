/*
 * Merges forecast alerts from two producers into one published list. The producers are the
 * forecast library's model stream, read by ForecastModelObserver, and the guidance forecast
 * callbacks a bound ValriLin sends to onGuidanceForecastUpdated. Each side keeps its own last
 * batch: library alerts in previousAlerts, callback alerts in latestAlerts. Any update joins both
 * batches, stores the result for getAlertList and pushes a new model through modelSubject. start()
 * restarts guidance for each route the dispatcher emits, and stop() clears the batches and
 * detaches from both producers.
 */
package com.fenlerix.navigation.services.forecast.guidance

import asset.copy.ScoutSourceProvider.ServiceBindingListener
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.service.forecast.ForecastGuidanceAlertData
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel as LibForecastGuidanceModel
import com.fenlerix.library.common.listener.guidance.GuidanceForecastListener
import com.fenlerix.library.common.model.guidance.GuidanceForecastModel
import com.rennorex.location.LatLon
import forecast.ForecastGuidanceModel
import app.forecast.ForecastSource
import forecastguidance.ForecastGuidance
import app.guidance.RouteLatLonSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import app.measure.TimePoint
import java.util.ArrayList
import java.util.Collections

class AlertingForecastGuidanceService (
    private val guidanceService: ForecastGuidance,
        guidanceDispatcher: RouteLatLonSource) : ForecastSource, GuidanceForecastListener, ServiceBindingListener<Any>
{
    /**
     * As a BehaviorSubject it replays the most recent model to each new subscriber, so late
     * observers still get the current alert list.
     */
    val modelSubject: BehaviorSubject<ForecastGuidanceModel> = BehaviorSubject.create()
    private val alertsList = ArrayList<ForecastGuidanceAlertData>()
    // Writes go through this wrapper, and the alerts getter returns a copy taken under the same
    // lock as the replacement, so readers never see its contents mid-replacement.
    private val synchronizedAlerts = Collections.synchronizedList(alertsList)

    /**
     * Copies under the same monitor that replaceAlerts holds, so the caller gets a snapshot it can
     * keep and iterate without locking.
     */
    override fun getAlertList(): List<ForecastGuidanceAlertData> = synchronized(this) { ArrayList(synchronizedAlerts) }

    private val modelObservable: Observable<ForecastGuidanceModel>

    override fun observeGuidance(): Observable<ForecastGuidanceModel> = modelObservable

    var startDisposable : io.reactivex.disposables.Disposable? = null
    var modelSubscription: Disposable? = null
    /**
     * Holds the last library batch, while latestAlerts holds the last callback batch; both start
     * empty.
     */
    var previousAlerts : List<ForecastGuidanceAlertData> = emptyList()
    var latestAlerts : List<ForecastGuidanceAlertData> = previousAlerts
    private var valriLin: ValriLin? = null

    private val dispatcher : RouteLatLonSource

    /**
     * Registers for guidance forecast callbacks and keeps the instance so start() and stop() can
     * renew or drop the registration; a bound service that is not a ValriLin makes the cast throw.
     */
    override fun onServiceBound(service: Any) {
        (service as ValriLin).let {
            it.addGuidanceForecastListener(this)
            valriLin = it
        }
    }

    private class ForecastModelObserver(private val service: AlertingForecastGuidanceService): Observer<LibForecastGuidanceModel> {

        override fun onError(message: String) {

        }

        override fun onComplete() {

        }

        override fun onNext(value: LibForecastGuidanceModel) {
            // Library times are read in seconds here, while the callback path reads milliseconds;
            // a fractional heading loses its fraction in toInt, so 179.8 becomes 179.
            val alerts = value.forecastGuidanceEventModelList.map {
                ForecastGuidanceAlertData(
                    id = it.id,
                    alertType = it.type,
                    userRestitution = it.userRestitution,
                    distanceStart = Distance2.fromMeters(it.distanceStart.m),
                    distanceEnd = Distance2.fromMeters(it.distanceEnd.m),
                    highlightStartLatLon = LatLon(it.highlightStart.geoCoordinate.latitude.toDouble(), it.highlightStart.geoCoordinate.longitude.toDouble()),
                    highlightEndLatLon = LatLon(it.highlightEnd.geoCoordinate.latitude.toDouble(), it.highlightEnd.geoCoordinate.longitude.toDouble()),
                    highlightStartBearing = it.highlightStart.heading.toInt(),
                    highlightEndBearing = it.highlightEnd.heading.toInt(),
                    distanceStartRatio = it.distanceStartRatio,
                    distanceEndRatio = it.distanceEndRatio,
                    confirmationNbr = it.nbConfirmations,
                    lastConfirmationTime = TimePoint.fromSeconds(it.lastConfirmationTime.timestampSecond),
                    jamDuration = Duration2.ofSeconds(it.jamDuration.toLong()),
                    averageSpeed = Speed2.fromKilometersPerHour(it.averageSpeed),
                    recommendedSpeed = Speed2.fromKilometersPerHour(it.recommendedSpeed),
                    vigilanceAreaReferenceSpeed = Speed2.fromKilometersPerHour(it.referenceSpeed))

            }

            service.previousAlerts = alerts
            // Callback alerts come first here, while the callback path puts library alerts first,
            // so the merged order depends on which side updated last; with 3 callback and 2
            // library alerts, either path publishes 5.
            val allAlerts = service.latestAlerts.plus(alerts).toList()
            service.replaceAlerts(allAlerts)
            // The distance comes from this library value, while the callback path uses the track
            // length, so the latest model carries the distance of whichever side fired last.
            service.modelSubject.onNext(ForecastGuidanceModel(allAlerts, Distance2.fromMeters(value.distance.m)))
        }

    }

    /**
     * Clearing and refilling under one monitor keeps getAlertList from copying a half-filled list.
     */
    private fun replaceAlerts(alerts: List<ForecastGuidanceAlertData>){
        synchronized(this) {
            synchronizedAlerts.clear()
            synchronizedAlerts.addAll(alerts)
        }
    }

    override fun onGuidanceForecastUpdated(guidanceModel: GuidanceForecastModel?) {
        // A null model or null list replaces no batch and publishes nothing.
        guidanceModel?.list?.let {

            val alerts = it.map { ForecastGuidanceAlertData(
                id = it.poiId,
                // alert types of the guidance forecast are shifted by 30000
                alertType = 30000 + it.alertType,
                userRestitution = 0,
                distanceStart = Distance2.fromMeters(it.distanceStart),
                distanceEnd = Distance2.fromMeters(it.distanceEnd),
                highlightStartLatLon = it.highlightLatLon,
                highlightEndLatLon = it.highlightEndLatLon,
                highlightStartBearing = it.highlightBearing.toInt(),
                highlightEndBearing = it.highlightEndBearing.toInt(),
                distanceStartRatio = it.distanceStartRatio,
                distanceEndRatio = it.distanceEndRatio,
                confirmationNbr = it.nbConfirmations,
                lastConfirmationTime = TimePoint.fromMillis(it.lastConfirmationTime),
                jamDuration = Duration2.ofSeconds(it.jamDuration),
                averageSpeed = Speed2.fromKilometersPerHour(it.averageSpeed.toDouble()),
                recommendedSpeed = Speed2.fromKilometersPerHour(it.recommendedSpeed.toDouble()),
                vigilanceAreaReferenceSpeed = Speed2.fromKilometersPerHour(it.referenceSpeed.toDouble())
            ) }
            latestAlerts = alerts

            val allAlerts : List<ForecastGuidanceAlertData> = previousAlerts.plus(alerts).toList()

            replaceAlerts(allAlerts)
            modelSubject.onNext(ForecastGuidanceModel(allAlerts, Distance2.fromMeters(guidanceModel.trackLength)))
        }
    }

    init{
        dispatcher = guidanceDispatcher
        // subscribeOn moves only the subscription step to the computation scheduler; models are
        // still emitted on whichever thread calls onNext.
        modelObservable = modelSubject.subscribeOn(Schedulers.computation())
    }

    override fun start() {
        // observeOn hands routes over one at a time, so two routes never restart guidance
        // concurrently.
        startDisposable = dispatcher.getRoutePoints().observeOn(Schedulers.computation()).subscribe {

                valriLin?.let {
                    it.removeGuidanceForecastListener(this)
                    it.addGuidanceForecastListener(this)
                }

                guidanceService.startGuidance(it.map { latLong -> GeoCoordinate(latLong.latitude.toFloat(), latLong.longitude.toFloat()) })

                // The old model subscription is dropped first, so only the observer for the
                // current route feeds previousAlerts.
                modelSubscription?.dispose()
                modelSubscription = guidanceService.getForecastGuidanceModelObservable().subscribe(ForecastModelObserver(this))
        }
    }

    override fun stop() {
        // Emptying both batches keeps a later start() from merging alerts of the old route into
        // the new one.
        synchronizedAlerts.clear()
        previousAlerts = emptyList()
        latestAlerts = emptyList()

        valriLin?.removeGuidanceForecastListener(this)

        startDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        modelSubscription?.dispose()

        guidanceService.stopGuidance()
    }
}
