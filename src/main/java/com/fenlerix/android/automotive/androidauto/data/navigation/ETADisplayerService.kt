/*
 * Contract for ETA providers: start and stop bracket updates, published as car-ready estimates and
 * raw ETA entities.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import androidx.car.app.navigation.model.TravelEstimate
import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity
import io.reactivex.Observable

interface ETADisplayerService {

    fun start()
    fun stop()

    val travelEstimates: Observable<TravelEstimate>
    val guidanceEtas: Observable<GuidanceEtaEntity>

}
