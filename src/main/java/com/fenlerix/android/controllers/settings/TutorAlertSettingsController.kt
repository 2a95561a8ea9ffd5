/*
 * Sets the tutor zone alert dismiss setting from the country in each country server update. A
 * listener added at construction passes the code to the companion helper, which overwrites the
 * setting on every update.
 */
package com.fenlerix.android.controllers.settings

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService.ServiceLevel

/**
 * Controller to manage auto switching of tutor zone alert dismiss setting.
 */
class TutorAlertSettingsController(countryServerUpdateService: CountryServerUpdateService,
                                   private val alertSettingsRepository: AlertSettingsRepository) : Controller {
    companion object {
        private fun applyTutorAlertSettings(tutorAlertSettingsController : TutorAlertSettingsController,
                                            country : String,
                                            serviceLevel : ServiceLevel?) {

            // The match is exact and case-sensitive: "IT" stores the string "5", and any other
            // code, including "it", stores "-1". The service level plays no part.
            tutorAlertSettingsController.alertSettingsRepository.alertSettings.tutorZoneAlertDismissType.set(if(country == "IT") "5" else "-1")
        }
    }

    init {
        countryServerUpdateService.addListener { countryCode, serviceLevel ->
            applyTutorAlertSettings(this, countryCode, serviceLevel)
        }
    }
}
