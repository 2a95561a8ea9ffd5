/*
 * Finds a SpeedLimitProfile from a speed limit id and user restitution id; the return type is
 * non-null.
 */
package com.fenlerix.coyote.services.alertSpeedLimit

import com.fenlerix.coyote.services.alertingprofile.speedlimit.SpeedLimitProfile

interface AlertSpeedLimitProfileRepository{
    fun findSpeedLimitProfile(speedLimitId:Int,userRestitutionId:Int):SpeedLimitProfile
}
