/*
 * Answers, for each SettingsGroup, which sound type, volume and flash, voice and vibration choices
 * apply, by reading the matching AlertSettings entries at call time. Construction first hands
 * fixed values to persist for the flash-screen, overspeed-beep, volume and reminder settings. It
 * then merges the sound-type change streams into changeSubject on the main thread. Callers query
 * the getters for current values and subscribe through getChangeSubject to hear about sound-type
 * edits. Every getter is an exhaustive when over the enum, so a new SettingsGroup constant will
 * not compile until each of the five methods has a branch for it.
 */
package com.fenlerix.android.alert

import android.annotation.SuppressLint
import com.fenlerix.android.settings.EngineSoundTypeMapper
import com.fenlerix.android.settings.model.AlertSettings
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * CheckResult is suppressed because the Disposable returned by subscribe in init is not stored.
 */
@SuppressLint("CheckResult")
class AlertGroupSettings(private val alertSettings: AlertSettings) {
    /**
     * A PublishSubject replays nothing, so a subscriber hears only the sound-type changes emitted
     * after it subscribes.
     */
    private val changeSubject = PublishSubject.create<String>()

    init {
        // Runs on every construction: flash screen is set to true for every group that has the
        // setting except traffic, which gets false, matching the fallbacks used in isAlertEnabled.
        alertSettings.frenchRiskZoneFlashScreen.persist(true)
        alertSettings.frenchDangerousZoneFlashScreen.persist(true)
        alertSettings.fixedCameraFlashScreen.persist(true)
        alertSettings.tutorFixedCameraFlashScreen.persist(true)
        alertSettings.mobileCameraFlashScreen.persist(true)
        alertSettings.movingMobileCameraFlashScreen.persist(true)
        alertSettings.movingRiskZoneFlashScreen.persist(true)
        alertSettings.trafficFlashScreen.persist(false)

        // Overspeed-beep flags follow the same pattern, true except traffic; isVibrationEnabled
        // reads these, not a separate vibration setting.
        alertSettings.frenchRiskZoneOverspeedBeep.persist(true)
        alertSettings.frenchDangerousZoneOverspeedBeep.persist(true)
        alertSettings.fixedCameraOverspeedBeep.persist(true)
        alertSettings.tutorFixedCameraOverspeedBeep.persist(true)
        alertSettings.mobileCameraOverspeedBeep.persist(true)
        alertSettings.movingRiskZoneOverspeedBeep.persist(true)
        alertSettings.movingMobileCameraOverspeedBeep.persist(true)
        alertSettings.trafficOverspeedBeep.persist(false)

        // Volumes are stored as strings; getVolume parses them with toInt, so a stored value such
        // as "75" yields 75 while a non-numeric string would throw NumberFormatException.
        alertSettings.ostDangerZone.persist("100")
        alertSettings.ostFixedCamera.persist("100")
        alertSettings.tutorOstFixedCamera.persist("100")
        alertSettings.ostMobileCamera.persist("100")
        alertSettings.ostRiskZone.persist("100")
        alertSettings.ostFrequentMobile.persist("100")
        alertSettings.ostFrequentRisk.persist("100")
        alertSettings.ostMovingRiskZone.persist("100")
        alertSettings.ostMovingMobileCamera.persist("100")


        // Only these five reminder settings exist; isVoiceEnabled reads them, plus
        // tutorSoundTypeReminder a second time for the average-speed group, and returns false for
        // every group without one.
        alertSettings.radarFixedSoundTypeReminder.persist(true)
        alertSettings.tutorSoundTypeReminder.persist(true)
        alertSettings.radarMobileSoundTypeReminder.persist(true)
        alertSettings.frenchDangerousZoneSoundTypeReminder.persist(true)
        alertSettings.frenchRiskZoneSoundTypeReminder.persist(true)

        // Each merged stream emits a String; every emission is forwarded to changeSubject on the
        // main-thread scheduler (AndroidSchedulers.mainThread()).
        alertSettings.vigilanceSoundType.observeChanges()
                .mergeWith(alertSettings.frenchDangerousZoneSoundType.observeChanges())
                .mergeWith(alertSettings.radarFixedSoundType.observeChanges())
                .mergeWith(alertSettings.tutorSoundType.observeChanges())
                .mergeWith(alertSettings.frenchRiskZoneSoundType.observeChanges())
                .mergeWith(alertSettings.movingRiskZoneSoundType.observeChanges())
                .mergeWith(alertSettings.radarMobileSoundType.observeChanges())
                .mergeWith(alertSettings.frenchControlZoneSoundType.observeChanges())
                .mergeWith(alertSettings.veryFrequentRiskZoneSoundType.observeChanges())
                .mergeWith(alertSettings.frequentRiskZoneSoundType.observeChanges())
                .mergeWith(alertSettings.lessFrequentRiskZoneSoundType.observeChanges())
                .mergeWith(alertSettings.disturbanceSoundType.observeChanges())
                .mergeWith(alertSettings.blackspotSoundType.observeChanges())
                .mergeWith(alertSettings.movingMobileCameraSoundType.observeChanges())
                .mergeWith(alertSettings.movingRiskZoneSoundType.observeChanges())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { changeSubject.onNext(it) }

    }

    /**
     * Looks up the stored sound-type string in EngineSoundTypeMapper.soundTypes with getValue,
     * which throws NoSuchElementException when the key is absent, including the fallback used for
     * a null setting if the map lacks it. Several groups share a setting:
     * DANGER_ZONE_AVERAGE_SPEED reads the tutor sound type and ZTL reads the fixed-camera one.
     */
    fun getSoundType(settingsGroup: SettingsGroup): Int {
        return when(settingsGroup) {
            SettingsGroup.DANGER_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frenchDangerousZoneSoundType.get() ?: "")
            SettingsGroup.FIXED_CAMERA -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.radarFixedSoundType.get() ?: "")
            SettingsGroup.TUTOR -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.tutorSoundType.get() ?: "")
            SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.tutorSoundType.get() ?: "")
            SettingsGroup.RISK_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frenchRiskZoneSoundType.get() ?: "")
            SettingsGroup.MOBILE_CAMERA -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.radarMobileSoundType.get() ?: "")
            SettingsGroup.MOVING_MOBILE_CAMERA -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.movingMobileCameraSoundType.get() ?: "")
            SettingsGroup.MOVING_RISK_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.movingRiskZoneSoundType.get() ?: "")
            SettingsGroup.TRAFFIC -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.disturbanceSoundType.get() ?: "")
            SettingsGroup.VIGILANCE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.vigilanceSoundType.get() ?: "")
            // Sound type 3 is replaced by 2 for ZTL
            SettingsGroup.ZTL -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.radarFixedSoundType.get() ?: "").run { if (this == 3) 2 else this }
            SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frenchControlZoneSoundType.get() ?: "")
            SettingsGroup.VERY_FREQUENT_RISK_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.veryFrequentRiskZoneSoundType.get() ?: "")
            SettingsGroup.FREQUENT_RISK_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.frequentRiskZoneSoundType.get() ?: "")
            SettingsGroup.LESS_FREQUENT_RISK_ZONE -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.lessFrequentRiskZoneSoundType.get() ?: "")
            SettingsGroup.BLACK_SPOT -> EngineSoundTypeMapper.soundTypes.getValue(alertSettings.blackspotSoundType.get() ?: "")
        }
    }

    /**
     * A null setting falls back to "100" before parsing; TRAFFIC, VIGILANCE, ZTL and BLACK_SPOT
     * return a constant 100 and consult no setting.
     */
    fun getVolume(settingsGroup: SettingsGroup): Int {
        return when(settingsGroup) {
            SettingsGroup.DANGER_ZONE -> (alertSettings.ostDangerZone.get() ?: "100").toInt()
            SettingsGroup.FIXED_CAMERA -> (alertSettings.ostFixedCamera.get() ?: "100").toInt()
            SettingsGroup.TUTOR -> (alertSettings.tutorOstFixedCamera.get() ?: "100").toInt()
            // Shares tutorOstFixedCamera with TUTOR, so changing that one setting moves both
            // groups' volumes together.
            SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> (alertSettings.tutorOstFixedCamera.get() ?: "100").toInt()
            SettingsGroup.RISK_ZONE -> (alertSettings.ostRiskZone.get() ?: "100").toInt()
            SettingsGroup.MOBILE_CAMERA -> (alertSettings.ostMobileCamera.get() ?: "100").toInt()
            SettingsGroup.MOVING_MOBILE_CAMERA -> (alertSettings.ostMovingMobileCamera.get() ?: "100").toInt()
            SettingsGroup.MOVING_RISK_ZONE -> (alertSettings.ostMovingRiskZone.get() ?: "100").toInt()
            SettingsGroup.TRAFFIC -> 100
            SettingsGroup.VIGILANCE -> 100
            SettingsGroup.ZTL -> 100
            // The generic frequent-risk group reads ostFrequentRisk, while the three frequency
            // tiers below all share ostFrequentMobile.
            SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> (alertSettings.ostFrequentRisk.get() ?: "100").toInt()
            SettingsGroup.VERY_FREQUENT_RISK_ZONE -> (alertSettings.ostFrequentMobile.get() ?: "100").toInt()
            SettingsGroup.FREQUENT_RISK_ZONE -> (alertSettings.ostFrequentMobile.get() ?: "100").toInt()
            SettingsGroup.LESS_FREQUENT_RISK_ZONE -> (alertSettings.ostFrequentMobile.get() ?: "100").toInt()
            SettingsGroup.BLACK_SPOT -> 100
        }
    }

    /**
     * Reads the flash-screen settings; a null value falls back to true except for traffic, which
     * falls back to false. The seven groups from VIGILANCE down are always false.
     */
    fun isAlertEnabled(settingsGroup : SettingsGroup) : Boolean {
        return when(settingsGroup) {
            SettingsGroup.DANGER_ZONE -> (alertSettings.frenchDangerousZoneFlashScreen.get() ?: true)
            SettingsGroup.FIXED_CAMERA -> (alertSettings.fixedCameraFlashScreen.get() ?: true)
            SettingsGroup.TUTOR -> (alertSettings.tutorFixedCameraFlashScreen.get() ?: true)
            SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> (alertSettings.tutorFixedCameraFlashScreen.get() ?: true)
            SettingsGroup.RISK_ZONE -> (alertSettings.frenchRiskZoneFlashScreen.get() ?: true)
            SettingsGroup.MOBILE_CAMERA -> (alertSettings.mobileCameraFlashScreen.get() ?: true)
            SettingsGroup.MOVING_MOBILE_CAMERA -> (alertSettings.movingMobileCameraFlashScreen.get() ?: true)
            SettingsGroup.MOVING_RISK_ZONE -> (alertSettings.movingRiskZoneFlashScreen.get() ?: true)
            SettingsGroup.TRAFFIC -> (alertSettings.trafficFlashScreen.get() ?: false)
            SettingsGroup.VIGILANCE -> false
            SettingsGroup.ZTL -> false
            SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> false
            SettingsGroup.VERY_FREQUENT_RISK_ZONE -> false
            SettingsGroup.FREQUENT_RISK_ZONE -> false
            SettingsGroup.LESS_FREQUENT_RISK_ZONE -> false
            SettingsGroup.BLACK_SPOT -> false
        }
    }

    /**
     * Six groups read a reminder setting with a null fallback of true; the remaining ten always
     * return false.
     */
    fun isVoiceEnabled(settingsGroup : SettingsGroup) : Boolean {
        return when(settingsGroup) {
            SettingsGroup.DANGER_ZONE -> (alertSettings.frenchDangerousZoneSoundTypeReminder.get() ?: true)
            SettingsGroup.FIXED_CAMERA -> (alertSettings.radarFixedSoundTypeReminder.get() ?: true)
            SettingsGroup.TUTOR -> (alertSettings.tutorSoundTypeReminder.get() ?: true)
            SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> (alertSettings.tutorSoundTypeReminder.get() ?: true)
            SettingsGroup.RISK_ZONE -> (alertSettings.frenchRiskZoneSoundTypeReminder.get() ?: true)
            SettingsGroup.MOBILE_CAMERA -> (alertSettings.radarMobileSoundTypeReminder.get() ?: true)
            SettingsGroup.MOVING_MOBILE_CAMERA -> false
            SettingsGroup.MOVING_RISK_ZONE -> false
            SettingsGroup.TRAFFIC -> false
            SettingsGroup.VIGILANCE -> false
            SettingsGroup.ZTL -> false
            SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> false
            SettingsGroup.VERY_FREQUENT_RISK_ZONE -> false
            SettingsGroup.FREQUENT_RISK_ZONE -> false
            SettingsGroup.LESS_FREQUENT_RISK_ZONE -> false
            SettingsGroup.BLACK_SPOT -> false
        }
    }

    /**
     * Reads the overspeed-beep settings for nine groups, with the same null fallbacks as
     * isAlertEnabled; the other seven always return false.
     */
    fun isVibrationEnabled(settingsGroup : SettingsGroup) : Boolean {
        return when(settingsGroup) {
            SettingsGroup.DANGER_ZONE -> (alertSettings.frenchDangerousZoneOverspeedBeep.get() ?: true)
            SettingsGroup.FIXED_CAMERA -> (alertSettings.fixedCameraOverspeedBeep.get() ?: true)
            SettingsGroup.TUTOR -> (alertSettings.tutorFixedCameraOverspeedBeep.get() ?: true)
            SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> (alertSettings.tutorFixedCameraOverspeedBeep.get() ?: true)
            SettingsGroup.RISK_ZONE -> (alertSettings.frenchRiskZoneOverspeedBeep.get() ?: true)
            SettingsGroup.MOBILE_CAMERA -> (alertSettings.mobileCameraOverspeedBeep.get() ?: true)
            SettingsGroup.MOVING_MOBILE_CAMERA -> (alertSettings.movingMobileCameraOverspeedBeep.get() ?: true)
            SettingsGroup.MOVING_RISK_ZONE -> (alertSettings.movingRiskZoneOverspeedBeep.get() ?: true)
            SettingsGroup.TRAFFIC -> (alertSettings.trafficOverspeedBeep.get() ?: false)
            SettingsGroup.VIGILANCE -> false
            SettingsGroup.ZTL -> false
            SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> false
            SettingsGroup.VERY_FREQUENT_RISK_ZONE -> false
            SettingsGroup.FREQUENT_RISK_ZONE -> false
            SettingsGroup.LESS_FREQUENT_RISK_ZONE -> false
            SettingsGroup.BLACK_SPOT -> false
        }
    }

    /**
     * Hands out the subject itself rather than a read-only Observable; merged sound-type changes
     * reach its subscribers on the Android main thread.
     */
    fun getChangeSubject() : PublishSubject<String> { return changeSubject }
}
