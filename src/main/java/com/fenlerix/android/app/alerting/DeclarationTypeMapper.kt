/*
 * Translates how a user declared an event into the feedback model's declaration type, keeping only
 * tactile and vocal as distinct values.
 */
package com.fenlerix.android.app.alerting

import com.fenlerix.library.common.model.feedback.DrasaTroModel
import com.fenlerix.libraries.alerting.model.UserEventParameters

object DeclarationTypeMapper {
    /**
     * BUTTON and MIRROR are listed explicitly as UNKNOWN, the same value getValue returns for any
     * method not listed.
     */
    val declarationMapper : Map<UserEventParameters.DeclarationMethod, DrasaTroModel.DeclarationType> =
        mapOf(
            UserEventParameters.DeclarationMethod.TACTILE to DrasaTroModel.DeclarationType.TACTILE,
            UserEventParameters.DeclarationMethod.VOCAL to DrasaTroModel.DeclarationType.VOCAL,
            UserEventParameters.DeclarationMethod.BUTTON to DrasaTroModel.DeclarationType.UNKNOWN,
            UserEventParameters.DeclarationMethod.MIRROR to DrasaTroModel.DeclarationType.UNKNOWN
        ).withDefault { DrasaTroModel.DeclarationType.UNKNOWN }
}
