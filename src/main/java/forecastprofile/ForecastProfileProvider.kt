package forecastprofile

import io.reactivex.Observable

/**
 * The forecast display profiles of the alerting profile.
 */
interface ForecastProfileProvider {
    fun observeForecastProfiles(): Observable<List<ForecastDisplayProfile>>

    fun getDisplayProfile(alertTypeId: Int, userRestitutionId: Int): ForecastDisplayProfile
}
