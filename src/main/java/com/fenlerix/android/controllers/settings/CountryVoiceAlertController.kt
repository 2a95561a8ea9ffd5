/*
 * Listens for country updates from construction onward and sets the blackspot alert sound to voice
 * when the reported country is FR, BE or ES.
 */
package com.fenlerix.android.controllers.settings

import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.controller.Controller

class CountryVoiceAlertController(countryServerUpdateService: CountryServerUpdateService,
                                  private val alertSettingsRepository: AlertSettingsRepository
) : Controller
{
    init {
        countryServerUpdateService
                .addListener { countryCode, _ ->
                    if(countryCode.equals("FR", ignoreCase = true)
                        || countryCode.equals("BE", ignoreCase = true)
                        ||countryCode.equals("ES", ignoreCase = true)
                    ) {
                        alertSettingsRepository.alertSettings.blackspotSoundType.set("voice")
                    }
                }
    }
}
