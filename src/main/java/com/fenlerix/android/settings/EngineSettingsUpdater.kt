package com.fenlerix.android.settings

import com.fenlerix.android.settings.repository.SettingsConfiguration

/**
 * Copies user-facing settings from the app configuration into the engine's own settings model. The
 * app configuration is only read here.
 */
class EngineSettingsUpdater(private val settingsConfiguration: SettingsConfiguration) {

    /**
     * Overwrites each listed field of engineSettings in place on every call. Fields not assigned
     * here keep whatever value they already had.
     */
    fun updateEngineSettings(engineSettings : com.fenlerix.library.common.model.settings.SettingsConfiguration) {
        val alertsyncSettings = settingsConfiguration.alertSettings.settings
        val generalSettings = settingsConfiguration.generalSettings.settings
        val advanceSettings = settingsConfiguration.advancedSettings.settings
        // update engine settings
        engineSettings.isScoutOppositeWayEnabled = alertsyncSettings.oppositeScout.get() ?: false
        // Unlike the fields around them, language and country are passed through with no fallback
        // when unset.
        engineSettings.language = generalSettings.language.get()
        engineSettings.userCountry = generalSettings.defaultCountryCode.get()
        // Always set to Int.MAX_VALUE regardless of any stored setting, so nothing here limits how
        // many alerts are active at once.
        engineSettings.maxSimultaneousAlerts = Int.MAX_VALUE
        // Assign all sound type
        val engineSoundTypeMapper = EngineSoundTypeMapper
        // An unset sound type is looked up under the key "". Unless soundTypeMap has a default,
        // getValue throws NoSuchElementException for a missing key. So every stored value, and "",
        // must be a key there, and the same holds for each line below.
        engineSettings.fixedCameraSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.radarFixedSoundType.get() ?: "").toInt()
        engineSettings.mobileCameraSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.radarMobileSoundType.get() ?: "").toInt()
        engineSettings.frequentRiskZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.frequentRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.veryFrequentRiskZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.veryFrequentRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.lessFrequentRiskZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.lessFrequentRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.traficAlertSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.disturbanceSoundType.get() ?: "").toInt()
        engineSettings.dangerZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.frenchDangerousZoneSoundType.get() ?: "").toInt()
        engineSettings.riskZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.frenchRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.frenchFrequentRiskZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.frenchControlZoneSoundType.get() ?: "").toInt()
        engineSettings.blackspotSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.blackspotSoundType.get() ?: "").toInt()
        engineSettings.tutorSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.tutorSoundType.get() ?: "").toInt()
        engineSettings.dangerZoneWithAverageSpeed = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.dangerZoneAvgSpeedSoundType.get() ?: "").toInt()
        engineSettings.movingMobileCameraSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.movingMobileCameraSoundType.get() ?: "").toInt()
        engineSettings.movingRiskZoneSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.movingRiskZoneSoundType.get() ?: "").toInt()
        engineSettings.vigilanceSoundType = engineSoundTypeMapper.soundTypeMap.getValue(alertsyncSettings.vigilanceSoundType.get() ?: "").toInt()

        // Assign all radar distances
        // fixed camera
        engineSettings.fixedCameraAlertDistanceCity = Integer.parseInt(alertsyncSettings.fixedCameraCityDistance.get() ?: "500")
        // A default applies only when the value is unset. A stored string that is not a plain
        // integer, including "", makes Integer.parseInt throw NumberFormatException.
        engineSettings.fixedCameraAlertDistanceOutsideCity = Integer.parseInt(alertsyncSettings.fixedCameraOutsideCityDistance.get() ?: "700")
        engineSettings.fixedCameraAlertDistanceHighway = Integer.parseInt(alertsyncSettings.fixedCameraHighwayDistance.get() ?: "700")
        // mobile camera
        engineSettings.mobileCameraAlertDistanceCity = Integer.parseInt(alertsyncSettings.mobileCameraCityDistance.get() ?: "2000")
        engineSettings.mobileCameraAlertDistanceOutsideCity = Integer.parseInt(alertsyncSettings.mobileCameraOutsideCityDistance.get() ?: "1000")
        engineSettings.mobileCameraAlertDistanceHighway = Integer.parseInt(alertsyncSettings.mobileCameraHighwayDistance.get() ?: "500")
        // frequent risk zone
        engineSettings.riskZoneAlertDistanceCity = Integer.parseInt(alertsyncSettings.frequentZoneCityDistance.get() ?: "2000")
        engineSettings.riskZoneAlertDistanceOutsideCity = Integer.parseInt(alertsyncSettings.frequentZoneOutsideCityDistance.get() ?: "1000")
        engineSettings.riskZoneAlertDistanceHighway = Integer.parseInt(alertsyncSettings.frequentZoneHighwayDistance.get() ?: "500")

        // Credit Activation
        engineSettings.creditActivationKey = generalSettings.creditActivationKey.get() ?: ""

        // Assign gps accuracy level
        val goodAccuracy = Integer.parseInt(advanceSettings.gpsAccuracy.get() ?: "50")
        // The medium and wrong thresholds are fixed offsets from the good one. The default 50
        // gives 50, 80 and 300.
        engineSettings.gpsAccuracyGood = goodAccuracy
        engineSettings.gpsAccuracyMedium = goodAccuracy + 30
        engineSettings.gpsAccuracyWrong = goodAccuracy + 250

        // Assign reliability level
        engineSettings.reliabilityLevel = alertsyncSettings.reliabilityLevel.get() ?: 2
    }
}
