/*
 * Provides map profiles as a stream, or one by alert type and family.
 */
package com.fenlerix.coyote.services.alertingprofile.map

import io.reactivex.Observable

interface AlertMapProfileRepository {
    fun getProfiles(): Observable<List<MapProfile>>
    fun getProfile(alertType: Int, alertFamily: Int) : MapProfile
}
