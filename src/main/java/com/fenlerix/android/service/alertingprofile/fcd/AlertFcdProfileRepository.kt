/*
 * Contract for fetching the FCD profile of one alert event type and user restitution id.
 */
package com.fenlerix.android.service.alertingprofile.fcd

import com.fenlerix.android.data.fcd.FcdProfile

interface AlertFcdProfileRepository {
    fun fetchFcdProfile(alertEventTypeId: Int, userRestitutionId: Int) : FcdProfile
}
