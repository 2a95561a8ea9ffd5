/*
 * Exposes a stream of arrival estimates that runs between start and stop.
 */
package com.fenlerix.navigation.services.guidanceinfo

import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity
import io.reactivex.Observable

interface ETADisplayerService {
    val etaObservable: Observable<GuidanceEtaEntity>
    fun start()
    fun stop()
}
