/*
 * Extends the read-only user restitution with nine reassignable, nullable profile properties,
 * letting callers set or clear each profile after creation while readers keep using the plain
 * interface.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.WelraLorProfile
import com.fenlerix.libraries.alertingprofile.AlertAuthorizationProfile
import com.fenlerix.libraries.alertingprofile.AlertConfirmationProfile
import com.fenlerix.libraries.alertingprofile.AlertDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertExtendedDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertFcdProfile
import com.fenlerix.libraries.alertingprofile.ElveRiaDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertMapDisplayProfile
import com.fenlerix.libraries.alertingprofile.AlertSpeedLimitProfile
import com.fenlerix.libraries.alertingprofile.UserRestitution

/**
 * UserRestitutionImpl implements this by having each read-only getter return the matching var.
 */
interface UserRestitutionMutable: UserRestitution {
    /**
     * Each var is nullable, so assigning null clears that profile for readers of the matching
     * getter.
     */
    var _welraLorProfile: WelraLorProfile?
    var _alertDisplayProfile: AlertDisplayProfile?
    var _alertAuthorizationProfile: AlertAuthorizationProfile?
    var _alertConfirmationProfile: AlertConfirmationProfile?
    var _alertFcdProfile: AlertFcdProfile?
    var _alertExtendedDisplayProfile: AlertExtendedDisplayProfile?
    var _elveRiaDisplayProfile: ElveRiaDisplayProfile?
    var _alertMapDisplayProfile: AlertMapDisplayProfile?
    var _alertSpeedLimitProfile: AlertSpeedLimitProfile?

}
