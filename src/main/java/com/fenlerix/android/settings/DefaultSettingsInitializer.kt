/*
 * Fills the settings groups of a SettingsConfiguration with fixed starting values. applySettings
 * reaches each group through a property of the configuration and writes its settings one by one.
 * It mostly uses persist, in the order alert, general, map, sound, speed limit, advanced,
 * notifications, demo, user, offline maps, tutorial. Most values are literals. The night mode and
 * the sound volume instead come from the ApplicationConfiguration given to the constructor, so
 * those two defaults follow that configuration.
 */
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
     * Values are written one after another in source order, so where the same setting appears
     * twice within a group, the later call is the last to run.
     */
    fun applySettings(settingsConfiguration: SettingsConfiguration) {
        // Alert distances are written as numeric strings such as "700", and sound types as the
        // strings "voice", "beep" or "none". Meanwhile reliabilityLevel takes the Int 2 and the
        // on/off settings take Booleans.
        settingsConfiguration.alertSettings.alertSettings.apply {
            reliabilityLevel.persist(2)
            radarFixedDistance.persist("700")
            radarStopLightDistance.persist("500")
            radarMobileDistance.persist("2000")
            zoneRiskFrequentDistance.persist("2000")
            disturbanceDistance.persist("2000")
            accidentDistance.persist("2000")
            radarFixedSoundType.persist("voice")
            tutorSoundType.persist("voice")
            radarMobileSoundType.persist("voice")
            veryFrequentRiskZoneSoundType.persist("beep")
            frequentRiskZoneSoundType.persist("beep")
            lessFrequentRiskZoneSoundType.persist("none")
            disturbanceSoundType.persist("voice")
            blackspotSoundType.persist("none")
            frenchDangerousZoneSoundType.persist("voice")
            frenchRiskZoneSoundType.persist("voice")
            frenchControlZoneSoundType.persist("none")
            movingMobileCameraSoundType.persist("voice")
            movingRiskZoneSoundType.persist("voice")
            alertVigilanceEnabled.persist(true)
            alertVigilanceBeep.persist(true)
            // The vigilance mode is stored as the string "2", not as an Int.
            alertVigilanceMode.persist("2")
            vigilanceSoundType.persist("voice")
            tutorZoneAlertDismissTypeDefault.persist(-1)
            tutorZoneAlertDismissTypeItaly.persist(5)
            frequentRiskZoneSoundTypeReminder.persist(false)
            frenchControlZoneSoundTypeReminder.persist(false)
            vibrator.persist(false)
            overspeedSound.persist(true)
            overspeedFlash.persist(true)
            oppositeScout.persist(true)
            backgroundAlert.persist(true)

        // Distances per road type, highway then outside city then city: fixed cameras 700, 700,
        // 500; mobile cameras 2000, 1000, 500; frequent zones 2000, 1000, 500. So each falls to
        // 500 in the city.
        fixedCameraHighwayDistance.persist("700")
            fixedCameraOutsideCityDistance.persist("700")
            fixedCameraCityDistance.persist("500")
            mobileCameraHighwayDistance.persist("2000")
            mobileCameraOutsideCityDistance.persist("1000")
            mobileCameraCityDistance.persist("500")
            frequentZoneHighwayDistance.persist("2000")
            frequentZoneOutsideCityDistance.persist("1000")
            frequentZoneCityDistance.persist("500")

            configAlertDisplayMode.persist("name_and_dashboard")

            trafficFlashScreen.persist(true)
            trafficOverspeedBeep.persist(true)
            backgroundAlert.persist(false)
        }
        // The web service endpoint is split across separate method, host, path and port settings,
        // with the port as an Int and the rest as strings, so changing the default server means
        // keeping all four consistent.
        settingsConfiguration.generalSettings.generalSettings.apply {
            gpsProblem.persist(true)
            gpsProblemSound.persist(true)
            language.persist("fr")
            webServiceMethod.persist("http")
            webServiceHost.persist("webservice.example")
            webServicePath.persist("api/websrv.php")
            webServicePort.persist(80)
            countryCode.persist("FR")
            automaticBrightness.persist(true)
            automaticBrightnessSlider.persist(255)
            autoStandby.persist(5)
            standbyNewItem.persist(true)
            btNewItem.persist(true)
            drowsinessWarning.persist(true)
            keyStopServiceWhenNoSubscription.persist(false)
            creditEndDate.persist("")
            subscriptionEndDate.persist(-1)
            userQuality.persist(0)
            subscriptionStatus.persist(false)
            creditActivationKey.persist("")
            animation.persist(true)
            zoneCurrentZoomLevel.persist(15)
            showReleaseNote.persist(false)
            releaseNoteLastStartedVersion.persist("")
            automaticNightMode.persist(true)
            settingsNightMode.persist(applicationConfiguration.defaultNightMode.value)
            motorcycleMode.persist(false)
            configAutoShutdown.persist("5")
            startupScreen.persist(0)
            lastPage.persist(3)
            activateStandby.persist(false)
            settingsVocalAssistant.persist(1)
            settingsVocalAssistantBackup.persist(1)
            displayExpertRoadMode.persist(true)
            motorcycleMode.persist(false)
            showReleaseNote.persist(false)
            chooseLocationSet.persist(false)
            automaticNightMode.persist(true)
            vocalConfirmation.persist(false)
        }
        settingsConfiguration.mapSettings.settings.apply {
            mapTitltValue.persist(60.0f)
            mapMode.persist("perspective")
            displayStreetsName.persist(true)
            displayHouseNumbering.persist(false)
            displayMapAlerts.persist(true)
            zoomAuto.persist(true)
            displayMapTraffic.persist(false)
            northUp.persist(false)
            settingNavDisplayBuilding.persist(true)
            mapOnRadar.persist(true)
            // The announce type, and below it the Bluetooth profile, is stored as the string form
            // of an enum's value built with a string template, so the stored text follows whatever
            // value that enum defines.
            guidanceAnnounceType.persist("${NavAnnounceType.TTS_WITH_NATURAL_GUIDANCE.value}")
        }
        settingsConfiguration.soundSettings.settings.apply {
            forceSpeaker.persist(false)
            bluetoothEnabled.persist(false)
            audioFocus.persist(true)
            beepEnabled.persist(true)
            bluetoothProfile.persist("${SoundSettings.BluetoothProfile.A2DP.value}")
            volume.persist(applicationConfiguration.voiceRecognitionFrameSize)
            voiceEnabled.persist(true)
        }
        // From here on the groups are reached with let and it rather than apply; the writes are
        // the same either way.
        settingsConfiguration.speedLimitSettings.settings.let {
            it.speedLimitationFlashScreen.persist(false)
            it.speedLimitationOverspeedBeep.persist(false)
            it.ostSpeedlimit.persist("100")
            it.speedLimitationChangeBeep.persist(false)
        }

        settingsConfiguration.advancedSettings.advancedSettings.let {
            it.gpsAccuracy.persist("50")
            it.logLevel.persist(-1)
            it.crashReportEnabled.persist(true)
            it.debugMode.persist(false)
            it.simulateGps.persist(false)
            // All three timeouts and the retry delay share the value 2_000 but are separate
            // settings, so changing one leaves the others as they are.
            it.connectTimeout.persist(2_000)
            it.readTimeout.persist(2_000)
            it.writeTimeout.persist(2_000)
            it.retryDelay.persist(2_000)
            it.serverIndex.persist(0)
            it.deviceToken.set("")
            it.analyticsEnabled.persist(true)
            it.accountType.persist(AdvancedSettings.AccountType.UNKNOWN.value)
            it.autoUpdate.persist(true)
            it.backgroundLocation.persist(true)
            it.gpsFilter.persist(true)
        }

        // The notification group has a single setting, written without a scope function.
        settingsConfiguration.notificationSettings.settings.notificationsEnabled.persist(true)

        // Demo mode starts off, with its sound on.
        settingsConfiguration.demoSettings.demoSettings.let {
            it.demoMode.persist(false)
            it.demoModeSound.persist(true)
            it.demoModeCountry.persist("")
            it.demoModeChoice.persist("")
        }
        settingsConfiguration.userSettings.settings.let {
            it.hasSkipFsa.persist(false)
            it.confirmationCounter.persist(0)
            it.userStatus.persist("")
            it.onboardingTutoDisplayed.persist(false)
            it.degradedModeEnabled.persist(false)
            it.backgroundGpsAllowed.persist("")
            it.lastOtaVersion.persist("")
            it.currentDestination.persist("")
            it.appLaunchCount.persist(0)
        }
        // Timestamps in this group are Longs written as 0L, and updateSize is a Long that starts
        // at -1L.
        settingsConfiguration.offlineMapsSettings.settings.let {
            it.offlineMapsUpdateLastKnowCurrentVersion.persist("")
            it.offlineMapsUpdateRejectionCount.persist(0)
            it.offlineMapsUpdateRejectionTime.persist(0L)
            it.lastUpdatePollTimestamp.persist(0L)
            it.hasUpdateAvailable.persist(false)
            it.currentMapVersion.persist("")
            it.availableMapVersion.persist("")
            it.offlineMapsLastUpdate.persist("Usine")
            it.updateSize.persist(-1L)
            it.lastKnownUpdate.persist("")
        }
        // Both tutorials start marked unseen, with their repeat counters at zero.
        settingsConfiguration.tutorialSettings.settings.let {
            it.tutorialDisplayDate.persist(0L)
            it.speechRecognitionTutorialSeen.persist(false)
            it.speedLimitTutorialSeen.persist(false)
            it.repeatSpeechRecoTuto.persist(0)
            it.repeatSpeedLimitTuto.persist(0)
        }
    }
}
