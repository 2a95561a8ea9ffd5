/*
 * Publishes FcdModel items and takes location pairs and alert lists as input; the current location
 * may be null, the previous one may not.
 */
package com.fenlerix.libraries.fcd

import com.fenlerix.libraries.common.Location
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.fcd.model.FcdModel

interface FcdEnrichManager : Observable<FcdModel> {
    fun updateLocations(previousLocation: Location, currentLocation: Location?)
    fun updateCurrentAlertList(alerts: List<FcdAlert>)
}
