/*
 * Fills voice announcement templates by replacing fixed #TAG# placeholders with live figures and
 * spoken unit names. apply reads each figure from VoiceAnnounceFacade in the output unit the
 * facade currently selects for speed, distance or time, and turns it into text. Unit words come
 * from the per-language tables in the companion object, looked up through the getValue extension
 * with LanguageService's current and default languages. The facade and language service are read
 * again on every call, so each result reflects their state at that moment and nothing is cached
 * between announcements.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.VoiceTagApplier
import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade
import com.fenlerix.libraries.common.service.DistanceUnit
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.SpeedUnit
import com.fenlerix.libraries.common.service.TimeUnit
import util.DensityUtils

/**
 * Both dependencies are held for the object's lifetime and the class keeps no mutable state of its
 * own, so one instance can serve repeated apply calls.
 */
class VoiceTagApplierDefault(private val voiceAnnounceFacade: VoiceAnnounceFacade, private val languageService: LanguageService) : VoiceTagApplier {

    /**
     * Runs nine replacements in a fixed sequence, each on the output of the one before. Every
     * replacement value is built before replace is called, so all facade properties and unit
     * tables are read even when the template lacks that tag. A template with no tags comes back
     * unchanged. Example: with km/h selected, "Limit #LOCAL_SPEED_LIMIT# #SPEED_UNIT#" becomes the
     * formatted limit followed by the km/h word for the active language.
     */
    override fun apply(announce: String): String {

        // Strings are immutable, so each step reassigns this local to the new string that replace
        // returns.
        var voiceAnnounce = announce

        // The third argument false makes matching case-sensitive, so only the exact upper-case tag
        // is replaced, and every occurrence of it is replaced rather than just the first.
        voiceAnnounce = voiceAnnounce.replace("#EVENT_REFERENCE_SPEED#",
                when (voiceAnnounceFacade.outputSpeedLimitUnit) {
                    // The when has no else branch, so it compiles only while it covers every
                    // SpeedUnit case; a new speed unit forces a new branch here and in each other
                    // speed block.
                    SpeedUnit.KilometersPerHour -> DensityUtils.format(voiceAnnounceFacade.speedReference.kilometersPerHour).toString()
                    SpeedUnit.MilesPerHour -> DensityUtils.format(voiceAnnounceFacade.speedReference.milesPerHour).toString()
                    SpeedUnit.MetersPerSecond -> DensityUtils.format(voiceAnnounceFacade.speedReference.metersPerSecond).toString()
                }, false)

        // Uses the same selector as the reference speed and the limits, so every speed figure in
        // one announcement is spoken in the same unit.
        voiceAnnounce = voiceAnnounce.replace("#EVENT_RECOMMENDED_SPEED#",
                when (voiceAnnounceFacade.outputSpeedLimitUnit) {
                    SpeedUnit.KilometersPerHour -> DensityUtils.format(voiceAnnounceFacade.recommended.kilometersPerHour).toString()
                    SpeedUnit.MilesPerHour -> DensityUtils.format(voiceAnnounceFacade.recommended.milesPerHour).toString()
                    SpeedUnit.MetersPerSecond -> DensityUtils.format(voiceAnnounceFacade.recommended.metersPerSecond).toString()
                }, false)

        // outputCrossingTimeUnit also drives #TIME_UNIT# below, which keeps the spoken number and
        // its time word in step.
        voiceAnnounce = voiceAnnounce.replace("#EVENT_REMAINING_TIME#",
                when (voiceAnnounceFacade.outputCrossingTimeUnit) {
                    TimeUnit.Minutes -> DensityUtils.format(voiceAnnounceFacade.crossingTime.minutes).toString()
                    TimeUnit.Hours -> DensityUtils.format(voiceAnnounceFacade.crossingTime.hours).toString()
                    TimeUnit.Seconds -> DensityUtils.format(voiceAnnounceFacade.crossingTime.seconds).toString()
                }, false)

        // #LOCAL_SPEED_LIMIT# and #EVENT_SPEED_LIMIT# both read speedLimit, so within one template
        // they produce identical text.
        voiceAnnounce = voiceAnnounce.replace("#LOCAL_SPEED_LIMIT#",
                when (voiceAnnounceFacade.outputSpeedLimitUnit) {
                    SpeedUnit.KilometersPerHour -> DensityUtils.format(voiceAnnounceFacade.speedLimit.kilometersPerHour).toString()
                    SpeedUnit.MilesPerHour -> DensityUtils.format(voiceAnnounceFacade.speedLimit.milesPerHour).toString()
                    SpeedUnit.MetersPerSecond -> DensityUtils.format(voiceAnnounceFacade.speedLimit.metersPerSecond).toString()
                }, false)

        voiceAnnounce = voiceAnnounce.replace("#EVENT_SPEED_LIMIT#",
                when (voiceAnnounceFacade.outputSpeedLimitUnit) {
                    SpeedUnit.KilometersPerHour -> DensityUtils.format(voiceAnnounceFacade.speedLimit.kilometersPerHour).toString()
                    SpeedUnit.MilesPerHour -> DensityUtils.format(voiceAnnounceFacade.speedLimit.milesPerHour).toString()
                    SpeedUnit.MetersPerSecond -> DensityUtils.format(voiceAnnounceFacade.speedLimit.metersPerSecond).toString()
                }, false)

        // Distance has its own selector, outputDistanceRemainingUnit, independent of the speed
        // unit.
        voiceAnnounce = voiceAnnounce.replace("#DISTANCE_TO_END#",
                when (voiceAnnounceFacade.outputDistanceRemainingUnit) {
                    DistanceUnit.Kilometers -> DensityUtils.format(voiceAnnounceFacade.distanceRemaining.km).toString()
                    // Unlike the other branches, meters skip DensityUtils.format and use the
                    // default string form of the m property.
                    DistanceUnit.Meters -> voiceAnnounceFacade.distanceRemaining.m.toString()
                    DistanceUnit.Miles -> DensityUtils.format(voiceAnnounceFacade.distanceRemaining.miles).toString()
                }, false)

        // The unit-word tags reuse the selectors from the figures above, so a number and its unit
        // cannot disagree; if neither language matches a table, the tag is replaced with an empty
        // string.
        voiceAnnounce = voiceAnnounce.replace("#SPEED_UNIT#",
                when (voiceAnnounceFacade.outputSpeedLimitUnit) {
                    SpeedUnit.KilometersPerHour -> kilometersPerHourVoiceAnnounce.getValue(languageService)
                    SpeedUnit.MilesPerHour -> milesPerHourVoiceAnnounce.getValue(languageService)
                    SpeedUnit.MetersPerSecond -> metersPerSecondVoiceAnnounce.getValue(languageService)
                }, false)

        voiceAnnounce = voiceAnnounce.replace("#DISTANCE_UNIT#",
                when (voiceAnnounceFacade.outputDistanceRemainingUnit) {
                    // The word comes from kiloMetersVoiceAnnounce, whose keys differ from the
                    // meters and miles tables (see the companion).
                    DistanceUnit.Kilometers -> kiloMetersVoiceAnnounce.getValue(languageService)
                    DistanceUnit.Meters -> metersVoiceAnnounce.getValue(languageService)
                    DistanceUnit.Miles -> milesVoiceAnnounce.getValue(languageService)
                }, false)

        // Replaced last; since no inserted figure or word contains '#', the order of these steps
        // does not change the result.
        voiceAnnounce = voiceAnnounce.replace("#TIME_UNIT#",
                when (voiceAnnounceFacade.outputCrossingTimeUnit) {
                    TimeUnit.Minutes -> minutesVoiceAnnounce.getValue(languageService)
                    TimeUnit.Hours -> hoursVoiceAnnounce.getValue(languageService)
                    TimeUnit.Seconds -> secondsVoiceAnnounce.getValue(languageService)
                }, false)

        return voiceAnnounce
    }

    // Looks up the current language first, then the default language, and falls back to an empty string
    fun Map<String, String>.getValue(languageService: LanguageService) : String {
        // As a member extension it is usable only inside this class, and its LanguageService
        // parameter keeps it apart from the standard Map.getValue(key). The current language is
        // paired with countryCode and the default language with defaultCountryCode.
        return this.mapLanguageKeyOrElse(languageService.current, languageService.countryCode){
            // Passed as the outer lookup's fallback block; the empty string ends the chain, so an
            // unmatched placeholder is removed from the text rather than spoken.
            this.mapLanguageKeyOrElse(languageService.default, languageService.defaultCountryCode) {
                ""
            }
        }
    }

    /**
     * The tables are created once and shared by every instance. Each maps a language-region key
     * such as "it-IT" to the spoken word. The key sets are not identical: kiloMetersVoiceAnnounce,
     * milesPerHourVoiceAnnounce and metersPerSecondVoiceAnnounce hold "en-GB", while the others
     * hold "en-EN". Which English entry matches therefore depends on the key that
     * mapLanguageKeyOrElse builds.
     */
    private companion object {
        /**
         * Used for #DISTANCE_UNIT# when distance is in kilometers; "pl-PL" holds the abbreviation
         * "km" rather than a full word.
         */
        val kiloMetersVoiceAnnounce =
                mapOf(
                        "it-IT" to "chilometri",
                        "ca-CA" to "quilòmetres",
                        "de-DE" to "kilometer",
                        "fr-FR" to "kilomètres",
                        "es-ES" to "kilómetros",
                        "en-GB" to "kilometers",
                        "nl-NL" to "kilometers",
                        "pl-PL" to "km",
                        "pt-PT" to "quilômetros",
                        "nl-BE" to "kilometers"

                )

        /**
         * Used for #DISTANCE_UNIT# when distance is in meters, the branch whose figure is not
         * passed through DensityUtils.format.
         */
        val metersVoiceAnnounce =
                mapOf(
                        "it-IT" to "metri",
                        "ca-CA" to "metres",
                        "de-DE" to "Meter",
                        "fr-FR" to "mètres",
                        "es-ES" to "metros",
                        "en-EN" to "meters",
                        "nl-NL" to "meters",
                        "pl-PL" to "metrów",
                        "pt-PT" to "metros",
                        "nl-BE" to "meters"
                )

        /**
         * All ten keys map to the same word, so the minutes unit sounds the same whatever language
         * is active.
         */
        val minutesVoiceAnnounce =
                mapOf(
                        "it-IT" to "minutes",
                        "ca-CA" to "minutes",
                        "de-DE" to "minutes",
                        "fr-FR" to "minutes",
                        "es-ES" to "minutes",
                        "en-EN" to "minutes",
                        "nl-NL" to "minutes",
                        "pl-PL" to "minutes",
                        "pt-PT" to "minutes",
                        "nl-BE" to "minutes"

                )
        /**
         * As with minutes, every key holds the same word, so the language lookup cannot change the
         * spoken hours unit.
         */
        val hoursVoiceAnnounce =
                mapOf(
                        "it-IT" to "heures",
                        "ca-CA" to "heures",
                        "de-DE" to "heures",
                        "fr-FR" to "heures",
                        "es-ES" to "heures",
                        "en-EN" to "heures",
                        "nl-NL" to "heures",
                        "pl-PL" to "heures",
                        "pt-PT" to "heures",
                        "nl-BE" to "heures"

                )

        /**
         * Every key holds the same word, so a seconds announcement speaks an identical unit in all
         * listed languages.
         */
        val secondsVoiceAnnounce =
                mapOf(
                        "it-IT" to "secondes",
                        "ca-CA" to "secondes",
                        "de-DE" to "secondes",
                        "fr-FR" to "secondes",
                        "es-ES" to "secondes",
                        "en-EN" to "secondes",
                        "nl-NL" to "secondes",
                        "pl-PL" to "secondes",
                        "pt-PT" to "secondes",
                        "nl-BE" to "secondes"

                )

        /**
         * Used for #DISTANCE_UNIT# when distance is in miles.
         */
        val milesVoiceAnnounce =
                mapOf(
                        "it-IT" to "miglia",
                        "ca-CA" to "milles",
                        "de-DE" to "Meilen",
                        "fr-FR" to "miles",
                        "es-ES" to "millas",
                        "en-EN" to "miles",
                        "nl-NL" to "mijlen",
                        "pl-PL" to "mile",
                        "pt-PT" to "milhas",
                        "nl-BE" to "mijlen"
                )

        /**
         * Used for #SPEED_UNIT# with KilometersPerHour; each entry is a full phrase, so it
         * replaces the tag as one piece of text.
         */
        val kilometersPerHourVoiceAnnounce =
                mapOf(
                        "it-IT" to "chilometri all'ora",
                        "ca-CA" to "quilòmetres per hora",
                        "de-DE" to "Stundenkilometer",
                        "fr-FR" to "kilomètres par heure",
                        "es-ES" to "kilómetros por hora",
                        "en-EN" to "kilometers by hour",
                        "nl-NL" to "kilometer per uur",
                        "pl-PL" to "kilometry na godzinę",
                        "pt-PT" to "quilômetros por hora",
                        "nl-BE" to "kilometer per uur"
                )

        /**
         * Used for #SPEED_UNIT# with MilesPerHour; its English key is "en-GB", matching the
         * kilometers table rather than the miles table.
         */
        val milesPerHourVoiceAnnounce =
                mapOf(
                        "it-IT" to "miglia all'ora",
                        "ca-CA" to "milles per hora",
                        "de-DE" to "Meilen für Stunde",
                        "fr-FR" to "miles par heure",
                        "es-ES" to "millas por hora",
                        "en-GB" to "miles by hour",
                        "nl-NL" to "mijlen per uur",
                        "pl-PL" to "mil na godzinę",
                        "pt-PT" to "milhas por hora",
                        "nl-BE" to "mijlen per uur"
                )

        /**
         * Used for #SPEED_UNIT# with MetersPerSecond; like the other speed tables it holds one
         * phrase per language-region key.
         */
        val metersPerSecondVoiceAnnounce =
                mapOf(
                        "it-IT" to "metri al secondo",
                        "ca-CA" to "metres per segon",
                        "de-DE" to "Meter pro Sekunde",
                        "fr-FR" to "mètres par seconde",
                        "es-ES" to "metros por segundo",
                        "en-GB" to "meters by second",
                        "nl-NL" to "meters per seconde",
                        "pl-PL" to "metrów na sekundę",
                        "pt-PT" to "metros por segundo",
                        "nl-BE" to "meters per seconde"
                )
    }
}
