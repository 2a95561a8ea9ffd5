/*
 * Rewrites the tutor-zone alert dismiss setting on every country update received after
 * construction, choosing the value from the country code alone.
 */
package com.fenlerix.android.controllers.settings

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.controller.Controller

class CountryVolumeSettingsController(
    countryServerUpdateService: CountryServerUpdateService,
    private val alertSettingsRepository: AlertSettingsRepository
) : Controller
{
    init {
        countryServerUpdateService
            .addListener { countryCode, _ ->
                alertSettingsRepository.alertSettings.tutorZoneAlertDismissType.set(if (countryCode == "IT") "5" else "-1")
            }
    }
}
