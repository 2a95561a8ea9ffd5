/*
 * Forces the blackspot alert sound to voice when a country server update reports a matching
 * country. The listener registered at construction passes each update to the companion helper.
 * Other countries leave the setting unchanged, and the service level is ignored.
 */
package com.fenlerix.android.controllers.settings

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService.ServiceLevel

/**
 * Controller to manage auto switching of blackspot alert sound.
 */
class BlackSpotAlertSettingsController(countryServerUpdateService: CountryServerUpdateService,
                                       private val alertSettingsRepository: AlertSettingsRepository) : Controller {
    companion object {
        private fun applyBlackSpotVoiceAlert(blackSpotAlertSettingsController : BlackSpotAlertSettingsController,
                                             country : String,
                                             serviceLevel : ServiceLevel?) {
            // Lowercasing makes the match case-insensitive, so "FR" and "fr" both select voice.
            // Any other code matches no branch and leaves the stored sound type as it was.
            when (country.lowercase()) {
                "fr", "be" -> {
                    blackSpotAlertSettingsController.alertSettingsRepository.alertSettings.blackspotSoundType.set("voice")
                }
            }
        }
    }

    init {
        countryServerUpdateService.addListener { countryCode, serviceLevel ->
            applyBlackSpotVoiceAlert(this, countryCode, serviceLevel)
        }
    }
}
