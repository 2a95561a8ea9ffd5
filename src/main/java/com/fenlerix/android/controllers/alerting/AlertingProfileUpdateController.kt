/*
 * Registers a session listener on the document provider setup at construction, and each session
 * event tells the alerting profile that its document provider was updated.
 */
package com.fenlerix.android.controllers.alerting

import com.fenlerix.android.service.alertingprofile.AlertingProfileProvider
import com.fenlerix.android.service.remoteDb.DocumentProviderSetup
import com.fenlerix.controller.Controller

class AlertingProfileUpdateController(
    private val alertingProfileProvider: AlertingProfileProvider,
    profileProviderConfiguration: DocumentProviderSetup
): Controller {
    init {
        // Notify the alerting profile when the document provider is updated
        profileProviderConfiguration.setSessionListener { alertingProfileProvider.profile.onDocumentProviderUpdated() }
    }
}
