/*
 * Bridges two reactive sources: speed limit API lifecycle events from a SpeedLimitProvider and
 * cell content changes from a CellContentSource. A Started event carries an API and a layer id,
 * and these open a cell content subscription for that layer. Each Added or Removed change is then
 * forwarded to that API as addSLCells or removeSLCells on the BackgroundExecutor scheduler. A
 * Stopped event disposes the subscription, so cells reach an API only between its Started and
 * Stopped events. Any non-OK Error returned by the API is logged and reported through
 * TrackingService as a failed ApiResultEvent.
 */
package com.fenlerix.android.speedlimit.controllers

import android.annotation.SuppressLint
import analytics.ApiResultEvent
import com.fenlerix.android.geocontent.services.CellContentSource
import com.fenlerix.android.geocontent.services.CellContentSource.CellContentChange.CellContentAdded
import com.fenlerix.android.geocontent.services.CellContentSource.CellContentChange.CellContentRemoved
import com.fenlerix.android.speedlimit.services.DefaultSpeedLimitApiInitializerService
import com.fenlerix.android.speedlimit.services.SpeedLimitProvider
import com.fenlerix.libraries.geocontent.model.CellContent
import com.fenlerix.libraries.speedlimit.Api
import com.fenlerix.libraries.speedlimit.Error
import com.fenlerix.libraries.speedlimit.impl.SpeedLimitCellContentImpl
import com.fenlerix.libraries.speedlimit.model.SpeedLimitCellContent
import com.fenlerix.controller.Controller
import io.reactivex.disposables.Disposable
import log.LogDelegate
import schedulers.BackgroundExecutor
import tracking.TrackingService

/**
 * Controller associated with the speed limit API initializer service.
 * When its api is started, we wait for cell content changes from [geoContentService] and update them in Speed Limit API.
 */
@SuppressLint("CheckResult")
class GeoContentSpeedLimitController(speedLimitInitializerService: SpeedLimitProvider,
                                    private val geoContentService: CellContentSource,
                                    private val trackingService: TrackingService)
    : Controller {

    /**
     * Holds the cell content subscription opened by the latest Started event; it is null until the
     * first one arrives.
     */
    private var cellContentDisposable: Disposable? = null

    init {
        // The subscription is made in the constructor, so lifecycle events are handled from
        // construction onward; observeOn moves their handling, and the API calls it triggers, onto
        // the background scheduler.
        speedLimitInitializerService.observeSpeedLimit()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        onEvent@{ speedLimitApiEvent ->
                            when (speedLimitApiEvent) {
                                is DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent.Started -> {
                                    // The layer id selects which cells geoContentService streams,
                                    // and the handlers capture this API instance, so every later
                                    // change goes to this one API.
                                    observeCellContent(speedLimitApiEvent.speedLimitApi, speedLimitApiEvent.speedLimitLayerId)
                                }
                                is DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent.Stopped -> {
                                    // Stops forwarding cell changes; the API itself is not called
                                    // here.
                                    disposeCellSubscription()
                                }
                            }
                            return@onEvent
                        },
                        { LogDelegate.logWarning("Error while getting speedLimit API status:", it) }
                )
    }

    private fun addCells(speedLimitApi: Api, cellContentList : List<CellContent>) {
        // Send cell contents to speed limit API.
        val speedLimitCellContentList : List<SpeedLimitCellContent> = cellContentList.map {
            // Each CellContent becomes one SpeedLimitCellContentImpl with the same cell id and
            // payload, so the list sent keeps the same order and size.
            SpeedLimitCellContentImpl(it.cellID, it.cellContent)
        }
        val error = speedLimitApi.addSLCells(speedLimitCellContentList)
        LogDelegate.debug(String.format("SpeedLimit addSLCells result:  %s", error))
        // Only a failure is tracked; a success reaches only the debug log above.
        if (error != Error.SPEEDLIMIT_API_OK) {
            //ERROR
            val event = ApiResultEvent("add_cells", "speed_limit", false)
            // The tracked event carries both the numeric value of the Error and its name.
            event.withErrorId(error.value.toString())
            event.withErrorName(error.name)
            trackingService.track(event)
        }
    }

    private fun removeCells(speedLimitApi: Api, cellIds: List<String>) {
        // Cell ids are passed unchanged, and a failure is tracked as "remove_cells" in the same
        // shape as in addCells.
        val error = speedLimitApi.removeSLCells(cellIds)
        LogDelegate.debug(String.format("SpeedLimit removeSLCells result:  %s", error))
        if (error != Error.SPEEDLIMIT_API_OK) {
            //ERROR
            val event = ApiResultEvent("remove_cells", "speed_limit", false)
            event.withErrorId(error.value.toString())
            event.withErrorName(error.name)
            trackingService.track(event)
        }
    }

    /**
     * Overwrites cellContentDisposable with the new subscription. An error from the cell stream is
     * only logged, and it ends that subscription until the next Started event.
     */
    private fun observeCellContent(speedLimitApi: Api, layerId: Int) {
        // Wait for tile content.
        cellContentDisposable = geoContentService.fetchCellContent(layerId)
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        onNext@{ cellContentChange ->
                            when(cellContentChange) {
                                is CellContentAdded  -> {
                                   addCells(speedLimitApi, cellContentChange.cellContentList)
                                }
                                is CellContentRemoved ->{
                                    removeCells(speedLimitApi, cellContentChange.cellIdList)
                                }
                            }
                        },
                        { LogDelegate.logWarning("Error while getting cellContent status", it) }
                )
    }

    /**
     * Dispose [cellContentDisposable].
     */
    private fun disposeCellSubscription() {
        // The ?. operator makes a Stopped event that arrives before any Started event a no-op; the
        // field keeps the disposed reference until a later Started event overwrites it.
        cellContentDisposable?.dispose()
    }
}
