/*
 * Exposes an alert's type, remaining distance, speed limit and user restitution index for
 * consumers to read.
 */
package com.fenlerix.libraries.common.facade

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.Speed

interface AlertEventFacade {
    fun getAlertType(): Int
    fun getDistanceRemaining(): Distance
    fun getSpeedlimit(): Speed
    fun getUserRestitutionIndex(): Int
}
