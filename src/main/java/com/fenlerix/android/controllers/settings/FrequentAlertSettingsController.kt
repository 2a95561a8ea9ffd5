/*
 * Keeps the three risk zone alert sound settings in step with the current country. A listener
 * registered at construction receives each country update and sets all three to voice for IT and
 * to beep for any other code. Unlike the blackspot case, every update overwrites the settings, and
 * the service level is not used.
 */
package com.fenlerix.android.controllers.settings

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService.ServiceLevel

/**
 * Controller to manage auto switching of risk zone alert sounds.
 */
class FrequentAlertSettingsController(countryServerUpdateService: CountryServerUpdateService,
                                      private val alertSettingsRepository: AlertSettingsRepository) : Controller {
    companion object {

        private fun applyFrequentAlertSettings(frequentAlertSettingsController : FrequentAlertSettingsController,
                                               country : String,
                                               serviceLevel : ServiceLevel?) {
            with(frequentAlertSettingsController.alertSettingsRepository.alertSettings) {
                // The comparison is exact and case-sensitive, so "IT" gives voice while "it" or
                // any other value gives beep.
                veryFrequentRiskZoneSoundType.set(if (country == "IT") "voice" else "beep")
                frequentRiskZoneSoundType.set(if (country == "IT") "voice" else "beep")
                lessFrequentRiskZoneSoundType.set(if (country == "IT") "voice" else "beep")
            }
        }
    }

    init {
        countryServerUpdateService.addListener { countryCode, serviceLevel ->
            applyFrequentAlertSettings(this, countryCode, serviceLevel)
        }
    }
}
