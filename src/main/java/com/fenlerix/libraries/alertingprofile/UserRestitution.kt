/*
 * Gathers the optional alert profiles for a user, covering display, extended display, map, FCD,
 * speed limit, confirmation and authorization; any property may be null.
 */
package com.fenlerix.libraries.alertingprofile

interface UserRestitution {
    val alertDisplayProfile: AlertDisplayProfile?
    val alertExtendedDisplayProfile: AlertExtendedDisplayProfile?
    val alertMapDisplayProfile: AlertMapDisplayProfile?
    val elveRiaDisplayProfile: ElveRiaDisplayProfile?
    val welraLorProfile: WelraLorProfile?
    val alertFcdProfile: AlertFcdProfile?
    val alertSpeedLimitProfile: AlertSpeedLimitProfile?
    val alertConfirmationProfile: AlertConfirmationProfile?
    val authorizationProfile: AlertAuthorizationProfile?

}
