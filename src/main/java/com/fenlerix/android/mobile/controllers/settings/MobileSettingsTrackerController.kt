/*
 * Reports the current sound, map, notification and voice settings to the tracking service as
 * properties when the controller is built, and keeps reporting some of them as they change. Each
 * initial value is read with get() and skipped when null. Change subscriptions exist for
 * enableMyStatsPush, firstFlag and settingNavDisplay3DBuilding. The first two resend the same
 * property as their initial report through the companion helpers. A change to the 3D buildings
 * setting is sent as a button click event rather than as the new value.
 */
package com.fenlerix.android.mobile.controllers.settings

import android.annotation.SuppressLint

import com.fenlerix.android.settings.model.MapSettings
import com.fenlerix.android.settings.model.NotificationSettings
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.model.SettingsState
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum

import analytics.ButtonClickEvent
import analytics.NamedValueProperty
import analytics.SoundAlertSettingProperty
import analytics.VoiceGuidanceSettingProperty

import com.fenlerix.controller.Controller

import tracking.TrackingService

/**
 * Controller responsible for tracking settings of mobile apps.
 */
@SuppressLint("CheckResult")
class MobileSettingsTrackerController(
        voiceAssistantSettings: SettingsState,
        notificationSettings: NotificationSettings,
        mapSettings: MapSettings,
        private val trackingService: TrackingService,
        soundSettings: SoundSettings
) : Controller {

    init {
        notificationSettings.enableMyStatsPush.get()?.let {
            trackNotificationStatus(it)
        }
        // The subscription and the initial report both go through trackNotificationStatus, so a
        // change and the startup value use the same key and the same enabled/disabled wording.
        notificationSettings.enableMyStatsPush.observeChanges().subscribe { trackNotificationSetting(this, it) }

        voiceAssistantSettings.firstFlag.observeChanges().subscribe { trackVoiceAssistantSetting(this, it) }

        voiceAssistantSettings.firstFlag.get()?.let {
            trackVoiceConfirmation(it)
        }

        mapSettings.settingNavDisplay3DBuilding.get()?.let { buildings3dSetting ->
            trackingService.trackProperty(
                    NamedValueProperty(TrackingApplicationInfoEnum.BUILDINGS_3D_SETTING_PROPERTY.key, if (buildings3dSetting) "true" else "false"))
        }
        // The emitted value is ignored: each change sends a ButtonClickEvent with origin mobile,
        // not the new true or false.
        mapSettings.settingNavDisplay3DBuilding.observeChanges().subscribe {
            trackBuildings3dSetting(this)
        }

        soundSettings.touchBeep.get()?.let { buttonSound ->
            trackingService.trackProperty(
                    NamedValueProperty(TrackingApplicationInfoEnum.BUTTON_BEEP_SETTING_PROPERTY.key, buttonSound.toString()))
        }

        // Maps the stored profile value to a label, for example HSP becomes hand_free. A value
        // that matches none of the three branches sends nothing.
        soundSettings.bluetoothProfile.get()?.let {
            when (it) {
                SoundSettings.BluetoothProfile.A2DP.value -> trackAudioOutput("default")
                SoundSettings.BluetoothProfile.HSP.value -> trackAudioOutput("hand_free")
                SoundSettings.BluetoothProfile.HP.value -> trackAudioOutput("speaker_only")
            }
        }

        soundSettings.hspDelay.get()?.let { audiodDelay ->
            trackingService.trackProperty(
                    NamedValueProperty(TrackingApplicationInfoEnum.AUDIO_DELAY_SETTING_PROPERTY.key, audiodDelay.toString()))
        }

        soundSettings.soundsDuringCall.get()?.let { callSound ->
            trackingService.trackProperty(
                    NamedValueProperty(TrackingApplicationInfoEnum.SOUND_DURING_CALL_SETTING_PROPERTY.key, callSound.toString()))
        }

        soundSettings.startupBeep.get()?.let { startSound ->
            trackingService.trackProperty(
                    NamedValueProperty(TrackingApplicationInfoEnum.STARTUP_BEEP_SETTING_PROPERTY.key, startSound.toString()))
        }

        // A percent sign is appended, so a volume of 80 is sent as 80%.
        soundSettings.volume.get()?.let { volume ->
            trackingService.trackProperty(
                    NamedValueProperty(TrackingApplicationInfoEnum.AUDIO_VOLUME_SETTING_PROPERTY.key, "$volume%"))
        }

        soundSettings.guidanceAnnounce.get()?.let {  guidanceAnnounce ->
            trackingService.trackProperty(
                    VoiceGuidanceSettingProperty(guidanceAnnounce.toString()))
        }

        // The property carries the inverse of the mute state: a muted value of true is sent as
        // false.
        soundSettings.soundMuteState.get()?.let {  soundMuteState ->
            trackingService.trackProperty(
                    SoundAlertSettingProperty((!soundMuteState).toString()))
        }
    }

    private fun trackNotificationStatus(enabled: Boolean) {
        trackingService.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.NOTIF_MYSTATS.key, if (enabled) "enabled" else "disabled"))
    }

    private fun trackAudioOutput(audioOutput: String) {
        trackingService.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.AUDIO_OUTPUT_SETTING_PROPERTY.key, audioOutput))
    }

    /**
     * Used for both the initial firstFlag value and its later changes, under
     * VOICE_CONFIRMATION_PROPERTY.
     */
    private fun trackVoiceConfirmation(voiceConfirmation: Boolean) {
        trackingService.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.VOICE_CONFIRMATION_PROPERTY.key, if (voiceConfirmation) "enabled" else "disabled"))
    }

    /**
     * These helpers take the controller explicitly and are called from the subscription lambdas in
     * init with this.
     */
    companion object {

        /**
         * Uses the same BUILDINGS_3D_SETTING_PROPERTY key as the initial property, but here as the
         * event name, with map_setting labels.
         */
        private fun trackBuildings3dSetting(controller: MobileSettingsTrackerController) {
            controller.trackingService.track(ButtonClickEvent(TrackingApplicationInfoEnum.BUILDINGS_3D_SETTING_PROPERTY.key, "map_setting", "map_setting")
                    .addAttribute("origin", "mobile"))
        }

        private fun trackNotificationSetting(controller: MobileSettingsTrackerController, enabled: Boolean) {
            controller.trackNotificationStatus(enabled)
        }

        private fun trackVoiceAssistantSetting(controller: MobileSettingsTrackerController, voiceConfirmation: Boolean) {
            controller.trackVoiceConfirmation(voiceConfirmation)
        }
    }

}
