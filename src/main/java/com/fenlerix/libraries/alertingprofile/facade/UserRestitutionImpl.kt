/*
 * Holds the nine optional alert profiles of a user restitution in reassignable properties, each
 * one null unless passed to the constructor. Each read-only getter required by the restitution
 * interface returns the current value of its matching underscored property, so a reassignment
 * shows up at once through the getter.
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

/**
 * Constructor order differs from the interface's declaration order, so positional arguments follow
 * this list: UserRestitutionImpl(a, b) sets the welraLor and display profiles. As a data class,
 * equals, hashCode and copy cover all nine vars, so equality changes after any reassignment.
 */
data class UserRestitutionImpl(
        override var _welraLorProfile: WelraLorProfile? = null,
        override var _alertDisplayProfile: AlertDisplayProfile? = null,
        override var _alertMapDisplayProfile: AlertMapDisplayProfile? = null,
        override var _elveRiaDisplayProfile: ElveRiaDisplayProfile? = null,
        override var _alertAuthorizationProfile: AlertAuthorizationProfile? = null,
        override var _alertExtendedDisplayProfile: AlertExtendedDisplayProfile? = null,
        override var _alertConfirmationProfile: AlertConfirmationProfile? = null,
        override var _alertSpeedLimitProfile: AlertSpeedLimitProfile? = null,
        override var _alertFcdProfile: AlertFcdProfile? = null
): UserRestitutionMutable {

    // on surcharge les getters non implémentés par les variables mutables.
    override val welraLorProfile: WelraLorProfile?
        get() = _welraLorProfile

    override val alertConfirmationProfile: AlertConfirmationProfile?
        get() = _alertConfirmationProfile

    override val alertDisplayProfile: AlertDisplayProfile?
        get() = _alertDisplayProfile

    override val alertExtendedDisplayProfile: AlertExtendedDisplayProfile?
        get() = _alertExtendedDisplayProfile

    override val alertFcdProfile: AlertFcdProfile?
        get() = _alertFcdProfile

    override val elveRiaDisplayProfile: ElveRiaDisplayProfile?
        get() = _elveRiaDisplayProfile

    override val alertMapDisplayProfile: AlertMapDisplayProfile?
        get() = _alertMapDisplayProfile

    override val alertSpeedLimitProfile: AlertSpeedLimitProfile?
        get() = _alertSpeedLimitProfile

    /**
     * The getter name drops the alert prefix but reads the _alertAuthorizationProfile property.
     */
    override val authorizationProfile: AlertAuthorizationProfile?
        get() = _alertAuthorizationProfile

}
