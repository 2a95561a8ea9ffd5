/*
 * Bundles the general app preferences as typed Setting handles in one data class. Each property is
 * a Setting wrapper rather than a raw value, so callers read, write or observe a preference
 * through the handle and never through this class.
 */
package com.fenlerix.android.settings.model

/**
 * The internal constructor limits building the bundle to this module. Data class equality compares
 * the Setting objects by their own equals, not by the values they currently hold.
 */
data class GeneralSettings internal constructor(
    val automaticBrightness: Setting<Boolean>,
    val automaticBrightnessSlider: Setting<Int>,
    val startupScreen: Setting<Int>,
    val lastPage: Setting<Int>,
    val settingsNightMode: Setting<Int>,
    val activateStandby: Setting<Boolean>,
    val autoStandby: Setting<Int>,
    val configAutoShutdown: Setting<String>,
    val language: Setting<String>,
    val displayExpertRoadMode: Setting<Boolean>,
    val motorcycleMode: Setting<Boolean>,
    val defaultCountrySet: Setting<Boolean>,
    val showReleaseNote: Setting<Boolean>,
    val releaseNoteLastStartedVersion: Setting<String>,
    val chooseLocationSet: Setting<Boolean>,
    val languageSet: Setting<Boolean>,
    val defaultCountryCode: Setting<String>,
    val customerId: Setting<String>,
    val launchCounter: Setting<Int>,
    val gpsProblem: Setting<Boolean>,
    val gpsProblemSound: Setting<Boolean>,
    val webServiceMethod: Setting<String>,
    val webServiceHost: Setting<String>,
    val webServicePath: Setting<String>,
    val webServicePort: Setting<Int>,
    val countryCode: Setting<String>,
    val creditEndDate: Setting<String>,
    val subscriptionEndDate: Setting<Int>,
    val userQuality: Setting<Int>,
    val subscriptionStatus: Setting<Boolean>,
    val drowsinessWarning: Setting<Boolean>,
    val keyStopServiceWhenNoSubscription: Setting<Boolean>,
    val creditActivationKey: Setting<String>,
    val firstStart: Setting<Boolean>,
    val zoneCurrentZoomLevel: Setting<Int>,
    val animation: Setting<Boolean>,
    val automaticNightMode: Setting<Boolean>,
    val wifiEnabled: Setting<Boolean>,
    val resumeMandatoryUpdate: Setting<Boolean>
)
