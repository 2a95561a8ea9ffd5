/*
 * Republishes, from a ProfileListSource, the ids of the profiles whose popup is enabled, reading
 * each id from the profile's minZoomLevel; for AlertMapProfileWrapper that value is the alert
 * event type id. The subject replays the latest list to new subscribers and emits nothing until
 * the source first delivers profiles.
 */
package com.fenlerix.android.service.alertingprofile.map

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import app.profiles.IdListSource
import app.profiles.ProfileDisplayConfig
import app.profiles.ProfileListSource

class DefaultMapAllowedAlertsProvider(alertMapProfileRepository: ProfileListSource) : IdListSource {

    private val alertsSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()
    private val alertsObservable: Observable<List<Int>> = alertsSubject

    init {
        // Errors are only logged, so the subject never receives onError and its subscribers are
        // not terminated.
        alertMapProfileRepository.getProfiles().subscribe(::handleMapProfiles) {
            LogDelegate.logWarning("error getting map profile ", it)
        }
    }

    override fun getIds(): Observable<List<Int>> = alertsObservable

    private fun handleMapProfiles(alerts: List<ProfileDisplayConfig>) {
        val allAlerts = alerts.filter { it.isPopupEnabled }.map { it.minZoomLevel }
        alertsSubject.onNext(allAlerts)
    }
}
