package com.fenlerix.android.app.speedLimitdeclaration.services

import com.fenlerix.coyote.positioning.model.DynamicMapPosition

/**
 * Where the speed-limit declaration feature is off: nothing to declare and nothing is sent.
 */
class UnavailableSpeedLimitDeclarationService : SpeedLimitDeclarationService {

    override val declaredSpeedLimits: List<Int>
        get() = emptyList()

    override fun notifyNotRequested() {
    }

    override fun sendSpeedLimitCorrection(position: DynamicMapPosition, recommendedValue: Int, speedUnit: Int, isSpeedLimit: Boolean): Boolean = false

    override fun dispose() {
    }

    override fun onResume() {
    }
}
