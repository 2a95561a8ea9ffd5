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
 * Each profile slot can be reassigned on its own, and any of them may be null. Implementations
 * expose these through the read-only UserRestitution getters, so a caller holding only that view
 * sees later reassignments.
 */
interface UserRestitutionMutable: UserRestitution {
    override var _welraLorProfile: WelraLorProfile?
    override var _alertDisplayProfile: AlertDisplayProfile?
    override var _alertAuthorizationProfile: AlertAuthorizationProfile?
    override var _alertConfirmationProfile: AlertConfirmationProfile?
    override var _alertFcdProfile: AlertFcdProfile?
    override var _alertExtendedDisplayProfile: AlertExtendedDisplayProfile?
    override var _elveRiaDisplayProfile: ElveRiaDisplayProfile?
    override var _alertMapDisplayProfile: AlertMapDisplayProfile?
    override var _alertSpeedLimitProfile: AlertSpeedLimitProfile?

}
