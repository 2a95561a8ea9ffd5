package com.fenlerix.android.geocontent.services

import android.annotation.SuppressLint
import app.attributes.NamedAttributes
import app.position.speed.PositionService
import analytics.ApiResultEvent
import com.fenlerix.android.geocontent.model.GeoContent
import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.Duration
import com.fenlerix.libraries.geocontent.Api
import com.fenlerix.libraries.geocontent.CellLayer
import com.fenlerix.libraries.geocontent.Error
import com.fenlerix.libraries.geocontent.listener.CellContentListener
import com.fenlerix.libraries.geocontent.model.CellContent
import com.fenlerix.libraries.geocontent.model.CellLayerConfig
import com.fenlerix.libraries.geocontent.model.DatabaseError
import com.fenlerix.libraries.geocontent.model.LocationModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import kotlin.math.min
import log.LogDelegate
import schedulers.BackgroundExecutor
import tracking.TrackingService

/**
 * CellContentSource implementation backend by API geo-content
 */
@SuppressLint("CheckResult")
class DefaultGeoContentService(
    private val positioningService: PositionService,
    geoContentInitializerService: GeoContentInitializerService,
    private val trackingService: TrackingService
) : CellContentSource {

    private var subscription: Disposable? = null
    private var layerSubjects = mutableMapOf<Int, PublishSubject<CellContentSource.CellContentChange>>()
    private var cellLayers = mutableListOf<CellLayer>()
    private var cellContentListeners = mutableMapOf<Int, CellContentListener>()
    /**
     * Current cells per layer, kept so new subscribers get a snapshot of what was already added.
     */
    private val layerCellLists = mutableMapOf<Int, MutableList<CellContent>>()

    /**
     * Started begins position updates and then creates layers, and Stopped tears both down. An
     * error ends this stream, so no later start or stop events arrive.
     */
    init {
        geoContentInitializerService.geoContentEvents().subscribe(
            {
                when (it) {
                    is LibGeoContentInitializerService.GeoContentEvent.GeoContentStarted -> {

                        // Start receiving location
                        startUpdateLocation(
                            it.geoContentApi
                        )

                        // Create cell layers
                        createCellLayer(
                            it.geoContentApi,
                            it.layers
                        )
                    }
                    LibGeoContentInitializerService.GeoContentEvent.GeoContentStopped -> {
                        stop()
                    }
                }
            },
            {
                LogDelegate.logWarning("Error while getting geoContent API status:", it)
            }
        )
    }

    /**
     * @see CellContentSource
     */
    override fun fetchCellContent(layerId: Int): Observable<CellContentSource.CellContentChange> {
        // The snapshot is taken when subscribed, not when this method is called. It is copied, so
        // later list changes do not alter the emitted list. An unknown or not-yet-created layer
        // yields an empty CellContentAdded.
        val cachedCellContent: Observable<CellContentSource.CellContentChange> =
            Observable.fromCallable {
                val list = layerCellLists[layerId]
                CellContentSource.CellContentChange.CellContentAdded(list?.toList() ?: listOf())
            }
        // Live changes follow the snapshot. The subject is shared per layer, so it is created here
        // if a caller subscribes before the layer exists.
        return cachedCellContent.mergeWith(getOrCreatePublisher(layerId))
    }

    /**
     * Subscribers that arrive before createCellLayer share this subject and receive the layer's
     * changes once it starts.
     */
    private fun getOrCreatePublisher(layerId: Int): PublishSubject<CellContentSource.CellContentChange> {
        // Create state if needed
        var publisher: PublishSubject<CellContentSource.CellContentChange>? =
            layerSubjects[layerId]
        if (publisher == null) {
            LogDelegate.trace("CellContent publisher not found for layer $layerId, create it")
            publisher = PublishSubject.create()
            layerSubjects[layerId] = publisher
        }
        return publisher
    }

    /**
     * Observe position and provide it to the SDK
     */
    private fun startUpdateLocation(api: Api) {
        subscription = with(
            positioningService.getPositionStream()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeOn(BackgroundExecutor.scheduler())
        ) {
            subscribe(
                {
                    // The smaller of the two accuracies is used, e.g. 5 and 8 give 5.
                    val accuracy = min(it.latitudeAccuracy, it.longitudeAccuracy)
                    val locationModel = LocationModel(
                        it.latitude,
                        it.longitude,
                        it.heading.toFloat(),
                        it.speed.metersPerSecond.toFloat(),
                        it.time.millis,
                        accuracy
                    )
                    // A non-OK result is only tracked. The fix is not retried and the stream keeps
                    // running.
                    val error = api.updateLocation(locationModel)
                    if (error != Error.GEOCONTENT_API_OK) {
                        trackingService.track(
                            ApiResultEvent("update_location", "geo_content", false).apply {
                                withErrorId(error.name)
                                withErrorName(error.name)
                            }
                        )
                    }
                },
                {
                    LogDelegate.logWarning("Error while getting position:", it)
                }
            )
        }
    }

    /**
     * Remove listeners, free all object for a clean stop
     */
    private fun stop() {
        // Listeners must be removed while the CellLayer references are still held, so this runs
        // before clearing.
        cellLayers.forEach {
            cellContentListeners[it.getLayerID()]?.let { cellContentListener ->
                it.removeListener(cellContentListener)
            }
        }

        cellLayers.clear()

        subscription?.dispose()

        // A completed PublishSubject cannot emit again. Clearing the map lets a later fetch or
        // restart create fresh subjects.
        layerSubjects.values.forEach {
            it.onComplete()
        }
        layerSubjects.clear()
        layerCellLists.clear()
        cellContentListeners.clear()
    }

    /**
     * Create the cell layers
     */
    private fun createCellLayer(api: Api, layers: List<GeoContent.Layer>) {
        // Each layer is set up on its own, and a failure on one does not stop the others.
        layers.forEach { contentLayer ->

            // Create new cell layer
            var layerStarted = false
            // A null result means the layer was not created. Database errors arrive through the
            // callback and are tracked separately.
            api.createCellLayer(
                contentLayer.layerId
            ) { error ->
                reportDatabaseError(contentLayer, error)
            }?.let { cellLayer: CellLayer ->
                layerStarted = true

                // save it for removing
                cellLayers.add(cellLayer)

                LogDelegate.warn("creating cellLayer for layerId ${cellLayer.getLayerID()}")

                // init it
                cellLayer.updateConfig(
                    CellLayerConfig(
                        contentLayer.fetchRadius,
                        contentLayer.fetchLevel,
                        Distance.fromM(contentLayer.minDistance.toDouble()),
                        Duration.fromS(contentLayer.minDuration),
                        contentLayer.maxCells,
                        contentLayer.maxCellsThreshold
                    )
                )?.let {
                    LogDelegate.debug("Config cellLayer for layerId ${cellLayer.getLayerID()}: ${it.name}")
                    // A non-OK config result is tracked with every config value. A null result is
                    // only logged, and the layer is still started.
                    if (it != Error.GEOCONTENT_API_OK) {
                        trackingService.track(
                            (ApiResultEvent("update_config", "geo_content", false)
                                .apply {
                                    withErrorId(it.value.toString())
                                    withErrorName(it.name)
                                }
                                .withAttribute("layer_id", contentLayer.layerId.toString()) as NamedAttributes)
                                .apply {
                                    addAttribute(
                                        "fetch_radius",
                                        contentLayer.fetchRadius.toString()
                                    )
                                    addAttribute(
                                        "fetch_level",
                                        contentLayer.fetchLevel.toString()
                                    )
                                    addAttribute(
                                        "min_distance",
                                        contentLayer.minDistance.toString()
                                    )
                                    addAttribute(
                                        "min_duration",
                                        contentLayer.minDuration.toString()
                                    )
                                    addAttribute("max_cells", contentLayer.maxCells.toString())
                                    addAttribute(
                                        "max_cells_threshold",
                                        contentLayer.maxCellsThreshold.toString()
                                    )
                                }
                        )
                    }
                } ?: LogDelegate.debug("Failed to config cellLayer for layerId ${cellLayer.getLayerID()}")

                // start listening to the layer
                val cellsPublishSubject = getOrCreatePublisher(cellLayer.getLayerID())
                // Listener callbacks and fetchCellContent can run on different threads, so the
                // list is wrapped for synchronized access.
                val layerCellList: MutableList<CellContent> = Collections.synchronizedList(
                    mutableListOf()
                )
                layerCellLists[cellLayer.getLayerID()] = layerCellList
                cellContentListeners[cellLayer.getLayerID()] =
                    object : CellContentListener {
                        override fun onCellContentAdded(cellContentList: MutableList<CellContent>) {
                            LogDelegate.warn("onCellContentAdded: ${cellContentList.map { it.getCellID() }}")
                            // The lock makes the list update and its emission happen together, so
                            // subscribers see changes in the same order as the stored list.
                            synchronized(layerCellList) {
                                layerCellList.addAll(cellContentList)
                                cellsPublishSubject.onNext(
                                    CellContentSource.CellContentChange.CellContentAdded(
                                        cellContentList
                                    )
                                )
                            }

                        }

                        override fun onCellContentRemoved(cellIds: MutableList<String>) {
                            LogDelegate.warn("onCellContentRemoved: $cellIds")
                            synchronized(layerCellList) {
                                // Cells are matched by id. Ids not present in the list are
                                // ignored.
                                layerCellList.removeAll { cell: CellContent -> cellIds.contains(cell.getCellID()) }
                                cellsPublishSubject.onNext(
                                    CellContentSource.CellContentChange.CellContentRemoved(
                                        cellIds
                                    )
                                )
                            }
                        }
                    }

                // The listener was just stored, so this block always runs.
                cellContentListeners[cellLayer.getLayerID()]?.let { cellContentListener ->

                    // request listening to layer content
                    cellLayer.addListener(cellContentListener).let {
                        if (it != Error.GEOCONTENT_API_OK) {
                            trackingService.track(
                                ApiResultEvent("add_listener", "geo_content", false)
                                    .apply {
                                        withErrorName(it.name)
                                        withErrorId(it.value.toString())
                                    }
                                    .withAttribute("layer_id", contentLayer.layerId.toString())
                            )
                        }
                    }
                }
            }

            // Reached only when createCellLayer returned null. It is tracked with a fixed id and
            // name because the API gave no error code.
            if (!layerStarted) {
                trackingService.track(
                    ApiResultEvent("create_layer", "geo_content", false)
                        .apply {
                            withErrorId("1000")
                            withErrorName("LAYER_NOT_CREATED")
                        }
                        .withAttribute("layer_id", contentLayer.layerId.toString())
                )
            }

        }
    }

    private fun reportDatabaseError(contentLayer: GeoContent.Layer, error: DatabaseError) {
        LogDelegate.debug("Database error: $error")
        trackingService.track(
            ApiResultEvent("database_error", "geo_content", false)
                .apply {
                    // Uses the enum ordinal as the error id.
                    withErrorId(error.ordinal.toString())
                    withErrorName(error.name)
                }
                .withAttribute("layer_id", contentLayer.layerId.toString())
        )
    }

}
