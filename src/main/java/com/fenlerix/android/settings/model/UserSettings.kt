package com.fenlerix.android.settings.model

/**
* Classe de stockage des préférences utilisateur.
*/
data class UserSettings(
        val skipFsa: Setting<Boolean>,
        val confirmationCounter: Setting<Int>,
        val userStatus: Setting<String>,
        val degradedModeEnabled: Setting<Boolean>,
        val dordeTor: Setting<String>,
        val feedVersion: Setting<String>,
        val backgroundGpsAllowed: Setting<String>,
        val lastOtaVersion: Setting<String>,
        val currentDestination: Setting<String>,
        val discoveryStarted: Setting<Boolean>,
        val appLaunchCount: Setting<Int>,
        val shouldDisplayLevelCrossingDiscovery: Setting<Boolean>,
        val shouldDisplaySpeedLimitDiscovery: Setting<Boolean>,
        val foregroundDuration: Setting<Long>,
        val backgroundDuration: Setting<Long>,
        val launchSuccessCount: Setting<Int>,
        val firstTimeBackgroundGpsPermissionDisplayed: Setting<Boolean>,
        val firstTimeGpsPermissionDisplayed: Setting<Boolean>,
        val overlayPermissionScreenHasBeenDisplayedOnce: Setting<Boolean>,
        val overlayPermissionScreenHasBeenIgnored: Setting<Boolean>,
        val currentZoomLevel: Setting<Int>,
        val downloadMapsBeenDisplayed: Setting<Boolean>,
        val quickActionExpanded: Setting<Boolean>,
        val settingsBtEnabled: Setting<Boolean>,
        val componentModeNavigationCompassPreference: Setting<Boolean>,
        val loginSuccessCount: Setting<Int>,
        val overHeatingLastUpdate: Setting<Long>,
        val trackingIsNewUser: Setting<Boolean>,
        val dualSimSkipped: Setting<Boolean>
)
