/*
 * Sets all three risk-zone alert sound types on each country update received after construction:
 * voice in Italy, beep anywhere else.
 */
package com.fenlerix.android.controllers.settings

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.controller.Controller

class ItalyBeepVoiceController(
    countryServerUpdateService: CountryServerUpdateService,
    private val alertSettingsRepository: AlertSettingsRepository) : Controller {

    init {
        countryServerUpdateService.addListener { countryCode, _ ->
            val alertSettings = alertSettingsRepository.alertSettings
            // The match is case-sensitive: only "IT" gives "voice", so "it" or any other code
            // gives "beep", overwriting whatever each setting held before.
            val soundType = if (countryCode == "IT") "voice" else "beep"
            alertSettings.veryFrequentRiskZoneSoundType.set(soundType)
            alertSettings.frequentRiskZoneSoundType.set(soundType)
            alertSettings.lessFrequentRiskZoneSoundType.set(if (countryCode == "IT") "voice" else "beep")
        }
    }
}
