/*
 * Assembles the FCD pipeline from four collaborators. The enrich manager feeds the buffering
 * manager, and the buffering manager feeds the emit manager. The alert frequency manager sets the
 * buffering manager's recording period. start() wires these links and then starts the two timed
 * stages. stop() halts those stages before undoing the links. Alert and configuration updates are
 * fanned out to the managers that use them.
 */
package com.fenlerix.libraries.fcd.facade

import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.fcd.AlertFrequencyManager
import com.fenlerix.libraries.fcd.BufferingManager
import com.fenlerix.libraries.fcd.EmitManager
import com.fenlerix.libraries.fcd.FcdAlert
import com.fenlerix.libraries.fcd.FcdEnrichManager
import com.fenlerix.libraries.fcd.FcdService
import com.fenlerix.libraries.fcd.model.FcdModel
import com.fenlerix.libraries.fcd.model.FcdModuleConfiguration

internal class FcdServiceImpl (
                        private val config: FcdModuleConfiguration,
                        private val alertFrequencyManager: AlertFrequencyManager,
                        private val bufferingManager: BufferingManager,
                        private val emitManager: EmitManager,
                        private val fcdEnrichManager: FcdEnrichManager):
        FcdService {

    override val apiVersion: String
        get() = "1.0.5"

    private var enrichManagerDisposable: Disposable? = null
    private var bufferingManagerDisposable: Disposable? = null

    /**
     * Consumers subscribe straight to the emit manager, so they see the batches it produces once
     * start() has connected it to the buffering manager.
     */
    override val fcdListObservable: Observable<List<FcdModel>>
        get() = emitManager

    override fun start() {
        // With AlertFrequencyManagerImpl, registering immediately pushes the current frequency, so
        // the buffering timer is set before it starts below.
        alertFrequencyManager.addFrequencyUpdateListener(bufferingManager)
        enrichManagerDisposable = fcdEnrichManager.subscribe(bufferingManager)
        bufferingManagerDisposable = bufferingManager.subscribe(emitManager)
        // The timed stages start only after every subscription exists, so the first buffered model
        // already has a downstream observer.
        bufferingManager.start()
        emitManager.start()
    }

    override fun stop() {
        // Timers are stopped before the listener and subscriptions are removed, so no tick fires
        // into a half-detached chain.
        bufferingManager.stop()
        emitManager.stop()
        alertFrequencyManager.removeFrequencyUpdateListener(bufferingManager)
        enrichManagerDisposable?.dispose()
        // Clearing the handles makes a second stop() skip the dispose calls instead of disposing
        // twice.
        enrichManagerDisposable = null
        bufferingManagerDisposable?.dispose()
        bufferingManagerDisposable = null
    }

    override fun updateConfiguration(config: FcdModuleConfiguration) {
        // Only these two values are read from the new configuration: the batch period goes to the
        // emitter and the default recording period goes to the frequency manager.
        emitManager.updateFrequency(config.batchUpdateFrequencyInMillis)
        alertFrequencyManager.updateDefaultFrequency(config.defaultRecordingFrequencyInMillis)
    }

    /**
     * The same alert list drives both the enrichment of records and the recording frequency.
     */
    override fun updateCurrentAlertList(alertList: List<FcdAlert>) {
        fcdEnrichManager.updateCurrentAlertList(alertList)
        alertFrequencyManager.updateCurrentAlertList(alertList)
    }

    override fun updateLocations(rawLocation: Location, location: Location?) {
        fcdEnrichManager.updateLocations(rawLocation, location)
    }
}
