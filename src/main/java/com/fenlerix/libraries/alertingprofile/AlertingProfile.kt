/*
 * Extends AlertProfileService with log level control, a hook for document provider updates,
 * observable lists of alert and user event types, and an optional API version.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.common.observer.Observable

interface AlertingProfile: AlertProfileService {
    fun setLogLevel(logLevel: LogLevel)

    fun onDocumentProviderUpdated()

    val alertEventTypeListObservable: Observable<List<AlertEventType>>
    val userEventTypeListObservable: Observable<List<UserEventType>>

    override fun getAllAlertEventType(): List<AlertEventType>

    val apiVersion: String?
    val allUserEventType: List<UserEventType>?
}
