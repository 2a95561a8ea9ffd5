/*
 * Copies the stored alert, general and advanced settings into the engine settings object passed to
 * updateEngineSettings, changing it in place and returning nothing. Each value is read with get()
 * at call time from the repositories in SettingsRepositories and given a fallback when null. It is
 * then converted: sound type keys go through the EngineSoundTypeMapper.soundTypes map, and
 * distances and the GPS threshold go through Integer.parseInt. Fields are written one at a time in
 * order, so an exception partway through leaves the earlier fields already updated.
 */
package com.fenlerix.android.settings

import com.fenlerix.android.settings.repository.SettingsRepositories

class EngineSettingsUpdater(private val settingsConfiguration: SettingsRepositories) {

    fun updateEngineSettings(engineSettings : com.fenlerix.library.common.model.settings.SettingsConfiguration) {
        // The three settings holders are fetched once, but each value below is still read through
        // get(), so every assignment reflects the value stored at the moment of this call.
        val alertsyncSettings = settingsConfiguration.alertSettingsRepository.alertSettings
        val generalSettings = settingsConfiguration.generalSettingsRepository.generalSettings
        val advanceSettings = settingsConfiguration.advancedSettingsRepository.advancedSettings
        // update engine settings
        engineSettings.isScoutOppositeWayEnabled = alertsyncSettings.oppositeScout.get() ?: false
        // Language and country have no fallback, so whatever get() returns is handed to the engine
        // unchanged.
        engineSettings.language = generalSettings.language.get()
        engineSettings.userCountry = generalSettings.defaultCountryCode.get()
        // Setting this to the largest Int means this method puts no practical cap on simultaneous
        // alerts.
        engineSettings.maxSimultaneousAlerts = Int.MAX_VALUE
        // Assign all sound type
        val engineSoundTypeMapper = EngineSoundTypeMapper
        // Each sound type key is looked up with getValue, which throws NoSuchElementException for
        // any key the map lacks; a null setting becomes the empty key and is looked up the same
        // way.
        engineSettings.fixedCameraSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.radarFixedSoundType.get() ?: "").toInt()
        engineSettings.mobileCameraSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.radarMobileSoundType.get() ?: "").toInt()
        engineSettings.frequentRiskZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.frequentRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.veryFrequentRiskZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.veryFrequentRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.lessFrequentRiskZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.lessFrequentRiskZoneSoundType.get() ?: "").toInt()
        // Source and target names differ here and in the French zone lines: disturbanceSoundType
        // feeds traficAlertSoundType, and frenchControlZoneSoundType feeds
        // frenchFrequentRiskZoneSoundType.
        engineSettings.traficAlertSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.disturbanceSoundType.get() ?: "").toInt()
        engineSettings.dangerZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.frenchDangerousZoneSoundType.get() ?: "").toInt()
        engineSettings.riskZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.frenchRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.frenchFrequentRiskZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.frenchControlZoneSoundType.get() ?: "").toInt()
        engineSettings.blackspotSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.blackspotSoundType.get() ?: "").toInt()
        engineSettings.tutorSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.tutorSoundType.get() ?: "").toInt()
        engineSettings.dangerZoneWithAverageSpeed = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.dangerZoneAvgSpeedSoundType.get() ?: "").toInt()
        engineSettings.movingMobileCameraSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.movingMobileCameraSoundType.get() ?: "").toInt()
        engineSettings.movingRiskZoneSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.movingRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.vigilanceSoundType = engineSoundTypeMapper.soundTypes.getValue(alertsyncSettings.vigilanceSoundType.get() ?: "").toInt()

        // Assign all radar distances
        // fixed camera
        engineSettings.setFixedCameraAlertDistanceCity(Integer.parseInt(alertsyncSettings.fixedCameraCityDistance.get() ?: "500"))
        // The literal default applies only when the stored value is null; a stored string that is
        // not a whole number makes Integer.parseInt throw NumberFormatException.
        engineSettings.setFixedCameraAlertDistanceOutsideCity(Integer.parseInt(alertsyncSettings.fixedCameraOutsideCityDistance.get() ?: "700"))
        engineSettings.setFixedCameraAlertDistanceHighway(Integer.parseInt(alertsyncSettings.fixedCameraHighwayDistance.get() ?: "700"))
        // mobile camera
        engineSettings.setMobileCameraAlertDistanceCity(Integer.parseInt(alertsyncSettings.mobileCameraCityDistance.get() ?: "2000"))
        // Unset mobile camera distances default to 2000 in the city, 1000 outside it and 500 on
        // the highway, while unset fixed camera distances default to 500, 700 and 700.
        engineSettings.setMobileCameraAlertDistanceOutsideCity(Integer.parseInt(alertsyncSettings.mobileCameraOutsideCityDistance.get() ?: "1000"))
        engineSettings.setMobileCameraAlertDistanceHighway(Integer.parseInt(alertsyncSettings.mobileCameraHighwayDistance.get() ?: "500"))
        // frequent risk zone
        engineSettings.setRiskZoneAlertDistanceCity(Integer.parseInt(alertsyncSettings.frequentZoneCityDistance.get() ?: "2000"))
        engineSettings.setRiskZoneAlertDistanceOutsideCity(Integer.parseInt(alertsyncSettings.frequentZoneOutsideCityDistance.get() ?: "1000"))
        engineSettings.setRiskZoneAlertDistanceHighway(Integer.parseInt(alertsyncSettings.frequentZoneHighwayDistance.get() ?: "500"))

        // Credit Activation
        engineSettings.creditActivationKey = generalSettings.creditActivationKey.get() ?: ""

        // Assign gps accuracy level
        val goodAccuracy = Integer.parseInt(advanceSettings.gpsAccuracyGood.get() ?: "50")
        // The medium and wrong thresholds are fixed offsets from the good one: a stored "50" or
        // null gives 50, 80 and 300, and a stored "20" gives 20, 50 and 270.
        engineSettings.gpsAccuracyGood = goodAccuracy
        engineSettings.gpsAccuracyMedium = goodAccuracy + 30
        engineSettings.gpsAccuracyWrong = goodAccuracy + 250

        // Assign reliability level
        engineSettings.reliabilityLevel = alertsyncSettings.reliabilityLevel.get() ?: 2
    }
}
