/*
 * Turns repository speed limits into a current road-element state and an update stream, but only
 * while the speed limit API reports started. On a Started event it subscribes to the repository,
 * and on a Stopped event it drops that subscription; both run on the background scheduler. Each
 * speed limit is wrapped, stored, then published, so the last value stays readable after a stop.
 */
package com.fenlerix.android.geocontent

import android.annotation.SuppressLint
import app.position.speed.PositionStateSource
import app.tunnel.TunnelInfo
import app.tunnel.UnknownTunnel
import com.fenlerix.android.geocontent.model.GeoContentRoadElement
import com.fenlerix.android.speedlimit.services.DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent
import com.fenlerix.android.speedlimit.services.SpeedLimitProvider
import com.fenlerix.coyote.model.speed.SpeedLimit
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import log.LogDelegate
import repository.GeoContentRepository
import schedulers.BackgroundExecutor

/**
 * Road element service publishing a [GeoContentRoadElement] for each speed limit of the repository
 * while the speed limit API is started
 */
@SuppressLint("CheckResult")
class GeoContentRoadElementService(private val speedLimitRepository: GeoContentRepository,
                                   speedLimitApiInitializerService: SpeedLimitProvider) : PositionStateSource {

    override fun getCurrentState(): TunnelInfo = roadElement
    /**
     * Stays UNKNOWN until the first speed limit arrives.
     */
    private var roadElement: TunnelInfo = UnknownTunnel.UNKNOWN
    private val compositeDisposable = CompositeDisposable()
    override fun getStateStream(): Observable<TunnelInfo> = roadElementSubject
    /**
     * A PublishSubject replays nothing, so late subscribers only see later elements and should
     * read getCurrentState for the latest one.
     */
    private val roadElementSubject = PublishSubject.create<TunnelInfo>()
    init {
        speedLimitApiInitializerService.observeSpeedLimit().observeOn(BackgroundExecutor.scheduler())
                .subscribe { event ->
                    when (event) {
                        is SpeedLimitApiEvent.Started -> start()
                        SpeedLimitApiEvent.Stopped -> dispose()
                    }
                }
    }

    private fun start() {
        compositeDisposable.add(speedLimitRepository.speedLimits.observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        { speedLimit: SpeedLimit ->
                            setRoadElement(GeoContentRoadElement(speedLimit))
                            // The element is stored before it is emitted, so a subscriber calling
                            // getCurrentState inside onNext sees the new value.
                            roadElementSubject.onNext(roadElement)
                        }
                ) { error: Throwable? -> LogDelegate.logWarning("Error while getting speedLimit", error) })
    }

    private fun setRoadElement(roadElement: TunnelInfo) {
        this.roadElement = roadElement
    }

    private fun dispose() {
        // clear disposes the held subscriptions but leaves the container usable, so a later
        // Started event can add a new one.
        compositeDisposable.clear()
    }

}
