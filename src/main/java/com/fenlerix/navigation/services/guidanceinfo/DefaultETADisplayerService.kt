/*
 * Listens to the guidance info service for arrival estimates and republishes only usable ones
 * through a behavior subject, so a late subscriber at once gets the last accepted estimate. start
 * registers the listener and stop removes it; the subject is never completed, so subscribers keep
 * the last value after stopping.
 */
package com.fenlerix.navigation.services.guidanceinfo

import com.fenlerix.coyote.maps.model.eta.DefaultGuidanceEtaEntity
import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService
import com.fenlerix.coyote.utils.TrafficLevelComputer
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DefaultETADisplayerService(private val guidanceInfoService: GuidanceInfoService) : ETADisplayerService,
    GuidanceInfoService.GuidanceEtaServiceListener {

    private val etaSubject = BehaviorSubject.create<GuidanceEtaEntity>()
    override val etaObservable: Observable<GuidanceEtaEntity>
        get() = etaSubject

    override fun onEtaUpdated(eta: GuidanceEtaEntity?) {
        // Only publish updates with a positive duration, a valid arrival time and a known traffic level.
        val etaEntity = eta as DefaultGuidanceEtaEntity?
        val etaMs = etaEntity?.arrivalDateTime?.millis ?: -1
        // A null eta falls back to 0.0 seconds and fails the first test; one with 90 seconds
        // remaining, an arrival time of zero millis or later and a non-INVALID traffic level
        // passes.
        if (etaEntity?.remainingDuration?.secondsPart ?: 0.0 > 0 && etaEntity?.arrivalDateTime != null && etaMs>=0 && etaEntity?.trafficLevel != TrafficLevelComputer.TrafficLevel.INVALID && eta != null) {
            etaSubject.onNext(eta)
        }
    }

    override fun start() {
        guidanceInfoService.registerEtaListener(this,true)
    }

    override fun stop() {
        guidanceInfoService.unregisterEtaListener(this)
    }
}
