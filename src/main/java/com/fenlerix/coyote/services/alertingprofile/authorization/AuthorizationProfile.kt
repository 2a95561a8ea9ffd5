/*
 * Describes an authorization profile by its id, whether authorization is required, and a settings
 * group.
 */
package com.fenlerix.coyote.services.alertingprofile.authorization

import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup

interface AuthorizationProfile {
    val id: Int

    val isAuthorizationRequired: Boolean

    val settingsGroup: SettingsGroup
}
