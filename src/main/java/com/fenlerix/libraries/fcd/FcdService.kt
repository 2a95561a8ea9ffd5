/*
 * Public FCD entry point: start and stop it, feed it locations, alerts and configuration, and read
 * FcdModel batches from fcdListObservable.
 */
package com.fenlerix.libraries.fcd

import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.fcd.model.FcdModel
import com.fenlerix.libraries.fcd.model.FcdModuleConfiguration

interface FcdService {
    val fcdListObservable: Observable<List<FcdModel>>
    val apiVersion : String
    fun start()
    fun stop()
    /**
     * previousLocation must be given, while currentLocation may be null.
     */
    fun updateLocations(previousLocation: Location, currentLocation: Location?)
    fun updateCurrentAlertList(alerts : List<FcdAlert>)
    fun updateConfiguration(config: FcdModuleConfiguration)
}
