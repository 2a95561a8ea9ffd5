/*
 * Keeps one FcdSync holding the latest raw and map-matched locations and alert ids, and passes it
 * on to subscribers after every change. Both update methods change it while locked on the FcdSync
 * object, then call notifyFcdUpdate. That method copies the fields into a new FcdModel under the
 * same lock and emits the model after the lock is released. Nothing is emitted while the location
 * is not valid.
 */
package com.fenlerix.libraries.fcd.impl

import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Emitter
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.impl.EmitterImpl
import com.fenlerix.libraries.fcd.FcdAlert
import com.fenlerix.libraries.fcd.FcdEnrichManager
import com.fenlerix.libraries.fcd.FcdSync
import com.fenlerix.libraries.fcd.model.FcdModel

class FcdEnrichManagerImpl : FcdEnrichManager {

    private var currentFcd = FcdSync()

    private val emitter: Emitter<FcdModel> = EmitterImpl()

    private fun notifyFcdUpdate() {
        var fcdModel = FcdModel()
        synchronized(currentFcd) {
            // synchronized is inline, so this return exits notifyFcdUpdate and nothing is emitted.
            if(!currentFcd.fcd.hasValidLocation()){
                return
            }

            currentFcd.apply {
                fcdModel = FcdModel(fcd.rawLocation, fcd.mapmatchedLocation, fcd.alertIds)
            }
        }

        emitter.onNext(fcdModel)
    }

    override fun updateCurrentAlertList(alertList: List<FcdAlert>) {
        synchronized(currentFcd) {
            currentFcd.fcd.alertIds.apply {
                clear()
                // This replaces the ids rather than merging them: an empty alertList leaves no
                // ids.
                addAll(alertList.asSequence().map { it.alertId }.toList())
            }
        }

        notifyFcdUpdate()
    }

    override fun updateLocations(
        rawLocation: Location,
        location: Location?
    ) {
        synchronized(currentFcd) {
            currentFcd.apply {
                fcd.rawLocation = rawLocation
                fcd.mapmatchedLocation = location
            }
        }

        notifyFcdUpdate()
    }

    override fun subscribe(observer: Observer<FcdModel>): Disposable =
        emitter.subscribe(observer)



}
