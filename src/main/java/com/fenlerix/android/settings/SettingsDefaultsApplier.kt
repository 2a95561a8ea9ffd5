/*
 * Writes a starting value into every settings group of a SettingsRepositories, one group after
 * another, using constants and values from the injected ApplicationConfiguration. applyDefaults is
 * the single entry point. It opens each group's settings object with run, so inside each block a
 * bare name such as oppositeScout resolves to that group's member. Several values written here are
 * the ones SettingsConfigurationMapper.fillConfiguration reads back, so their text forms must stay
 * readable by it.
 */
package com.fenlerix.android.settings

import com.fenlerix.android.configuration.ApplicationConfiguration
import com.fenlerix.android.settings.model.AdvancedSettings
import com.fenlerix.android.settings.model.SoundSettings
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.settings.repository.SettingsRepositoryOwner
import com.fenlerix.androidCommons.services.sound.NavAnnounceType

/**
 * Each domain inserts its own default value.
 */

class SettingsDefaultsApplier(private val applicationConfiguration: ApplicationConfiguration) : SettingsRepositoryOwner {

    /**
     * Keeps no state between calls and takes the repositories as its argument;
     * applicationConfiguration is read while the call runs, so the night mode, HSP delay and
     * volume written reflect its values at that moment.
     */
    fun applyDefaults(settingsConfiguration: SettingsRepositories) {
        settingsConfiguration.alertSettingsRepository.alertSettings.run {
            // reliability
            reliabilityLevel.persist(2)

            // distances.
            radarFixedDistance.persist("700")
            // Distances are stored as decimal text; the mapper turns its distance settings back
            // into Int with toInt, which throws NumberFormatException for any text that is not a
            // whole number, so a value such as "700m" would make fillConfiguration fail.
            radarStopLightDistance.persist("500")
            radarMobileDistance.persist("2000")
            zoneRiskFrequentDistance.persist("2000")
            disturbanceDistance.persist("2000")
            accidentDistance.persist("2000")

            // sound param
            radarFixedSoundType.persist("voice")
            // Sound types are written as "voice", "beep" or "none"; the mapper uses these strings
            // as keys into EngineSoundTypeMapper.soundTypes, so a changed spelling changes which
            // entry it finds.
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
            alertVigilanceMode.persist("2")

            //default value
            vigilanceSoundType.persist("voice")
            tutorZoneAlertDismissTypeDefault.persist(-1)
            tutorZoneAlertDismissTypeItaly.persist(5)

            frequentRiskZoneSoundTypeReminder.persist(false)
            frenchControlZoneSoundTypeReminder.persist(false)

            // alerts
            vibrator.persist(false)
            overspeedSound.persist(true)
            overspeedFlash.persist(true)

            // This oppositeScout, on alertSettings, is the flag fillConfiguration copies into
            // isScoutOppositeWayEnabled, where a null would read as false.
            oppositeScout.persist(true)

            backgroundAlert.persist(true)

            // distances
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

        // Names here resolve against generalSettings; language and creditActivationKey are the
        // general values the mapper reads, language with no fallback of its own.
        settingsConfiguration.generalSettingsRepository.generalSettings.run {
            // warning device
            gpsProblem.persist(true)
            gpsProblemSound.persist(true)

            // langage
            language.persist("fr")

            // url webSrv
            webServiceMethod.persist("http")
            webServiceHost.persist("backend.example")

            webServicePath.persist("api/websrv.php")
            webServicePort.persist(80)

            countryCode.persist("FR")

            // brightness
            automaticBrightness.persist(true)
            automaticBrightnessSlider.persist(255)

            // autoStandby
            autoStandby.persist(5)

            // drowsinessWarning
            drowsinessWarning.persist(true)

            // nagscreen purchase
            keyStopServiceWhenNoSubscription.persist(false)
            creditEndDate.persist("")
            subscriptionEndDate.persist(-1)
            userQuality.persist(0)
            subscriptionStatus.persist(false)
            // An empty creditActivationKey matches the mapper's fallback, so an unset key and this
            // default reach the configuration the same way.
            creditActivationKey.persist("")

            // infoCoyote Zone
            animation.persist(true)
            zoneCurrentZoomLevel.persist(15)

            // newsletter
            showReleaseNote.persist(false)
            releaseNoteLastStartedVersion.persist("")

            // automatic night mode
            automaticNightMode.persist(true)
            // night mode setting
            settingsNightMode.persist(applicationConfiguration.nightMode.value)

            // motorcycle mode
            motorcycleMode.persist(false)
            // automatic shutdown
            configAutoShutdown.persist("5")
            // startup screen
            startupScreen.persist(0)
            lastPage.persist(3)
            activateStandby.persist(false)

            displayExpertRoadMode.persist(true)
            motorcycleMode.persist(false)
            showReleaseNote.persist(false)
            chooseLocationSet.persist(false)
            automaticNightMode.persist(true)
            resumeMandatoryUpdate.persist(false)

        }

        // mapTitltValue takes the Float literal 60f, unlike the alert distances, which are stored
        // as text.
        settingsConfiguration.mapSettingsRepository.settings.run {
            mapTitltValue.persist(60f)
            mapMode.persist("perspective")
            northUp.persist(true)
            displayHouseNumbering.persist(false)
            displayMapAlerts.persist(true)
            zoomAuto.persist(true)
            displayMapTraffic.persist(false)
            avoidHighway.persist(false)
            settingNavDisplay3DBuilding.persist(false)
            mapOnRadar.persist(true)
            // The setting holds text, so the enum constant's value is turned into a String by
            // concatenation with an empty string.
            guidanceAnnounceType.persist("" + NavAnnounceType.TTS_WITH_NATURAL_GUIDANCE.value)
        }

        settingsConfiguration.soundSettingsRepository.settings.run {
            // mute
            soundMuteState.persist(false)
            soundBlockedState.persist(false)

            // beep
            touchBeep.persist(true)
            guidanceAnnounce.persist(true)

            // bluetooth
            bluetoothProfile.persist(SoundSettings.BluetoothProfile.A2DP.value)
            // The configured delay's millis value is converted with toInt before it is persisted.
            hspDelay.persist(applicationConfiguration.hspDelay.millis.toInt())

            // call during alert
            soundsDuringCall.persist(true)

            // startup beep
            startupBeep.persist(true)

            // volume
            volume.persist(applicationConfiguration.volume)
        }

        // speedlimit alert
        settingsConfiguration.speedLimitSettingsRepository.settings.run {
            speedLimitationFlashScreen.persist(false)
            speedLimitationChangeBeep.persist(false)
            // speed limit
            ostSpeedlimit.persist("100")
            speedLimitationOverspeedBeep.persist(false)
            isFirstDeclarationSL.persist(true)
        }

        // Names here resolve against advancedSettings, so the oppositeScout below is a separate
        // setting from the alert flag above; gpsAccuracyGood written as "50" gives the mapper
        // thresholds of 50, 80 and 300.
        settingsConfiguration.advancedSettingsRepository.advancedSettings.run {
            //gpsAccuracy
            gpsAccuracyGood.persist("50")
            //alertDbSchemaVersion
            alertDbSchemaVersion.persist(-1)
            shouldDeleteSlCarto.persist(true)

            screenshotActivation.persist(false)
            //Overlay
            enableOverlay.persist(false)
            overlayXPosition.persist(2000)
            overlayYPosition.persist(2000)
            overlayXPositionLandscape.persist(2000)
            overlayYPositionLandscape.persist(2000)
            operatorAutomaticCheckTimestamp.persist(0)
            // assetsVersionCode is the only value in this method written with set instead of
            // persist.
            assetsVersionCode.set("")
            crashlyticsEnabled.persist(true)
            accountType.persist(AdvancedSettings.AccountType.UNKNOWN.value)
            oppositeScout.persist(true)
            favoriteMenu.persist(true)

        }

        settingsConfiguration.notificationSettingsRepository.settings.run {
            enableMyStatsPush.persist(true)
        }

        settingsConfiguration.demoSettingsRepository.demoSettings.run {
            //demo mode
            demoMode.persist(false)
            demoModeSound.persist(true)
            demoModeCountry.persist("")
            demoModeChoice.persist("")
        }

        // Launch, launch-success and login counters are written as 0; the first-time permission
        // flags are written as true and the shown-once or ignored flags as false.
        settingsConfiguration.userSettingsRepository.settings.run {
            skipFsa.persist(false)
            dordeTor.persist("0")
            userStatus.persist("")
            degradedModeEnabled.persist(false)
            backgroundGpsAllowed.persist("")
            lastOtaVersion.persist("")
            currentDestination.persist("")
            appLaunchCount.persist(0)
            launchSuccessCount.persist(0)
            firstTimeBackgroundGpsPermissionDisplayed.persist(true)
            firstTimeGpsPermissionDisplayed.persist(true)
            overlayPermissionScreenHasBeenDisplayedOnce.persist(false)
            overlayPermissionScreenHasBeenIgnored.persist(false)
            currentZoomLevel.persist(16)
            downloadMapsBeenDisplayed.persist(false)
            settingsBtEnabled.persist(false)
            componentModeNavigationCompassPreference.persist(false)
            loginSuccessCount.persist(0)
            overHeatingLastUpdate.persist(0)
            trackingIsNewUser.persist(true)
            dualSimSkipped.persist(false)
        }

        settingsConfiguration.offlineMapsSettingsRepository.settings.run {
            // offlineMapUpdate
            offlineMapsUpdateLastKnowCurrentVersion.persist("")
            offlineMapsUpdateRejectionCount.persist(0)
            offlineMapsUpdateRejectionTime.persist(0)
            lastUpdatePollTimestamp.persist(0)
            hasUpdateAvailable.persist(false)
            currentMapVersion.persist("")
            availableMapVersion.persist("")
            offlineMapsLastUpdate.persist("Usine")
            updateSize.persist(-1)
            lastKnownUpdate.persist("")
            lastMapUpdate.persist(0)
            lastMapUpdateRequest.persist(0)
        }

        // Every tutorial-seen flag here is written as false, and the display date and both repeat
        // counters as 0.
        settingsConfiguration.tutorialSettingsRepository.settings.run {
            tutorialDisplayDate.persist(0)
            speechRecognitionTutorialSeen.persist(false)
            speedLimitTutorialSeen.persist(false)
            repeatSpeechRecoTuto.persist(0)
            repeatSpeedLimitTuto.persist(0)
            bluetoothTutorialSeen.persist(false)
            standbyTutorialSeen.persist(false)
            levelCrossingTutorialSeen.persist(false)
            vigilanceTutorialSeen.persist(false)
            onboardingTutoDisplayed.persist(false)
        }

        settingsConfiguration.vocalSettingsRepository.settings.run {
            lastVoiceUpdateRequest.persist(0L)
            lastVoiceUpgrade.persist(0L)
            voiceUpdateAlreadyBeenDisplayed.persist(false)
            alreadyDisplayedVocalSettings.persist(false)
        }
        settingsConfiguration.voiceAssistantSettingsRepository.settings.run {
            first.persist(1)
            third.persist(1)
            firstFlag.persist(false)
            secondFlag.persist(false)
        }
    }
}
