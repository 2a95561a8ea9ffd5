/*
 * Adapts a DeclarationProfile to UserEventAlertModel. Every getter reads the matching property
 * from the wrapped profile at call time, and only getAlertType adds work by wrapping the profile
 * id in an AlertType.
 */
package com.fenlerix.android.icoyote.services.declaration

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alertingprofile.declaration.DeclarationProfile
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType
import com.fenlerix.coyote.services.declaration.UserEventAlertModel

class DeclarationProfileWrapper(private val declarationProfile: DeclarationProfile) : UserEventAlertModel {
    override fun isDeclarable(): Boolean {
        return declarationProfile.isDeclarable
    }

    override fun getDirection(): AlertDirectionType {
        return declarationProfile.direction
    }

    override fun getIconUrl(): String {
        return declarationProfile.iconUrl
    }

    override fun getLabel(): String {
        return declarationProfile.label
    }

    override fun getShortLabel(): String {
        return declarationProfile.shortLabel
    }

    override fun getValidationLabel(): String {
        return declarationProfile.validationLabel
    }

    override fun getValidationType(): AlertValidationType {
        return declarationProfile.validationType
    }

    override fun getWeight(): Float {
        return declarationProfile.weight
    }

    override fun getAlertType(): AlertType {
        // Each call creates a new AlertType whose single method reads the profile's id when it is
        // invoked, not when the AlertType is created.
        return AlertType { declarationProfile.id }
    }
}
