package com.fenlerix.android.app.speedLimitdeclaration.services

import com.fenlerix.coyote.positioning.model.DynamicMapPosition

/**
 * The speed values a user may declare where he drives, and the sending of his declaration as a
 * speed-limit correction.
 */
interface SpeedLimitDeclarationService {

    val declaredSpeedLimits: List<Int>

    fun notifyNotRequested()

    fun sendSpeedLimitCorrection(position: DynamicMapPosition, recommendedValue: Int, speedUnit: Int, isSpeedLimit: Boolean): Boolean

    fun dispose()

    fun onResume()
}
