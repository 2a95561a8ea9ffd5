/*
 * Copies the stored settings into a SettingsConfiguration in one pass. fillConfiguration reads the
 * alert, general and advanced settings objects once. It then sets the opposite-way flag, language
 * and country, one sound type per alert category, nine camera and risk-zone distances, the credit
 * key, three GPS accuracy thresholds and the reliability level. Most reads fall back to a literal
 * with ?: before any conversion. The values read are those persisted by SettingsDefaultsApplier or
 * changed later.
 */
package com.fenlerix.android.settings

import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.library.common.model.settings.SettingsConfiguration

/**
 * This class maps the application settings towards a SettingsConfiguration.
 */

class SettingsConfigurationMapper (private val settingsConfiguration: SettingsRepositories) {

    /**
     * Mutates the given configuration in place and returns nothing; each field it touches is
     * overwritten whatever it held before, and fields it does not touch keep their values.
     */
    fun fillConfiguration(configuration: SettingsConfiguration) {
        val alertSettings = settingsConfiguration.alertSettingsRepository.alertSettings
        val generalSettings = settingsConfiguration.generalSettingsRepository.generalSettings
        val advancedSettings = settingsConfiguration.advancedSettingsRepository.advancedSettings

        // A null flag becomes false, so an unset setting turns opposite-way scouting off.
        configuration.isScoutOppositeWayEnabled = alertSettings.oppositeScout.get() ?: false

        // language and userCountry are copied as read with no fallback, so whatever get() returns
        // reaches the configuration unchanged.
        configuration.language = generalSettings.language.get()
        configuration.userCountry = generalSettings.defaultCountryCode.get()

        // Fait en dur
        configuration.maxSimultaneousAlerts = Integer.MAX_VALUE

        // Mappe toutes les configurations de sons
        configuration.fixedCameraSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.radarFixedSoundType.get() ?: "")
        // A value with no entry in soundTypes, "" for an unset setting included, maps to the
        // map's default, 2.
        configuration.mobileCameraSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.radarMobileSoundType.get() ?: "")
        configuration.frequentRiskZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frequentRiskZoneSoundType.get() ?: "")
        configuration.veryFrequentRiskZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.veryFrequentRiskZoneSoundType.get() ?: "")
        configuration.lessFrequentRiskZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.lessFrequentRiskZoneSoundType.get() ?: "")
        // Setting names and configuration fields do not always match: disturbanceSoundType feeds
        // traficAlertSoundType, and the three french* settings feed dangerZoneSoundType,
        // riskZoneSoundType and frenchFrequentRiskZoneSoundType, so any change must keep these
        // pairings.
        configuration.traficAlertSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.disturbanceSoundType.get() ?: "")
        configuration.dangerZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frenchDangerousZoneSoundType.get() ?: "")
        configuration.riskZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frenchRiskZoneSoundType.get() ?: "")
        configuration.frenchFrequentRiskZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frenchControlZoneSoundType.get() ?: "")
        configuration.blackspotSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.blackspotSoundType.get() ?: "")
        configuration.tutorSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.tutorSoundType.get() ?: "")
        configuration.dangerZoneWithAverageSpeed = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.dangerZoneAvgSpeedSoundType.get() ?: "")
        configuration.movingMobileCameraSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.movingMobileCameraSoundType.get() ?: "")
        configuration.movingRiskZoneSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.movingRiskZoneSoundType.get() ?: "")
        configuration.vigilanceSoundType = EngineSoundTypeMapper.soundTypes.getValue(alertSettings.vigilanceSoundType.get() ?: "")

        // Distance inside city
        configuration.setFixedCameraAlertDistanceCity((alertSettings.fixedCameraCityDistance.get() ?: "500").toInt())
        // Distance outside of city
        configuration.setFixedCameraAlertDistanceOutsideCity((alertSettings.fixedCameraOutsideCityDistance.get() ?: "700").toInt())
        // Distance on highway
        configuration.setFixedCameraAlertDistanceHighway((alertSettings.fixedCameraHighwayDistance.get() ?: "700").toInt())

        // Distance inside city
        configuration.setMobileCameraAlertDistanceCity((alertSettings.mobileCameraCityDistance.get() ?: "2000").toInt())
        // Distance outside of city
        configuration.setMobileCameraAlertDistanceOutsideCity((alertSettings.mobileCameraOutsideCityDistance.get() ?: "1000").toInt())
        // Distance on highway
        configuration.setMobileCameraAlertDistanceHighway((alertSettings.mobileCameraHighwayDistance.get() ?: "500").toInt())

        // Distance inside city
        configuration.setRiskZoneAlertDistanceCity((alertSettings.frequentZoneCityDistance.get() ?: "2000").toInt())
        // Distance outside of city
        configuration.setRiskZoneAlertDistanceOutsideCity((alertSettings.frequentZoneOutsideCityDistance.get() ?: "1000").toInt())
        // Distance on highway
        configuration.setRiskZoneAlertDistanceHighway((alertSettings.frequentZoneHighwayDistance.get() ?: "500").toInt())

        // An unset key becomes empty text rather than null, matching the empty key
        // SettingsDefaultsApplier persists.
        configuration.creditActivationKey = generalSettings.creditActivationKey.get() ?: ""

        // The stored accuracy is decimal text, as are the distances above; toInt throws
        // NumberFormatException on anything else, which aborts fillConfiguration after earlier
        // fields were already written.
        val gpsAccuracyMeters = (advancedSettings.gpsAccuracyGood.get() ?: "50").toInt()
        configuration.gpsAccuracyGood = gpsAccuracyMeters
        // Medium and wrong are fixed offsets from the good threshold: with the fallback 50 they
        // come out as 50, 80 and 300, and a stored "20" gives 20, 50 and 270.
        configuration.gpsAccuracyMedium = gpsAccuracyMeters + 30
        configuration.gpsAccuracyWrong = gpsAccuracyMeters + 250

        // The fallback 2 is the same level SettingsDefaultsApplier persists.
        configuration.reliabilityLevel = alertSettings.reliabilityLevel.get() ?: 2
    }

}
