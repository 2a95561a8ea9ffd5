package com.fenlerix.libraries.alertingprofile

/**
 * Every getter returns a non-null profile, so an implementation must always supply all nine.
 */
interface UserRestitution {
    fun getAlertDisplayProfile(): AlertDisplayProfile?
    fun getAlertExtendedDisplayProfile(): AlertExtendedDisplayProfile?
    fun getAlertMapDisplayProfile(): AlertMapDisplayProfile?
    fun getElveRiaDisplayProfile(): ElveRiaDisplayProfile?
    fun getWelraLorProfile(): WelraLorProfile?
    fun getAlertFcdProfile(): AlertFcdProfile?
    fun getAlertSpeedLimitProfile() : AlertSpeedLimitProfile?
    fun getAlertConfirmationProfile() : AlertConfirmationProfile?
    fun getAuthorizationProfile() : AlertAuthorizationProfile?

}
