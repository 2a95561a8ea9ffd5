/*
 * Groups the app's advanced settings as typed Setting objects, one per stored preference, with no
 * behaviour of its own.
 */
package com.fenlerix.android.settings.model

data class AdvancedSettings(
        val enableOverlay: Setting<Boolean>,
        val gpsAccuracyGood: Setting<String>,
        val alertDbSchemaVersion: Setting<Int>,
        val shouldDeleteSlCarto: Setting<Boolean>,
        val screenshotActivation: Setting<Boolean>,
        val lastSfrReportDate: Setting<Long>,
        val operatorStatus: Setting<String>,
        val overlayXPosition: Setting<Int>,
        val overlayYPosition: Setting<Int>,
        val overlayXPositionLandscape: Setting<Int>,
        val overlayYPositionLandscape: Setting<Int>,
        val operatorAutomaticCheckTimestamp: Setting<Int>,
        val assetsVersionCode: Setting<String>,
        val crashlyticsEnabled: Setting<Boolean>,
        val accountType: Setting<Int>,
        val oppositeScout: Setting<Boolean>,
        val favoriteMenu: Setting<Boolean>
) {
    /**
     * Pairs each account type with an Int code from 0 to 2. The empty companion object lets
     * extension functions attach as AccountType.Companion members.
     */
    enum class AccountType(val value: Int) {
        UNKNOWN(0),
        FREEMIUM(1),
        PREMIUM(2);

        companion object
    }
}
