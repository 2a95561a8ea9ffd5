/*
 * Exposes the settings group an alert belongs to and whether its settings may be displayed.
 */
package com.fenlerix.libraries.alertingprofile

interface AlertAuthorizationProfile {
    fun getSettingsGroup(): SettingsGroup
    fun displaySettingsEnable(): Boolean
}
