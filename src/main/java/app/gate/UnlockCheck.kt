/*
 * Decides whether unlocking is allowed from live login and freemium state plus two flags fixed at
 * construction. The trial flag only matters for users who are not freemium users.
 */
package app.gate

import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.library.common.model.profile.UnlockProfileModel
import freemium.FreemiumService

/**
 * Determines if the user can unlock.
 */
class UnlockCheck(
    private val loginService: LoginService,
    private val freemiumService: FreemiumService,
    private val isTrialActive: Boolean,
    private val isFreemiumUser: Boolean,
    private val globalJumpConfig: ProfileConfigManager
) {
    fun canUnlock(): Boolean {
        // Not blocking gives false. Blocking, not a freemium user, trial active gives false.
        // Blocking, not a freemium user, no trial gives the login state. Blocking and a freemium
        // user gives isFreemium(), or else an EMBEDDED profile origin together with login.
        return if (freemiumService.isFreemiumBlocking()) {
            if (isFreemiumUser || !isTrialActive) {
                if (isFreemiumUser) {
                    freemiumService.isFreemium() ||
                            (globalJumpConfig.unlockProfile.profileOrigin == UnlockProfileModel.ProfilOriginEnum.EMBEDDED
                                    && loginService.isLoggedIn)
                } else {
                    loginService.isLoggedIn
                }
            } else {
                false
            }
        } else {
            false
        }
    }
}
