package com.fenlerix.android.settings

import com.lordevia.android.ApplicationConfiguration
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.android.settings.repository.SettingsInitializer
import com.fenlerix.androidCommons.services.sound.NavAnnounceType

/**
 * This class define default initial values for application settings.
 */
class DefaultSettingsInitializer(private val applicationConfiguration: ApplicationConfiguration) : SettingsInitializer {

    /**
     * Writes every default in order. Where a setting is written twice in a block, the last value
     * written is the one that stays.
     */
    override fun applySettings(settingsConfiguration: SettingsConfiguration) {
        settingsConfiguration.alertSettings.get().apply {
            // Alert distances are stored as strings. Sound types are one of "voice", "beep" or
            // "none".
            reliabilityLevel.setSilently(2)
            radarFixedDistance.setSilently("700")
            radarStopLightDistance.setSilently("500")
            radarMobileDistance.setSilently("2000")
            zoneRiskFrequentDistance.setSilently("2000")
            disturbanceDistance.setSilently("2000")
            accidentDistance.setSilently("2000")
            radarFixedSoundType.setSilently("voice")
            tutorSoundType.setSilently("voice")
            radarMobileSoundType.setSilently("voice")
            veryFrequentRiskZoneSoundType.setSilently("beep")
            frequentRiskZoneSoundType.setSilently("beep")
            lessFrequentRiskZoneSoundType.setSilently("none")
            disturbanceSoundType.setSilently("voice")
            blackspotSoundType.setSilently("none")
            frenchDangerousZoneSoundType.setSilently("voice")
            frenchRiskZoneSoundType.setSilently("voice")
            frenchControlZoneSoundType.setSilently("none")
            movingMobileCameraSoundType.setSilently("voice")
            movingRiskZoneSoundType.setSilently("voice")
            alertVigilanceEnabled.setSilently(true)
            alertVigilanceBeep.setSilently(true)
            alertVigilanceMode.setSilently("2")
            vigilanceSoundType.setSilently("voice")
            tutorZoneAlertDismissTypeDefault.setSilently(-1)
            tutorZoneAlertDismissTypeItaly.setSilently(5)
            frequentRiskZoneSoundTypeReminder.setSilently(false)
            frenchControlZoneSoundTypeReminder.setSilently(false)
            vibrator.setSilently(false)
            overspeedSound.setSilently(true)
            overspeedFlash.setSilently(true)
            oppositeScout.setSilently(true)
            backgroundAlert.setSilently(true)

        // Per-road distances run highway, outside city, city. For example, mobile cameras get
        // 2000, 1000 and 500.
        fixedCameraHighwayDistance.setSilently("700")
            fixedCameraOutsideCityDistance.setSilently("700")
            fixedCameraCityDistance.setSilently("500")
            mobileCameraHighwayDistance.setSilently("2000")
            mobileCameraOutsideCityDistance.setSilently("1000")
            mobileCameraCityDistance.setSilently("500")
            frequentZoneHighwayDistance.setSilently("2000")
            frequentZoneOutsideCityDistance.setSilently("1000")
            frequentZoneCityDistance.setSilently("500")

            configAlertDisplayMode.setSilently("name_and_dashboard")

            trafficFlashScreen.setSilently(true)
            trafficOverspeedBeep.setSilently(true)
            backgroundAlert.setSilently(false)
        }
        settingsConfiguration.generalSettings.get().apply {
            gpsProblem.setSilently(true)
            gpsProblemSound.setSilently(true)
            language.setSilently("fr")
            webServiceMethod.setSilently("http")
            webServiceHost.setSilently("webservice.example")
            webServicePath.setSilently("api/websrv.php")
            webServicePort.setSilently(80)
            countryCode.setSilently("FR")
            automaticBrightness.setSilently(true)
            automaticBrightnessSlider.setSilently(255)
            autoStandby.setSilently(5)
            standbyNewItem.setSilently(true)
            btNewItem.setSilently(true)
            drowsinessWarning.setSilently(true)
            keyStopServiceWhenNoSubscription.setSilently(false)
            creditEndDate.setSilently("")
            subscriptionEndDate.setSilently(-1)
            userQuality.setSilently(0)
            subscriptionStatus.setSilently(false)
            creditActivationKey.setSilently("")
            animation.setSilently(true)
            zoneCurrentZoomLevel.setSilently(15)
            showReleaseNote.setSilently(false)
            releaseNoteLastStartedVersion.setSilently("")
            automaticNightMode.setSilently(true)
            // The night mode default comes from ApplicationConfiguration, so it can differ between
            // configurations.
            settingsNightMode.setSilently(applicationConfiguration.getDefaultNightMode().getValue())
            motorcycleMode.setSilently(false)
            configAutoShutdown.setSilently("5")
            startupScreen.setSilently(0)
            lastPage.setSilently(3)
            activateStandby.setSilently(false)
            settingsVocalAssistant.setSilently(1)
            settingsVocalAssistantBackup.setSilently(1)
            displayExpertRoadMode.setSilently(true)
            motorcycleMode.setSilently(false)
            showReleaseNote.setSilently(false)
            chooseLocationSet.setSilently(false)
            automaticNightMode.setSilently(true)
            vocalConfirmation.setSilently(false)
        }
        settingsConfiguration.mapSettings.get().apply {
            // The tilt is a Float, unlike the string-typed alert distances.
            mapTitltValue.setSilently(60.0f)
            mapMode.setSilently("perspective")
            displayStreetsName.setSilently(true)
            displayHouseNumbering.setSilently(false)
            displayMapAlerts.setSilently(true)
            zoomAuto.setSilently(true)
            displayMapTraffic.setSilently(false)
            northUp.setSilently(false)
            settingNavDisplayBuilding.setSilently(true)
            mapOnRadar.setSilently(true)
            // Enum values are stored in string form through the template, as is bluetoothProfile
            // below.
            guidanceAnnounceType.setSilently("${NavAnnounceType.TTS_WITH_NATURAL_GUIDANCE.value}")
        }
        settingsConfiguration.soundSettings.get().apply {
            forceSpeaker.setSilently(false)
            bluetoothEnabled.setSilently(false)
            audioFocus.setSilently(true)
            beepEnabled.setSilently(true)
            bluetoothProfile.setSilently("${SoundSettings.BluetoothProfile.A2DP.value}")
            // The default volume also comes from ApplicationConfiguration and is stored as an Int
            // through toInt().
            volume.setSilently(applicationConfiguration.getSoundConfiguration().getDefaultVolume().toInt())
            voiceEnabled.setSilently(true)
        }
        // The remaining blocks use let, so each setting is reached through it rather than as a
        // bare name.
        settingsConfiguration.speedLimitSettings.get().let {
            it.speedLimitationFlashScreen.setSilently(false)
            it.speedLimitationOverspeedBeep.setSilently(false)
            // The speed limit is stored as a string, not a number.
            it.ostSpeedlimit.setSilently("100")
            it.speedLimitationChangeBeep.setSilently(false)
        }

        settingsConfiguration.advancedSettings.get().let {
            it.gpsAccuracy.setSilently("50")
            it.logLevel.setSilently(-1)
            it.crashReportEnabled.setSilently(true)
            it.debugMode.setSilently(false)
            it.simulateGps.setSilently(false)
            // The connect, read and write timeouts and the retry delay all share the same 2_000
            // default.
            it.connectTimeout.setSilently(2_000)
            it.readTimeout.setSilently(2_000)
            it.writeTimeout.setSilently(2_000)
            it.retryDelay.setSilently(2_000)
            it.serverIndex.setSilently(0)
            // deviceToken is the one entry here written with set instead of setSilently.
            it.deviceToken.set("")
            it.analyticsEnabled.setSilently(true)
            it.accountType.setSilently(AdvancedSettings.AccountType.UNKNOWN.value)
            it.autoUpdate.setSilently(true)
            it.backgroundLocation.setSilently(true)
            it.gpsFilter.setSilently(true)
        }

        // Notification settings hold a single default, so no block is opened for them.
        settingsConfiguration.notificationSettings.get().notificationsEnabled.setSilently(true)

        settingsConfiguration.demoSettings.get().let {
            it.demoMode.setSilently(false)
            it.demoModeSound.setSilently(true)
            it.demoModeCountry.setSilently("")
            it.demoModeChoice.setSilently("")
        }
        settingsConfiguration.userSettings.get().let {
            it.hasSkipFsa.setSilently(false)
            it.confirmationCounter.setSilently(0)
            it.userStatus.setSilently("")
            it.onboardingTutoDisplayed.setSilently(false)
            it.degradedModeEnabled.setSilently(false)
            it.backgroundGpsAllowed.setSilently("")
            it.lastOtaVersion.setSilently("")
            it.currentDestination.setSilently("")
            it.appLaunchCount.setSilently(0)
        }
        settingsConfiguration.offlineMapsSettings.get().let {
            it.offlineMapsUpdateLastKnowCurrentVersion.setSilently("")
            it.offlineMapsUpdateRejectionCount.setSilently(0)
            // Timestamps are Long values, so they take 0L rather than 0. updateSize takes -1L.
            it.offlineMapsUpdateRejectionTime.setSilently(0L)
            it.lastUpdatePollTimestamp.setSilently(0L)
            it.hasUpdateAvailable.setSilently(false)
            it.currentMapVersion.setSilently("")
            it.availableMapVersion.setSilently("")
            it.offlineMapsLastUpdate.setSilently("Usine")
            it.updateSize.setSilently(-1L)
            it.lastKnownUpdate.setSilently("")
        }
        settingsConfiguration.tutorialSettings.get().let {
            it.tutorialDisplayDate.setSilently(0L)
            it.speechRecognitionTutorialSeen.setSilently(false)
            it.speedLimitTutorialSeen.setSilently(false)
            it.repeatSpeechRecoTuto.setSilently(0)
            it.repeatSpeedLimitTuto.setSilently(0)
        }
    }
}
