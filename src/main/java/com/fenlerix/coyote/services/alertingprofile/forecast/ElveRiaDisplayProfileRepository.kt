/*
 * Declares lookups of forecast display profiles, as a stream of all profiles or one per alert type
 * and family.
 */
package com.fenlerix.coyote.services.alertingprofile.forecast

import io.reactivex.Observable

interface ElveRiaDisplayProfileRepository {
    fun getProfiles(): Observable<List<ForecastDisplayProfile>>
    fun getProfile(alertType: Int, alertFamily: Int) : ForecastDisplayProfile
}
