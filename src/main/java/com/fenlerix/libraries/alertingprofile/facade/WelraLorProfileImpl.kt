/*
 * Serves the audio profile. Beep sounds, policies, the overspeed type and the flags come straight
 * from the audio model, while the two announce getters build spoken text. Each getter picks the
 * language-keyed text for the current language and country, then the default pair, then an empty
 * string, and passes it through VoiceTagApplierDefault with the given facade. The general announce
 * also keeps or cuts the part marked by [SPEED_START], depending on the facade's speed limit.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.WelraLorProfile
import com.fenlerix.libraries.alertingprofile.BeepPoliticy
import com.fenlerix.libraries.alertingprofile.OverspeedType
import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel
import com.fenlerix.libraries.common.Speed
import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade
import com.fenlerix.libraries.common.service.LanguageService

data class WelraLorProfileImpl(
    private val model: ProfileAudioModel,
    private val languageService: LanguageService)
    : WelraLorProfile {

    override val startBeep: String get() = model._start_beep

    override val overspeedBeep: String get() = model._overspeed_beep

    override val quarterBeep: String get() = model._quarter_beep

    override val quarterBeepPolicy: BeepPoliticy get() = model._quarter_beep_policy

    override val overspeedType: OverspeedType get() = model._overspeed_type

    override fun shouldPlaySpeedLimitChange(): Boolean = model._play_speedlimit_change

    override fun shouldPlayVoiceAnnoucement(): Boolean = model._play_voice_announce

    override fun shouldPlaySpeedLimitVoiceAnnoucement(): Boolean = model._play_speedlimit_voice_announce

    override fun shouldOverspeedFlash(): Boolean = model._overspeed_flash

    /**
     * Takes its text from the overspeed announce map, not the general one, and does no
     * speed-marker handling before tags are applied.
     */
    override fun getSpeedLimitChangeVoiceAnnounce(voiceAnnounceFacade: VoiceAnnounceFacade): String {
        var announce: String = model._overspeed_voice_announce.mapLanguageKeyOrElse(
            languageService.current,
            languageService.countryCode
        ) {
            model._overspeed_voice_announce.mapLanguageKeyOrElse(
                languageService.default,
                languageService.defaultCountryCode
            ) {
                ""
            }
        }
        announce = VoiceTagApplierDefault(voiceAnnounceFacade, languageService).apply(announce)
        return announce

    }

    override fun getVoiceAnnounce(voiceAnnounceFacade: VoiceAnnounceFacade): String {
        var announce: String = model._voice_announce.mapLanguageKeyOrElse(
            languageService.current,
            languageService.countryCode
        ) {
            model._voice_announce.mapLanguageKeyOrElse(
                languageService.default,
                languageService.defaultCountryCode
            ) {
                ""
            }
        }

        // Example: with a limit of 50 km/h the marker is removed and the speed part is kept; with
        // 0 or 255, everything from the marker onward is cut.
        announce = if (shouldAnnounceSpeed(voiceAnnounceFacade.speedLimit)) {
            announce.replace("[SPEED_START]", "")
        } else {
            // no usable speed limit: drop the speed part of the announce
            announce.substringBefore("[SPEED_START]")
        }

        announce = VoiceTagApplierDefault(voiceAnnounceFacade, languageService).apply(announce)
        return announce
    }

    private companion object {
        /**
         * Both 255 and values at or below zero count as no usable limit.
         */
        fun shouldAnnounceSpeed(speed: Speed): Boolean = speed.kilometersPerHour != 255f && speed.kilometersPerHour > 0
    }

}
